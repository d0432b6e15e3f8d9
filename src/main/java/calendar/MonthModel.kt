/*
 * Records which days of one month are marked, keyed by day of month in a SparseBooleanArray, so
 * days never marked read as false; the given month is cloned.
 */
package calendar

import android.util.MonthDisplayHelper
import android.util.SparseBooleanArray

import java.util.Calendar

class MonthModel(month: Calendar) {

    private val month: Calendar = month.clone() as Calendar
    private val displayHelper = MonthDisplayHelper(this.month.get(Calendar.YEAR), this.month.get(Calendar.MONTH))
    private val dayCount: Int = displayHelper.numberOfDaysInMonth
    private val markedDays = SparseBooleanArray(dayCount)

    fun markDay(day: Int) {
        markedDays.put(day, true);
    }

    fun isDayMarked(day: Int): Boolean {
        return markedDays.get(day);
    }
}
