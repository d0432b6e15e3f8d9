/*
 * Binds the item_add_new_video layout, a ConstraintLayout root with a CardView, two
 * AppCompatImageView children and one AppCompatTextView, to typed fields. inflate inflates the
 * layout detached, attaches it to the parent only if asked, and calls bind. bind looks up the four
 * ids in declaration order and builds the holder only when all are found; the first missing id
 * ends the search and is reported in a NullPointerException. Callers then use the public final
 * fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;

public final class ItemAddNewVideoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvVideoBorder;

  @NonNull
  public final AppCompatImageView ivAddNoteVideo;

  @NonNull
  public final AppCompatImageView ivRemoveVideoItem;

  /**
   * Despite its prefix, this field holds an AppCompatTextView, so it takes text, not an image.
   */
  @NonNull
  public final AppCompatTextView ivVideoDuration;

  private ItemAddNewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvVideoBorder, @NonNull AppCompatImageView ivAddNoteVideo,
      @NonNull AppCompatImageView ivRemoveVideoItem, @NonNull AppCompatTextView ivVideoDuration) {
    this.rootView = rootView;
    this.cvVideoBorder = cvVideoBorder;
    this.ivAddNoteVideo = ivAddNoteVideo;
    this.ivRemoveVideoItem = ivRemoveVideoItem;
    this.ivVideoDuration = ivVideoDuration;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddNewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose, so that the inflater always returns the item root that bind
    // requires; attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.item_add_new_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddNewVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If several children are missing, only the first in this order, starting with cvVideoBorder,
    // is named.
    missingId: {
      id = R.id.cvVideoBorder;
      CardView cvVideoBorder = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoBorder == null) {
        break missingId;
      }

      id = R.id.ivAddNoteVideo;
      AppCompatImageView ivAddNoteVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNoteVideo == null) {
        break missingId;
      }

      id = R.id.ivRemoveVideoItem;
      AppCompatImageView ivRemoveVideoItem = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveVideoItem == null) {
        break missingId;
      }

      id = R.id.ivVideoDuration;
      // The layout must declare a text view under this id. A view of another type throws
      // ClassCastException at this assignment.
      AppCompatTextView ivVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDuration == null) {
        break missingId;
      }

      // The root cast is deferred until all four lookups have succeeded.
      return new ItemAddNewVideoBinding((ConstraintLayout) rootView, cvVideoBorder, ivAddNoteVideo,
          ivRemoveVideoItem, ivVideoDuration);
    }
    // For example, a missing ivVideoDuration leaves the three earlier lookups successful, and the
    // message ends in id/ivVideoDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
