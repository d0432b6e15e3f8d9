/*
 * Wraps item_diary_calendar_view, the calendar screen's diary card, exposing the media container
 * and three text views on a LinearLayout root. inflate hands the inflated root to bind, which
 * resolves llCalendarMedia, tvCalendarContent, tvCalendarDate and tvCalendarTitle in that order
 * and throws a NullPointerException for the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;

/**
 * Binds item_diary_calendar_view: a diary card of the calendar screen; container holds media previews and tags.
 */
public final class ItemDiaryCalendarViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout like the root. bind checks it first, so a layout missing both it and a text
   * view reports llCalendarMedia.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView title;

  private ItemDiaryCalendarViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.date = date;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.item_diary_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryCalendarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llCalendarMedia;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvCalendarContent;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvCalendarDate;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tvCalendarTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ItemDiaryCalendarViewBinding((LinearLayout) rootView, container, content, date,
          title);
    }
    // The message carries the full resource name of the id that failed, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
