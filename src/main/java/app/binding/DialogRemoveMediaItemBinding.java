/*
 * Binds the dialog_remove_media_item layout, whose root is a CardView, to one AppCompatImageView
 * and four AppCompatTextView children. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and delegate to bind. bind walks the five ids in declaration
 * order; the first one not found stops the walk and is reported in a NullPointerException.
 * Otherwise the private constructor stores all six views in final fields that callers read
 * directly.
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
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;

public final class DialogRemoveMediaItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivRemoveMediaIcon;

  @NonNull
  public final AppCompatTextView tvCancelRemoveMedia;

  @NonNull
  public final AppCompatTextView tvCenter;

  @NonNull
  public final AppCompatTextView tvMediaName;

  @NonNull
  public final AppCompatTextView tvRemoveMedia;

  private DialogRemoveMediaItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivRemoveMediaIcon,
      @NonNull AppCompatTextView tvCancelRemoveMedia, @NonNull AppCompatTextView tvCenter,
      @NonNull AppCompatTextView tvMediaName, @NonNull AppCompatTextView tvRemoveMedia) {
    this.rootView = rootView;
    this.ivRemoveMediaIcon = ivRemoveMediaIcon;
    this.tvCancelRemoveMedia = tvCancelRemoveMedia;
    this.tvCenter = tvCenter;
    this.tvMediaName = tvMediaName;
    this.tvRemoveMedia = tvRemoveMedia;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is neither attached nor sized by a parent, so showing it is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so its return value is always the inflated root. With
    // attachToParent true, parent must be non-null despite the @Nullable mark, or addView throws.
    View root = inflater.inflate(R.layout.dialog_remove_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveMediaItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id in id before searching, so when a break leaves the block, id still
    // holds the id that failed.
    missingId: {
      id = R.id.ivRemoveMediaIcon;
      AppCompatImageView ivRemoveMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveMediaIcon == null) {
        break missingId;
      }

      id = R.id.tvCancelRemoveMedia;
      AppCompatTextView tvCancelRemoveMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRemoveMedia == null) {
        break missingId;
      }

      // tvCenter is required like every other child. A layout that drops it makes bind throw even
      // though tvMediaName and tvRemoveMedia after it are never checked.
      id = R.id.tvCenter;
      AppCompatTextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvMediaName;
      AppCompatTextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      id = R.id.tvRemoveMedia;
      AppCompatTextView tvRemoveMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveMedia == null) {
        break missingId;
      }

      // The cast to CardView runs after all five lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new DialogRemoveMediaItemBinding((CardView) rootView, ivRemoveMediaIcon,
          tvCancelRemoveMedia, tvCenter, tvMediaName, tvRemoveMedia);
    }
    // The resource name comes from the root's Resources, so the id must belong to the same package
    // resources that inflated the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
