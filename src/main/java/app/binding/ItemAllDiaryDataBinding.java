/*
 * Wraps item_all_diary_data for a row of the All Diaries list, exposing the date, title, image,
 * share button and both selection check images. bind requires all six children, so a layout that
 * lacks either check cannot be bound. The NullPointerException names the first absent child in the
 * order date, image, share, selected check, title, unselected check.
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
 * Binds item_all_diary_data: a row of the All Diaries list with its selection checks and share button.
 */
public final class ItemAllDiaryDataBinding {
  /**
   * Returned by getRoot; binding fails with ClassCastException unless the row's root is a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView shareButton;

  @NonNull
  public final AppCompatImageView selectedCheck;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView unselectedCheck;

  private ItemAllDiaryDataBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView date,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView shareButton,
      @NonNull AppCompatImageView selectedCheck, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView unselectedCheck) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.shareButton = shareButton;
    this.selectedCheck = selectedCheck;
    this.title = title;
    this.unselectedCheck = unselectedCheck;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllDiaryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is attached below only when
    // attachToParent is true, and a RecyclerView row must leave that false.
    View root = inflater.inflate(R.layout.item_all_diary_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllDiaryDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order does not follow the field order: the title is checked after the selected
    // check, so when both are missing the error names ivAllDiarySelected.
    missingId: {
      id = R.id.tvAllDiaryDate;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ivAllDiary;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvAllDiaryShare;
      AppCompatTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.ivAllDiarySelected;
      // The field names differ from the ids: selectedCheck is read from ivAllDiarySelected and
      // unselectedCheck from ivAllDiaryUnselected.
      AppCompatImageView selectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheck == null) {
        break missingId;
      }

      id = R.id.tvAllDiaryTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ivAllDiaryUnselected;
      AppCompatImageView unselectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (unselectedCheck == null) {
        break missingId;
      }

      return new ItemAllDiaryDataBinding((RelativeLayout) rootView, date, image, shareButton,
          selectedCheck, title, unselectedCheck);
    }
    // getResourceName renders the failing id as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
