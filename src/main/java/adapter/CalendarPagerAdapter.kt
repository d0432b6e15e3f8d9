/*
 * Supplies a ViewPager with one CalendarPageView per month of the EventsCalendar's range, building
 * each page on demand from its offset after minMonth. Live pages are kept by position in a
 * SparseArray until the pager destroys them, so getPageView and refreshPages reach only the pages
 * that currently exist.
 */
package adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import calendar.CalendarHelper
import com.evmerel.digitaldiary.utils.calendar.views.CalendarPageView
import com.evmerel.digitaldiary.utils.calendar.views.EventsCalendar
import java.util.Calendar

/** Page position = months after the calendar's first month. */
class CalendarPagerAdapter(private val calendar: EventsCalendar) : PagerAdapter() {

    private val pages = SparseArray<CalendarPageView>()

    override fun getCount(): Int =
        CalendarHelper.countMonths(calendar.minMonth, calendar.maxMonth).coerceAtLeast(0)

    /**
     * instantiateItem returns the page itself as the key, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Cloning keeps minMonth unchanged; position 14 counted from January gives March of the
        // following year.
        val month = (calendar.minMonth.clone() as Calendar).apply { add(Calendar.MONTH, position) }
        val page = CalendarPageView(container.context, calendar, month)
        container.addView(page)
        pages.put(position, page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        pages.remove(position)
    }

    fun getPageView(position: Int): CalendarPageView? = pages.get(position)

    /** Redraws the pages made so far (marks and the selected day may have changed). */
    fun refreshPages() {
        for (i in 0 until pages.size()) pages.valueAt(i).invalidate()
    }
}
