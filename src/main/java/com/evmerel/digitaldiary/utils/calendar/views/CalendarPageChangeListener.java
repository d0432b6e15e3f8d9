/*
 * Reacts when the pager settles on a page of an EventsCalendar, but only once the calendar has
 * children and reports itself ready. If CalendarHelper's selection mode is not 0, it tells that
 * page's CalendarPageView it was selected. If the mode is 0, it only sets the calendar's
 * page-selected flag.
 */
package com.evmerel.digitaldiary.utils.calendar.views;

import androidx.viewpager.widget.ViewPager;

import adapter.CalendarPagerAdapter;
import calendar.CalendarHelper;

public final class CalendarPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
      final EventsCalendar calendar;

      @Override
      public void onPageSelected(int position) {
         super.onPageSelected(position);
         if (this.calendar.getChildCount() > 0 && EventsCalendar.isCalendarReady(this.calendar)) {
            boolean noSelect = CalendarHelper.INSTANCE.getSelectionMode() == 0;
            if (!noSelect) {
               CalendarPagerAdapter pagerAdapter = EventsCalendar.getCalendarAdapter(this.calendar);
               // A null adapter or page view skips the notification quietly instead of failing.
               if (pagerAdapter != null) {
                  CalendarPageView pageView = pagerAdapter.getPageView(position);
                  if (pageView != null) {
                     pageView.onSelected(position);
                  }
               }
            } else {
               EventsCalendar.setPageSelected(this.calendar, true);
            }
         }

      }

      CalendarPageChangeListener( EventsCalendar calendar) {
         super();
         this.calendar = calendar;
      }
   }
