/*
 * Gives typed access to the views of activity_calendar by inflating the layout or binding an
 * existing view. bind resolves the required children in a fixed order (banner include, calendar,
 * list, next button, previous button, toolbar include) and converts each include through its own
 * binding class. The first child found missing aborts with a NullPointerException carrying its
 * resource name, so the private constructor only receives non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.common.module.view.CustomRecyclerView;
import com.evmerel.digitaldiary.R;
import com.evmerel.digitaldiary.utils.calendar.views.EventsCalendar;

import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_calendar: the toolbar and banner includes, the month pager with its paging
 * buttons, and the list of the chosen day's diaries.
 */
public final class ActivityCalendarBinding {
  /**
   * Typed as LinearLayout because bind casts the root view to it; a root of another type fails
   * with ClassCastException.
   */
  private final LinearLayout rootView;

  public final AdsBannerBinding ads;

  public final EventsCalendar calendar;

  public final CustomRecyclerView diaryList;

  public final AppCompatTextView nextButton;

  public final AppCompatTextView previousButton;

  public final SearchToolbarBinding toolbar;

  private ActivityCalendarBinding(LinearLayout rootView, AdsBannerBinding ads,
      EventsCalendar calendar, CustomRecyclerView diaryList, AppCompatTextView nextButton,
      AppCompatTextView previousButton, SearchToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ads = ads;
    this.calendar = calendar;
    this.diaryList = diaryList;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCalendarBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static ActivityCalendarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCalendarBinding bind(View rootView) {
    int id;
    // The order of these lookups decides which id is reported: when tvNextMonth and
    // tvPreviousMonth are both absent, the error names tvNextMonth.
    missingId: {
      id = R.id.rlCalendarBannerAds;
      View rlCalendarBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendarBannerAds == null) {
        break missingId;
      }
      AdsBannerBinding ads = AdsBannerBinding.bind(rlCalendarBannerAds);

      id = R.id.ecCalendar;
      // The generic lookup casts at this assignment, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      EventsCalendar calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.rvCalendarDiary;
      CustomRecyclerView diaryList = ViewBindings.findChildViewById(rootView, id);
      if (diaryList == null) {
        break missingId;
      }

      id = R.id.tvNextMonth;
      AppCompatTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tvPreviousMonth;
      AppCompatTextView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.tbCalendar;
      View tbCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tbCalendar == null) {
        break missingId;
      }
      SearchToolbarBinding toolbar = SearchToolbarBinding.bind(tbCalendar);

      return new ActivityCalendarBinding((LinearLayout) rootView, ads, calendar, diaryList,
          nextButton, previousButton, toolbar);
    }
    // getResourceName turns the int id into its package:type/name form, for example one ending in
    // id/tbCalendar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
