/*
 * Robolectric tests for EventsCalendar in a set-up activity. The first chains its setters into
 * build(), adds an event and idles the main looper. It then checks the page count, the marked day,
 * a tap that selects a day and a step back one page, reading callbacks from the lists the listener
 * appends to. The second checks that a reversed range puts no month in MonthRepository.
 */
package com.evmerel.digitaldiary.utils.calendar

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.util.MonthDisplayHelper
import android.view.MotionEvent
import android.view.View
import calendar.CalendarHelper
import calendar.MonthRepository
import com.evmerel.digitaldiary.utils.calendar.views.EventsCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EventsCalendarTest {

    /**
     * clear() zeroes the time fields, so dates compare by day alone.
     */
    private fun day(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(year, month, day) }

    /**
     * Sends ACTION_DOWN then ACTION_UP at the same point, 50 ms apart with a shared down time,
     * making one complete short press.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun opensOnTodaysMonthPageAndATappedDayIsSelected() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val selected = ArrayList<Calendar>()
        val shownMonths = ArrayList<Calendar>()
        val calendar = EventsCalendar(activity)
        activity.setContentView(calendar)
        // the calls CalendarViewActivity makes: range from the oldest diary's month to today's
        calendar.setSelectionMode(calendar.SINGLE_SELECTION)
            .setTodayDate(day(2026, Calendar.MARCH, 15))
            .setDateRange(day(2026, Calendar.JANUARY, 31), day(2026, Calendar.MARCH, 15))
            .setDisplayOption(1, false)
            .setShowDaysOfWeek(true)
            .setEventListener(object : EventsCalendar.CalendarEventListener {
                override fun onDateSelected(calendar: Calendar) { selected.add(calendar) }
                override fun onDateLongPressed(calendar: Calendar) {}
                override fun onPageChanged(calendar: Calendar) { shownMonths.add(calendar) }
                override fun onPageSelected(position: Int) {}
            })
            .build()
        calendar.addEvent(day(2026, Calendar.MARCH, 10))
        // Runs tasks that build or addEvent posted to the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // page 0 is the range's first month; the calendar opens on the last page, today's month
        assertEquals(3, calendar.adapter!!.count)
        // January 31 to March 15 spans three months, so the last page, index 2, is March.
        assertEquals(2, calendar.currentItem)
        assertTrue(MonthRepository.getMonth(day(2026, Calendar.MARCH, 1))!!.isDayMarked(10))

        // a tap on the cell of 10 March (weeks start on Sunday: rows below the month and weekday rows)
        val page = EventsCalendar.getCalendarAdapter(calendar)!!.getPageView(2)!!
        val grid = MonthDisplayHelper(2026, Calendar.MARCH, Calendar.SUNDAY)
        // Aims at the centre of the cell in eight equal rows, two of them headers. 1 March 2026 is
        // a Sunday, so day 10 is at row 1, column 2, giving x = width/7 times 2.5 and y = height/8
        // times 3.5.
        tap(page, page.width / 7f * (grid.getColumnOf(10) + 0.5f), page.height / 8f * (2 + grid.getRowOf(10) + 0.5f))
        assertEquals(listOf(10), selected.map { it[Calendar.DAY_OF_MONTH] })
        assertTrue(CalendarHelper.isSameDay(day(2026, Calendar.MARCH, 10), calendar.currentSelectedDate))

        calendar.previousPage(false)
        assertEquals(1, calendar.currentItem)
        // Stepping back to page 1 reports February through onPageChanged.
        assertEquals(Calendar.FEBRUARY, shownMonths.last()[Calendar.MONTH])
    }

    @Test
    fun aRangeEndingBeforeItStartsHoldsNoMonths() {
        EventsCalendar(Robolectric.buildActivity(Activity::class.java).setup().get())
            .setDateRange(day(2026, Calendar.MARCH, 15), day(2026, Calendar.JANUARY, 31))
        // February lies between the two dates, so null means the reversed range was not swapped.
        assertNull(MonthRepository.getMonth(day(2026, Calendar.FEBRUARY, 1)))
    }
}
