/*
 * Binds the item_add_new_image layout, a ConstraintLayout root holding a CardView and two
 * AppCompatImageView children. inflate inflates the layout and always finishes through bind. bind
 * checks the three ids in order, returns the holder when all are present, and otherwise throws for
 * the first one missing. The fields are final, set once by the private constructor, and read
 * directly by callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;

public final class ItemAddNewImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImageBorder;

  @NonNull
  public final AppCompatImageView ivAddNoteImage;

  @NonNull
  public final AppCompatImageView ivRemoveImageItem;

  private ItemAddNewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvImageBorder, @NonNull AppCompatImageView ivAddNoteImage,
      @NonNull AppCompatImageView ivRemoveImageItem) {
    this.rootView = rootView;
    this.cvImageBorder = cvImageBorder;
    this.ivAddNoteImage = ivAddNoteImage;
    this.ivRemoveImageItem = ivRemoveImageItem;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddNewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the item root. Adding it
    // afterwards only when asked lets the same call serve callers that attach the view themselves.
    View root = inflater.inflate(R.layout.item_add_new_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddNewImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // cvImageBorder is checked first. If it is missing, the exception names it even when both
    // image views are missing too.
    missingId: {
      id = R.id.cvImageBorder;
      CardView cvImageBorder = ViewBindings.findChildViewById(rootView, id);
      if (cvImageBorder == null) {
        break missingId;
      }

      // ivAddNoteImage is looked up under the whole root, not only inside cvImageBorder, so it may
      // sit at any depth of the tree.
      id = R.id.ivAddNoteImage;
      AppCompatImageView ivAddNoteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNoteImage == null) {
        break missingId;
      }

      id = R.id.ivRemoveImageItem;
      AppCompatImageView ivRemoveImageItem = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveImageItem == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only once all three children are known to be
      // present.
      return new ItemAddNewImageBinding((ConstraintLayout) rootView, cvImageBorder, ivAddNoteImage,
          ivRemoveImageItem);
    }
    // For example, a missing ivRemoveImageItem leaves id at R.id.ivRemoveImageItem, and the
    // message ends in id/ivRemoveImageItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
