/*
 * Holds shared calendar settings, the current selection and a `today` reference as one mutable
 * object, and provides date helpers that read firstDayOfWeek and today from it. The week functions
 * walk month by month with MonthDisplayHelper, counting ceil((days + offset) / 7) rows per month.
 * That lets a single row index run through a continuous list of months that begins at a start
 * month. formatMonth's yyyy/MM text is the month key MonthRepository uses.
 */
package calendar

import android.content.Context
import android.graphics.Typeface
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.util.MonthDisplayHelper

import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlin.math.ceil

object CalendarHelper {

    var weekNumbersShown = false
    var selectionMode = 1
    /**
     * Every MonthDisplayHelper in this object uses this week start, so changing it shifts each
     * month's offset and row count and invalidates row indexes computed earlier.
     */
    var firstDayOfWeek = Calendar.MONDAY
    var dayRadius = 0f
    var cellHeight = 0
    var textSize = 0f
    var headerTextSize = 0f
    var headerTextColor = 0
    var accentColor = 0
    var todayTextColor = 0
    var weekTextColor = 0
    var selectedBgColor = 0
    var todayBgColor = 0
    var disabledColor = 0
    var dividerColor = 0
    var monthTextSize = 0
    var yearTextSize = 0
    var padding = 0
    var rowSpacing = 0
    var regularTypeface: Typeface? = null
    var boldTypeface: Typeface? = null
    var maxSelectable = 1
    val highlightedDays: LinkedHashSet<Int> = LinkedHashSet()
    var selectedDate: Calendar = Calendar.getInstance()
    val selectedDates: ArrayList<Calendar> = ArrayList()
    val calendarsByKey: LinkedHashMap<String, Calendar> = LinkedHashMap()
    var displayedMonth: Calendar = Calendar.getInstance()
    /**
     * Reference day for isToday, isAfterToday and isBeforeToday, which compare only year, month
     * and day against it.
     */
    var today: Calendar = Calendar.getInstance()

    /**
     * Counts week rows from startDay's month through endDay's month inclusive, ignoring the days
     * themselves. A 31-day month with two blank leading cells adds ceil(33 / 7) = 5. The loop
     * stops only on reaching endDay's month.
     */
    fun countWeeksBetween(startDay: Calendar, endDay: Calendar): Int {

        val mcal = MonthDisplayHelper(startDay.get(Calendar.YEAR),
                startDay.get(Calendar.MONTH), firstDayOfWeek)
        var done: Boolean = false
        var weekCount: Int = 0

        while (!done) {
            weekCount += ceil(((mcal.numberOfDaysInMonth + mcal.getOffset()) / 7f).toDouble()).toInt()
            if (endDay.get(Calendar.MONTH) == mcal.getMonth() && endDay.get(Calendar.YEAR) == mcal.getYear()) {
                done = true
            }
            mcal.nextMonth()
        }

        return weekCount
    }

    /**
     * Divides by the scale densityDpi / 160: at 480 dpi the scale is 3, so 90 px gives 30 dp.
     */
    fun pxToDp(valuePx: Float, context: Context): Float {
        val densityDpi: Float = context.resources.displayMetrics.densityDpi.toFloat()
        return valuePx / (densityDpi / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Turns a 0-based global row index, counted from startMonth's first row, into the 1-based row
     * within its month. With a 5-row first month, index 4 gives 5 - (5 - 4) + 1 = 5, and index 5
     * falls in the next month and gives 1.
     */
    fun getWeekRowForIndex(startMonth: Calendar, rowIndex: Int): Int {

        var done: Boolean = false
        val mcal = MonthDisplayHelper(startMonth.get(Calendar.YEAR),
                startMonth.get(Calendar.MONTH), firstDayOfWeek)

        var weeks: Int = 0
        var weekCount: Int = 0

        while (!done) {
            weeks = ceil(((mcal.numberOfDaysInMonth + mcal.getOffset()) / 7f).toDouble()).toInt()
            weekCount += weeks
            if (rowIndex + 1 <= weekCount) {
                done = true
            }
            mcal.nextMonth()
        }

        return weeks - (weekCount - rowIndex) + 1 //WEEK-ROWS
    }

    /**
     * Sums the rows of each month before the date's month, then adds getRowOf's 0-based row,
     * giving a 0-based global index. After a 5-row start month, a date in the next month's row 1
     * gives 6, and getWeekRowForIndex(start, 6) returns 2 for it.
     */
    fun getRowIndexOf(calendar: Calendar?, startMonth: Calendar): Int {
        var done: Boolean = false
        val mcal = MonthDisplayHelper(startMonth.get(Calendar.YEAR),
                startMonth.get(Calendar.MONTH), firstDayOfWeek)

        var weeks: Int = 0

        while (!done) {
            if (calendar != null && mcal.getMonth() == calendar.get(Calendar.MONTH) &&
                    mcal.getYear() == calendar.get(Calendar.YEAR)) {
                weeks = weeks + mcal.getRowOf(calendar.get(Calendar.DAY_OF_MONTH))
                done = true
            } else {
                weeks = weeks + ceil(((mcal.numberOfDaysInMonth + mcal.getOffset()) / 7f).toDouble()).toInt()
            }

            mcal.nextMonth()
        }

        return weeks  //WEEK-ROWS
    }

    /**
     * A date on the same day as today is neither after nor before it, since time of day is never
     * compared.
     */
    fun isAfterToday(date: Calendar): Boolean {
        if (date.get(Calendar.YEAR) > today.get(Calendar.YEAR)) {
            return true
        } else if (date.get(Calendar.YEAR) == today.get(Calendar.YEAR) && date.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
            return true
        } else if (date.get(Calendar.YEAR) == today.get(Calendar.YEAR) && date.get(Calendar.MONTH) == today.get(Calendar.MONTH) && date.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
            return true
        }
        return false
    }

    fun isBeforeToday(date: Calendar): Boolean {
        if (date.get(Calendar.YEAR) < today.get(Calendar.YEAR)) {
            return true
        } else if (date.get(Calendar.YEAR) == today.get(Calendar.YEAR) && date.get(Calendar.MONTH) < today.get(Calendar.MONTH)) {
            return true
        } else if (date.get(Calendar.YEAR) == today.get(Calendar.YEAR) && date.get(Calendar.MONTH) == today.get(Calendar.MONTH) && date.get(Calendar.DAY_OF_MONTH) < today.get(Calendar.DAY_OF_MONTH)) {
            return true
        }
        return false
    }

    fun isToday(date: Calendar): Boolean {
        return CalendarHelper.isSameDay(today, date)
    }

    /**
     * Returns true only when the day changes; storing a clone keeps later edits to the argument
     * out of the selection.
     */
    fun selectDate(selectedDate: Calendar): Boolean {
        if (!isSameDay(this.selectedDate, selectedDate)) {
            this.selectedDate = selectedDate.clone() as Calendar
            return true
        }
        return false
    }

    /**
     * Null on either side counts as different days; each Calendar's fields are read in its own
     * time zone.
     */
    fun isSameDay(cal: Calendar?, selectedDate: Calendar?): Boolean {
        return cal != null && selectedDate != null && cal.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH) && cal.get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH)
    }

    val DATE_SERVER = 10
    val DATE_DDMMYYYY = 20
    val DATE_MMDDYYYY = 30

    fun formatDate(calendar: Calendar?, dateType: Int): String {
        val date = StringBuffer()
        if (calendar == null) {
            date.append("NULL")
        } else {
            when (dateType) {

                // Pads month and day to two digits, so month 3 day 7 ends in /03/07; markDate
                // takes the first seven characters as the month key.
                DATE_SERVER -> {
                    date.append(calendar.get(Calendar.YEAR)).append("/")
                    val mon = calendar.get(Calendar.MONTH) + 1
                    if (mon < 10) date.append("0")
                    date.append(mon).append("/")
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    if (day < 10) date.append("0")
                    date.append(day)
                }
                // Unpadded, so month 3 day 7 gives 7/3 before the year.
                DATE_DDMMYYYY -> {

                    date.append(calendar.get(Calendar.DAY_OF_MONTH)).append("/").append(calendar.get(Calendar.MONTH) + 1).append("/").append(calendar.get(Calendar.YEAR))
                }
                DATE_MMDDYYYY -> {

                    date.append(calendar.get(Calendar.MONTH) + 1).append("/").append(calendar.get(Calendar.DAY_OF_MONTH)).append("/").append(calendar.get(Calendar.YEAR))
                }
                else -> date.append("NULL")
            }
        }
        return date.toString()
    }

    /**
     * Inclusive count: November to the next February gives (1 - 10) + 12 + 1 = 4, one more than
     * getMonthDiff. An end before the start gives 0 or less.
     */
    fun countMonths(startMonth: Calendar, endMonth: Calendar): Int {
        var yearDiff: Int = endMonth.get(Calendar.YEAR) - startMonth.get(Calendar.YEAR)
        var monthDiff: Int = endMonth.get(Calendar.MONTH) - startMonth.get(Calendar.MONTH)
        return monthDiff + yearDiff * 12 + 1
    }

    /**
     * Walks like getWeekRowForIndex and returns day 1 of the month holding the 0-based rowIndex.
     * set leaves the time of day from getInstance in place.
     */
    fun getMonthForWeek(startMonth: Calendar, rowIndex: Int): Calendar {
        var done: Boolean = false
        val mcal = MonthDisplayHelper(startMonth.get(Calendar.YEAR), startMonth.get(Calendar.MONTH),
                firstDayOfWeek)


        var weeks: Int

        val monthStart = Calendar.getInstance()

        var weekCount: Int = 0

        while (!done) {
            weeks = ceil(((mcal.numberOfDaysInMonth + mcal.getOffset()) / 7f).toDouble()).toInt()

            weekCount += weeks
            if (rowIndex + 1 <= weekCount) {
                monthStart.set(mcal.getYear(), mcal.getMonth(), 1)
                done = true
            }

            mcal.nextMonth()
        }

        return monthStart
    }

    /**
     * 0-based offset from minDate: February after a November minDate gives 12 + 1 - 10 = 3.
     */
    fun getMonthDiff(calendar: Calendar?, minDate: Calendar): Int {
        if (calendar == null) {
            return -1
        }

        var diffYear = calendar.get(Calendar.YEAR) - minDate.get(Calendar.YEAR)
        return diffYear * 12 + calendar.get(Calendar.MONTH) - minDate.get(Calendar.MONTH);
    }

    val MONTH_LONG = 100
    val MONTH_MEDIUM = 200

    /**
     * Any pattern other than the two constants returns null; MONTH_MEDIUM spells the month name in
     * the default locale.
     */
    fun formatMonth(monthCalendar: Calendar, pattern: Int): String? {
        val monthKey = StringBuffer()

        when (pattern) {
            MONTH_LONG -> {

                monthKey.append(monthCalendar.get(Calendar.YEAR))
                monthKey.append("/")
                if (monthCalendar.get(Calendar.MONTH) + 1 < 10) {
                    monthKey.append("0")
                }
                monthKey.append(monthCalendar.get(Calendar.MONTH) + 1)
                return monthKey.toString()
            }
            MONTH_MEDIUM -> {
                return DateFormat.format("MMMM yyyy", monthCalendar) as String
            }
        }
        return null
    }
}
