/*
 * Runs the calendar screen under Robolectric against the real diary DAO. Before each test it
 * stores three diaries: one in March 2024, one in April 2024 with tags and image, text and audio
 * blocks, and one dated today. Each test opens the activity and drains the main looper, then
 * checks one of these: the month pager span, the days MonthRepository marks, the titles listed for
 * the picked day, or the preview launch. Taps on a day go through tapApril, which turns a day
 * number into touch coordinates on the April page. The tall screen qualifier gives the month grid
 * and the day list room to lay out. The database is closed after each test.
 */
package com.evmerel.digitaldiary.activities

import android.app.Activity
import android.app.Application
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.os.SystemClock
import android.util.MonthDisplayHelper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.AdPrefs
import calendar.CalendarHelper
import calendar.MonthRepository
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.database.ContentDatabase
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import com.evmerel.digitaldiary.datalayers.model.DiaryTagModel
import com.evmerel.digitaldiary.datalayers.model.FilesModel
import com.evmerel.digitaldiary.utils.calendar.views.EventsCalendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.evmerel.digitaldiary.datalayers.closeContentDatabase

/** J14: days with diaries marked, a picked day lists its diaries, a listed diary opens its preview. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class CalendarViewActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val dao = ContentDatabase.getInstance(context)!!.diaryContentDao()
    /**
     * Taken once per test instance; the third diary is stored under this date's dd MMM,yyyy text,
     * so the pager ends on the current month with today marked.
     */
    private val today = Calendar.getInstance()
    /**
     * clear() drops the time fields, so the Calendar holds the first of the month at midnight;
     * this is how the tests name a month to CalendarHelper and MonthRepository.
     */
    private val march = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 1) }
    private val april = Calendar.getInstance().apply { clear(); set(2024, Calendar.APRIL, 1) }
    /**
     * Set in seed to the database id of the April diary, so the preview test can check the id put
     * in the launch intent.
     */
    private var aprilId = 0

    @Before
    fun seed() {
        // Nothing is written at this path; the shadow retriever answers for it with 5000 ms, which
        // the row shows as 0:05.
        val audio = context.filesDir.path + "/walk.wav"
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(audio), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        dao.insertData(DiaryDataModel(date = "05 Mar,2024", title = "Spring", lstFilesModel = listOf(FilesModel(0, content = "Buds"))))
        // Block types as these tests use them: 0 text, 1 image, 3 audio. With the image first, the
        // row's preview text must be the first text block, Wet shoes.
        dao.insertData(DiaryDataModel(date = "12 Apr,2024", title = "Rain walk", tags = listOf(DiaryTagModel("walk"), DiaryTagModel("rain")),
            lstFilesModel = listOf(FilesModel(1, image = context.filesDir.path + "/puddle.png"), FilesModel(0, content = "Wet shoes"),
                FilesModel(0, content = "Tea after"), FilesModel(3, audio = audio))))
        // Same pattern as the fixed dates, with the default locale's month names, so this row
        // lands on today's cell.
        dao.insertData(DiaryDataModel(date = SimpleDateFormat("dd MMM,yyyy", Locale.getDefault()).format(today.time), title = "Today"))
        // Looked up by its date string, which only the April diary uses, so index 0 is that diary.
        aprilId = dao.getDiariesByDate("12 Apr,2024")[0].id!!
    }

    @After
    fun closeDatabase() {
        closeContentDatabase()
    }

    /**
     * Robolectric's paused main looper holds posted work until asked; this runs everything queued
     * so far.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() drives the activity through create, start, resume and visible; idle() then runs
     * whatever those callbacks posted.
     */
    private fun open() = Robolectric.buildActivity(CalendarViewActivity::class.java).setup().get().also { idle() }

    private fun calendar(activity: Activity) = activity.requireViewById<EventsCalendar>(R.id.ecCalendar)

    private fun list(activity: Activity) = activity.requireViewById<RecyclerView>(R.id.rvCalendarDiary)

    /**
     * Counts only the attached row views, not the adapter's items, so it reports what is laid out
     * on screen.
     */
    private fun titles(activity: Activity) = (0 until list(activity).childCount)
        .map { list(activity).getChildAt(it).requireViewById<TextView>(R.id.tvCalendarTitle).text.toString() }

    /** Shows April 2024 (page 1) and taps the given day on it, as a finger would. */
    private fun tapApril(activity: Activity, day: Int) {
        // Page 1 is April because page 0 is March, the oldest diary month, as the span test
        // checks; with no smooth scroll the page is in place after one idle.
        calendar(activity).setCurrentItem(1, false)
        idle()
        val page = EventsCalendar.getCalendarAdapter(calendar(activity))!!.getPageView(1)!!
        // Gives the row and column of a day in a Sunday-first grid; April 1, 2024 is a Monday, so
        // day 12 sits in row 1, column 5 and day 13 in row 1, column 6.
        val grid = MonthDisplayHelper(2024, Calendar.APRIL, Calendar.SUNDAY)
        // Seven equal columns, aimed at the cell centre: for day 12, x = width / 7 × 5.5.
        val x = page.width / 7f * (grid.getColumnOf(day) + 0.5f)
        // The height is split into eight bands and two are skipped before the first week row, so
        // day 12 (row 1) is hit at height / 8 × 3.5.
        val y = page.height / 8f * (2 + grid.getRowOf(day) + 0.5f)
        val time = SystemClock.uptimeMillis()
        // A down and then an up 50 ms later at the same point, so the page receives a tap, not a
        // drag.
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    @Test
    fun spansFromTheOldestDiaryMonthToTodayWithTheDaysMarked() {
        val activity = open()
        val calendar = calendar(activity)
        // One page per month from March 2024 through the current month.
        val pages = CalendarHelper.countMonths(march, today)
        assertEquals(pages, calendar.adapter!!.count)
        // The pager opens on its last page, the current month.
        assertEquals(pages - 1, calendar.currentItem)
        assertTrue(MonthRepository.getMonth(march)!!.isDayMarked(5))
        assertTrue(MonthRepository.getMonth(april)!!.isDayMarked(12))
        assertFalse(MonthRepository.getMonth(april)!!.isDayMarked(13))
        assertTrue(MonthRepository.getMonth(today)!!.isDayMarked(today[Calendar.DAY_OF_MONTH]))
        // Before any tap, only today's diary is listed.
        assertEquals(listOf("Today"), titles(activity))
    }

    @Test
    fun aMarkedDayListsItsDiaryAndAnUnmarkedDayTheEmptyText() {
        val activity = open()
        tapApril(activity, 12)
        assertEquals(listOf("Rain walk"), titles(activity))
        val row = list(activity).getChildAt(0)
        // The row's text is the first text block; the image block before it is skipped.
        assertEquals("Wet shoes", row.requireViewById<TextView>(R.id.tvCalendarContent).text.toString())
        val media = row.requireViewById<ViewGroup>(R.id.llCalendarMedia)
        // Four children: the image card, the audio row, then one view per tag, in stored order.
        assertEquals(4, media.childCount)
        assertTrue(media.getChildAt(0) is CardView)
        // The retriever's 5000 ms is shown as minutes and two-digit seconds.
        assertEquals("0:05", media.getChildAt(1).requireViewById<TextView>(R.id.tvAudioDuration).text.toString())
        assertEquals(listOf("walk", "rain"), (2..3).map { media.getChildAt(it).requireViewById<TextView>(R.id.tvTagsName).text.toString() })

        tapApril(activity, 13)
        // Day 13 has no diary, so the adapter is emptied and the empty layout shown instead.
        assertEquals(0, list(activity).adapter!!.itemCount)
        val empty = activity.requireViewById<ViewGroup>(R.id.incEmptyViewMain)
        assertEquals(View.VISIBLE, empty.visibility)
        // The empty layout's first TextView child carries the message.
        assertEquals("Diary Data Not Found", (0 until empty.childCount).map { empty.getChildAt(it) }
            .filterIsInstance<TextView>().first().text.toString())
    }

    @Test
    fun previousAndNextMoveBetweenMonths() {
        val activity = open()
        val calendar = calendar(activity)
        // Starts on the last page, so previous must step back one and next must return to it.
        val last = calendar.adapter!!.count - 1
        activity.requireViewById<View>(R.id.tvPreviousMonth).performClick()
        idle()
        assertEquals(last - 1, calendar.currentItem)
        activity.requireViewById<View>(R.id.tvNextMonth).performClick()
        idle()
        assertEquals(last, calendar.currentItem)
    }

    @Test
    fun aListedDiaryOpensItsPreviewAndTheDayIsReloadedOnReturn() {
        val activity = open()
        tapApril(activity, 12)
        list(activity).getChildAt(0).performClick()
        // The launch is only recorded by Robolectric; the preview screen is never created.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DiaryPreviewActivity::class.java.name, started.component!!.className)
        assertEquals(aprilId, started.getIntExtra(AdPrefs.diaryIdKey(), 0))

        // The stored row is changed outside the screen, so the new title shows only if the day's
        // list is reloaded when the result arrives.
        dao.updateData(dao.getDiaryModelById(aprilId).apply { title = "Rain walk, edited" })
        // Delivers RESULT_OK for that launch, as if the preview had returned.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null)
        idle()
        assertEquals(listOf("Rain walk, edited"), titles(activity))
    }
}
