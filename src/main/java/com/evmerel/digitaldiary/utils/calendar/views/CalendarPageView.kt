/*
 * Paints one month on a canvas and turns touches into day picks. The height splits into equal
 * rows: the month name, the weekday names when showDaysOfWeek is set, then six week rows whose
 * cells MonthDisplayHelper fills from the page month and CalendarHelper.firstDayOfWeek. A tap goes
 * through dayAt, and only when CalendarHelper.selectDate accepts the day are all pages redrawn and
 * the listener told; a long press just reports the day. Selection, today, first weekday and header
 * colour come from CalendarHelper, and diary marks from MonthRepository, on every draw, so changes
 * there show at the next redraw.
 */
package com.evmerel.digitaldiary.utils.calendar.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.MonthDisplayHelper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import calendar.CalendarHelper
import calendar.MonthRepository
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * One month page: the month name, the days of the week, then six week rows. A tap selects a day,
 * a long press reports it; the selected day is filled, today ringed, a day with a diary dotted.
 */
@SuppressLint("ViewConstructor")
class CalendarPageView(
    context: Context,
    private val calendar: EventsCalendar,
    private val month: Calendar
) : View(context) {

    /**
     * One paint serves every drawing step, so each step sets typeface, colour, size and style
     * before it draws. Centred alignment makes the x given to drawText the middle of a cell.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val density = resources.displayMetrics.density

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event keeps the rest of the gesture coming here. With false the view
        // would get no later events, and no tap would be seen.
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val day = dayAt(e.x, e.y) ?: return false
            // The previously selected day may sit on another page, so every page is refreshed, not
            // just this one.
            if (CalendarHelper.selectDate(day)) {
                EventsCalendar.getCalendarAdapter(calendar)?.refreshPages()
                calendar.eventListener?.onDateSelected(day)
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            dayAt(e.x, e.y)?.let { calendar.eventListener?.onDateLongPressed(it) }
        }
    })

    /** The page at position became the shown one. */
    fun onSelected(position: Int) {
        // A copy is passed so the listener cannot move this page's month.
        calendar.eventListener?.onPageChanged(month.clone() as Calendar)
        calendar.eventListener?.onPageSelected(position)
    }

    /**
     * Built anew on each call, so a change of firstDayOfWeek shows at the next draw.
     * Calendar.MONTH is 0-based, as MonthDisplayHelper expects.
     */
    private fun helper() = MonthDisplayHelper(
        month.get(Calendar.YEAR), month.get(Calendar.MONTH), CalendarHelper.firstDayOfWeek
    )

    /**
     * With weekday names there are 8 rows, without them 7. A 640 px page with names gives 80 px
     * rows.
     */
    private fun rowHeight() = height / rowsFor(calendar.showDaysOfWeek).toFloat()

    /** Top of the first week row. */
    private fun gridTop() = rowHeight() * (rowsFor(calendar.showDaysOfWeek) - WEEK_ROWS)

    private fun dayAt(x: Float, y: Float): Calendar? {
        // Example: 700 px wide, 80 px rows, grid top 160. A tap at (350, 250) gives row 1, col 3.
        val row = ((y - gridTop()) / rowHeight()).toInt()
        val col = (x / (width / 7f)).toInt()
        // toInt rounds toward zero, so a tap just above the grid would give row 0; the y check
        // keeps it out.
        if (y < gridTop() || row !in 0 until WEEK_ROWS || col !in 0..6) return null
        val helper = helper()
        // Cells of the neighbouring months in the first and last rows cannot be picked.
        if (!helper.isWithinCurrentMonth(row, col)) return null
        return (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, helper.getDayAt(row, col)) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cellWidth = width / 7f
        val rowHeight = rowHeight()
        // Day text is 40% of a row high; the month name is 15% larger.
        val textSize = rowHeight * 0.4f

        paint.typeface = calendar.headerFont
        paint.color = CalendarHelper.headerTextColor
        paint.textSize = textSize * 1.15f
        canvas.drawText(
            CalendarHelper.formatMonth(month, CalendarHelper.MONTH_MEDIUM) ?: "",
            width / 2f, baseline(0f, rowHeight), paint
        )

        paint.typeface = calendar.dayFont
        paint.textSize = textSize
        if (calendar.showDaysOfWeek) {
            val names = DateFormatSymbols.getInstance().shortWeekdays
            for (col in 0..6) {
                // Calendar numbers weekdays from 1 (Sunday) to 7. With Monday (2) first, col 6
                // gives (1 + 6) % 7 + 1 = 1, Sunday, which also indexes shortWeekdays.
                val weekday = (CalendarHelper.firstDayOfWeek - 1 + col) % 7 + 1
                paint.color = calendar.dayTextColor
                canvas.drawText(names[weekday], cellWidth * (col + 0.5f), baseline(rowHeight, rowHeight), paint)
            }
        }

        val helper = helper()
        // With no model for this month, no dots are drawn.
        val model = MonthRepository.getMonth(month)
        // Taking 42% of the smaller cell side keeps the circle inside its cell.
        val radius = minOf(cellWidth, rowHeight) * 0.42f
        for (row in 0 until WEEK_ROWS) {
            for (col in 0..6) {
                if (!helper.isWithinCurrentMonth(row, col)) continue
                val day = helper.getDayAt(row, col)
                val date = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day) }
                val cx = cellWidth * (col + 0.5f)
                val top = gridTop() + rowHeight * row
                val cy = top + rowHeight / 2f
                val selected = CalendarHelper.isSameDay(CalendarHelper.selectedDate, date)
                // The selected day takes the filled circle even when it is today, so today is
                // ringed only while it is not selected.
                if (selected) {
                    paint.style = Paint.Style.FILL
                    paint.color = SELECTED_COLOR
                    canvas.drawCircle(cx, cy, radius, paint)
                } else if (CalendarHelper.isToday(date)) {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = 1.5f * density
                    paint.color = SELECTED_COLOR
                    canvas.drawCircle(cx, cy, radius, paint)
                }
                // The ring leaves the paint stroked, so fill is set again before the dot and the
                // number are drawn.
                paint.style = Paint.Style.FILL
                if (model?.isDayMarked(day) == true) {
                    paint.color = if (selected) Color.WHITE else EVENT_COLOR
                    canvas.drawCircle(cx, cy + radius * 0.65f, 2.5f * density, paint)
                }
                paint.color = if (selected) Color.WHITE else calendar.dayTextColor
                // The number is raised by a tenth of the radius so the dot below it, 0.65 radius
                // down, stays clear.
                canvas.drawText(day.toString(), cx, baseline(top, rowHeight) - radius * 0.1f, paint)
            }
        }
    }

    /**
     * Centres text on the row. Ascent is negative and descent positive, so with ascent −30 and
     * descent 8 the baseline sits 11 px below the middle. It reads the paint's current size, so
     * call it after textSize is set.
     */
    private fun baseline(top: Float, rowHeight: Float) =
        top + rowHeight / 2f - (paint.descent() + paint.ascent()) / 2f

    companion object {
        /**
         * Six rows hold any month, whatever weekday it starts on.
         */
        private const val WEEK_ROWS = 6
        private const val SELECTED_COLOR = 0xFF3F51B5.toInt()
        private const val EVENT_COLOR = 0xFFE53935.toInt()

        /** Month name row, weekday row (if shown) and the week rows. */
        private fun rowsFor(showDaysOfWeek: Boolean) = WEEK_ROWS + 1 + if (showDaysOfWeek) 1 else 0

        /** The height a page of this width wants: rows a bit flatter than a seventh of the width. */
        fun heightFor(width: Int, showDaysOfWeek: Boolean) = (width / 7f * 0.8f * rowsFor(showDaysOfWeek)).toInt()
    }
}
