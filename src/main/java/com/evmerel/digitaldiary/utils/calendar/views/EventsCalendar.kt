package com.evmerel.digitaldiary.utils.calendar.views

import adapter.CalendarPagerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import calendar.CalendarHelper
import calendar.MonthRepository
import java.util.Calendar

/**
 * A month calendar, one page per month from the range's first month (page 0) to its last. Set it
 * up with the setters, then build(); build opens the page of today's month.
 */
class EventsCalendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    interface CalendarEventListener {
        fun onDateSelected(calendar: Calendar)
        fun onDateLongPressed(calendar: Calendar)
        fun onPageChanged(calendar: Calendar)
        fun onPageSelected(position: Int)
    }

    val SINGLE_SELECTION = 1

    internal var minMonth: Calendar = Calendar.getInstance()
    internal var maxMonth: Calendar = Calendar.getInstance()
    internal var headerFont: Typeface? = null
    internal var dayFont: Typeface? = null
    internal var dayTextColor = Color.BLACK
    internal var showDaysOfWeek = true
    internal var eventListener: CalendarEventListener? = null
    private var calendarAdapter: CalendarPagerAdapter? = null
    private var ready = false
    private var pageSelected = false

    val currentSelectedDate: Calendar?
        get() = CalendarHelper.selectedDate

    fun setSelectionMode(mode: Int) = apply { CalendarHelper.selectionMode = mode }

    /** Today is also the selected day until a day is tapped. */
    fun setTodayDate(today: Calendar) = apply {
        CalendarHelper.today = today
        CalendarHelper.selectedDate = today.clone() as Calendar
    }

    /** Only the months count: both ends are taken as the first of their month. */
    fun setDateRange(min: Calendar, max: Calendar) = apply {
        minMonth = (min.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        maxMonth = (max.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        MonthRepository.setRange(minMonth, maxMonth)
    }

    fun setDisplayOption(firstDayOfWeek: Int, weekNumbersShown: Boolean) = apply {
        CalendarHelper.firstDayOfWeek = firstDayOfWeek
        CalendarHelper.weekNumbersShown = weekNumbersShown
    }

    fun setHeaderFont(font: Typeface) = apply { headerFont = font }

    fun setShowDaysOfWeek(show: Boolean) = apply { showDaysOfWeek = show }

    fun setDayFont(font: Typeface) = apply { dayFont = font }

    fun setDayTextColor(color: Int) = apply { dayTextColor = color }

    fun setHeaderTextColor(color: Int) = apply { CalendarHelper.headerTextColor = color }

    fun setEventListener(listener: CalendarEventListener) = apply { eventListener = listener }

    fun build() = apply {
        calendarAdapter = CalendarPagerAdapter(this)
        adapter = calendarAdapter
        addOnPageChangeListener(CalendarPageChangeListener(this))
        currentItem = CalendarHelper.getMonthDiff(CalendarHelper.today, minMonth)
            .coerceIn(0, (calendarAdapter!!.count - 1).coerceAtLeast(0))
        ready = true
    }

    /** Marks the day of calendar on its month page (days outside the range are ignored). */
    fun addEvent(calendar: Calendar) {
        MonthRepository.markDate(calendar)
        calendarAdapter?.refreshPages()
    }

    /** The page of the following month. */
    fun nextPage(smoothScroll: Boolean) = setCurrentItem(currentItem + 1, smoothScroll)

    /** The page of the month before. */
    fun previousPage(smoothScroll: Boolean) = setCurrentItem(currentItem - 1, smoothScroll)

    /** Unless the layout fixes the height, the calendar is as tall as a month page wants. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val height = CalendarPageView.heightFor(MeasureSpec.getSize(widthMeasureSpec), showDaysOfWeek)
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    companion object {
        @JvmStatic
        fun isCalendarReady(calendar: EventsCalendar): Boolean = calendar.ready

        @JvmStatic
        fun getCalendarAdapter(calendar: EventsCalendar): CalendarPagerAdapter? = calendar.calendarAdapter

        @JvmStatic
        fun setPageSelected(calendar: EventsCalendar, selected: Boolean) {
            calendar.pageSelected = selected
        }
    }
}
