/*
 * Keeps one MonthModel per month of a range, keyed by formatMonth's yyyy/MM text. setRange must
 * run first, since it builds the map. markDate and getMonth derive the same key, so marks land on
 * the model getMonth returns.
 */
package calendar

import java.util.Calendar
import java.util.LinkedHashMap

object MonthRepository {

    private var months: MutableMap<String, MonthModel> = LinkedHashMap()
    private var startDate: Calendar = Calendar.getInstance()
    private var endDate: Calendar = Calendar.getInstance()
    private var monthCount: Int = 0

    private fun populateMonths() {
        val currentMonth: Calendar = this.startDate.clone() as Calendar
        for (i in 0..(monthCount - 1)) {
            val key: String? = CalendarHelper.formatMonth(currentMonth, CalendarHelper.MONTH_LONG)
            val model: MonthModel = MonthModel(currentMonth)
            if (key != null) {
                months.put(key, model)
            }
            currentMonth.add(Calendar.MONTH, 1)
        }
    }

    fun markDate(date: Calendar) {
        var key: String = CalendarHelper.formatDate(date, CalendarHelper.DATE_SERVER)
        if (key.length > 0) {
            // the "yyyy/MM" prefix is the month key
            key = key.substring(0, 7)
            // Months outside the range have no model, so the mark is dropped.
            months.get(key)?.markDay(date.get(Calendar.DAY_OF_MONTH))
        }

    }

    fun getMonthByKey(key: String?): MonthModel? {
        return if (key != null) {
            months.get(key)
        } else {
            null
        }
    }

    fun getMonth(monthCalendar: Calendar): MonthModel? {
        val key: String? = CalendarHelper.formatMonth(monthCalendar, CalendarHelper.MONTH_LONG)
        return getMonthByKey(key)
    }

    /**
     * Keeps the caller's Calendars, not copies, so isInRange follows later changes; maxOf avoids a
     * negative capacity when endMonth precedes startMonth.
     */
    fun setRange(startMonth: Calendar, endMonth: Calendar) {
        startDate = startMonth;
        endDate = endMonth;
        monthCount = CalendarHelper.countMonths(startDate, endDate);
        months = LinkedHashMap<String, MonthModel>(maxOf(monthCount, 0))
        populateMonths();
    }

    /**
     * Compares by month only, both ends inclusive.
     */
    fun isInRange(date: Calendar): Boolean {

        val year = date.get(Calendar.YEAR)
        val month = date.get(Calendar.MONTH)

        if (year < startDate.get(Calendar.YEAR) || year > endDate.get(Calendar.YEAR)) {
            return false
        }

        if (year == startDate.get(Calendar.YEAR) && month < startDate.get(Calendar.MONTH)) {
            return false
        }

        if (year == endDate.get(Calendar.YEAR) && month > endDate.get(Calendar.MONTH)) {
            return false
        }

        return true
    }
}
