/*
 * Wraps diary_item, a RelativeLayout with an image and two text views, for the home carousel. Only
 * the three-argument inflate exists, so callers always pass the parent and the attach flag.
 * Inflating delegates to bind, which checks the three children in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;

/**
 * Binds diary_item: a diary cover of the home carousel with its date and title.
 */
public final class DiaryItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDiary;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DiaryItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivDiary,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivDiary = ivDiary;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout params without adding the root;
    // adding happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.diary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivDiary;
      AppCompatImageView ivDiary = ViewBindings.findChildViewById(rootView, id);
      if (ivDiary == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new DiaryItemBinding((RelativeLayout) rootView, ivDiary, tvDate, tvTitle);
    }
    // id holds whichever of ivDiary, tvDate or tvTitle failed first, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
