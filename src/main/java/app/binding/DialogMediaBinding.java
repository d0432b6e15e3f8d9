/*
 * Binds the dialog_media layout, whose root is a CardView, to typed references for three image
 * views, one text view and two LinearLayouts. inflate inflates the layout detached, adds it to the
 * parent if asked, then hands the root to bind. bind resolves the six ids in a fixed order and
 * either returns the holder or throws, naming the first id it could not find. The fields are final
 * and set once in the private constructor, so a holder never changes which views it points at.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;

public final class DialogMediaBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final AppCompatImageView ivGallery;

  @NonNull
  public final AppCompatTextView ivGalleryTitle;

  @NonNull
  public final AppCompatImageView ivVideos;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llVideos;

  private DialogMediaBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivCloseDialog,
      @NonNull AppCompatImageView ivGallery, @NonNull AppCompatTextView ivGalleryTitle,
      @NonNull AppCompatImageView ivVideos, @NonNull LinearLayout llImages,
      @NonNull LinearLayout llVideos) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.ivGallery = ivGallery;
    this.ivGalleryTitle = ivGalleryTitle;
    this.ivVideos = ivVideos;
    this.llImages = llImages;
    this.llVideos = llVideos;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout_ attributes get no parent to resolve
    // against, so the caller must supply layout parameters when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Adding the view afterwards keeps the
    // returned view the inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in field order, so if both ivGallery and llVideos are missing, only
    // ivGallery is reported and llVideos is never searched for.
    missingId: {
      id = R.id.ivCloseDialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      AppCompatImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivGalleryTitle;
      // ivGalleryTitle is typed as an AppCompatTextView. If the layout holds a view of another
      // type under this id, the assignment throws ClassCastException instead of breaking out of
      // the block.
      AppCompatTextView ivGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryTitle == null) {
        break missingId;
      }

      id = R.id.ivVideos;
      AppCompatImageView ivVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivVideos == null) {
        break missingId;
      }

      id = R.id.llImages;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.llVideos;
      LinearLayout llVideos = ViewBindings.findChildViewById(rootView, id);
      if (llVideos == null) {
        break missingId;
      }

      // rootView is cast to CardView only here, after all six children are found.
      return new DialogMediaBinding((CardView) rootView, ivCloseDialog, ivGallery, ivGalleryTitle,
          ivVideos, llImages, llVideos);
    }
    // The label and this local share the name missingId, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
