/*
 * Robolectric tests of the all-diaries list. Each test instance inserts three diaries through the
 * DAO, the oldest with a text file and a photo on disk. open() launches the screen and waits until
 * the list fills from the database. rows() forces a layout so every row has a view, and the tests
 * read titles, click rows, search, sort, swipe, select and share, answering dialogs through
 * clickDialog. reset() closes the database and restores the AdPrefs flags, which outlive a test.
 */
package com.evmerel.digitaldiary.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.AdPrefs
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.database.ContentDatabase
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import com.evmerel.digitaldiary.datalayers.model.DiaryTagModel
import com.evmerel.digitaldiary.datalayers.model.FilesModel
import com.evmerel.digitaldiary.utils.TagGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import com.evmerel.digitaldiary.datalayers.closeContentDatabase

@RunWith(RobolectricTestRunner::class)
class AllDiariesActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val dao = ContentDatabase.getInstance(context)!!.diaryContentDao()
    /**
     * A real file whose path the Trip diary holds, so its deletion can be checked.
     */
    private val photo = File(context.filesDir, "goa.jpg").apply { writeText("jpg") }
    // The title order (Trip, Work, apple) differs from the newest-first order.
    private val trip = add("Trip to Goa", "beach", FilesModel(0, content = "Sunny"), FilesModel(1, image = photo.path))
    /**
     * Runs after trip is set, so Trip is the oldest, and newest-first order is apple, Work log,
     * Trip to Goa.
     */
    init {
        add("Work log", "goa")
        add("apple", "fruit")
    }

    private fun add(title: String, tag: String, vararg files: FilesModel): Int {
        dao.insertData(DiaryDataModel(date = "05 Mar,2024", title = title,
            tags = listOf(DiaryTagModel(tag)), lstFilesModel = files.toList()))
        // The newest-first query puts the row just inserted at its head, so its id is the new
        // diary's.
        return dao.diaryContentLimit6.first().id!!
    }

    @After
    fun reset() {
        closeContentDatabase()
        // Otherwise a test left in search or selection mode would carry that mode into the next
        // test.
        AdPrefs.isMainMode = true
        AdPrefs.selectionLocked = false
        AdPrefs.isSearchActive = false
    }

    private fun open() = ScreenFollower().launch(Intent(context, AllDiariesActivity::class.java))
        .also { s -> settle { s.top.list().adapter!!.itemCount > 0 } }

    private fun Activity.list() = findViewById<RecyclerView>(R.id.rvAllDiaries)!!

    /** The Room query and the search filter answer from their own threads. */
    private fun settle(done: (() -> Boolean)? = null) {
        // Without a condition it runs 10 rounds, about 0.2 s. With one it runs up to 150 rounds,
        // about 3 s, stopping as soon as the condition holds. On timeout it returns quietly.
        repeat(if (done == null) 10 else 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done?.invoke() == true) return
            Thread.sleep(20)
        }
    }

    private fun Activity.rows(): List<View> {
        val list = list()
        // A 1080 × 4000 px layout is tall enough to bind every row; the !! below fails on any row
        // without a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun Activity.titles() = rows().map { it.findViewById<TextView>(R.id.tvAllDiaryTitle)!!.text.toString() }

    private fun Activity.search(text: String) {
        // Setting the text starts the filter, and settle waits for its answer.
        findViewById<EditText>(R.id.edtDiaryData)!!.setText(text)
        settle()
    }

    private fun clickDialog(button: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        // Fails if the expected dialog never appeared.
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(button)!!.performClick()
        settle()
    }

    @Test
    fun listsNewestFirstAndATapOpensThatDiarysPreview() {
        val screens = open()
        assertEquals(listOf("apple", "Work log", "Trip to Goa"), screens.top.titles())

        // Row 1 in newest-first order is Work log.
        screens.top.rows()[1].performClick()
        screens.settle()
        assertEquals("DiaryPreviewActivity", screens.top.javaClass.simpleName)
        assertEquals("Work log", screens.top.findViewById<TextView>(R.id.tvPreviewDiaryTitle)!!.text.toString())
    }

    @Test
    fun searchMatchesTitleOrTagAndATagTapFillsTheSearch() {
        val screen = open().top
        screen.findViewById<View>(R.id.ivSearch)!!.performClick()
        // Matching ignores case: GOA hits Trip's title and Work log's tag goa. Results stay newest
        // first.
        screen.search("GOA")
        assertEquals(listOf("Work log", "Trip to Goa"), screen.titles())
        // A blank query shows all three diaries.
        screen.search("  ")
        assertEquals(3, screen.titles().size)

        val tags = screen.findViewById<TagGroup>(R.id.tgAllDiaries)!!
        // Tag views sit in the same order as tags, so the index finds the fruit tag's view.
        tags.getChildAt(tags.tags.indexOf("fruit")).performClick()
        settle()
        assertEquals("fruit", screen.findViewById<EditText>(R.id.edtDiaryData)!!.text.toString())
        assertEquals(listOf("apple"), screen.titles())
    }

    @Test
    fun sortTogglesTitleAndNewestFirst() {
        val screen = open().top
        screen.findViewById<View>(R.id.ivRateHome)!!.performClick()
        // Title order compares character codes, so lowercase apple comes after Trip and Work log.
        assertEquals(listOf("Trip to Goa", "Work log", "apple"), screen.titles())
        screen.findViewById<View>(R.id.ivRateHome)!!.performClick()
        assertEquals(listOf("apple", "Work log", "Trip to Goa"), screen.titles())
    }

    /** Drags the row to the right across the list, as a finger would. */
    private fun Activity.swipe(row: Int) {
        val list = list()
        val y = rows()[row].let { (it.top + it.bottom) / 2f }
        val down = SystemClock.uptimeMillis()
        (0..10).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Eleven events run from x 10 to 1010, 100 px per 16 ms frame, along the middle of one
            // row.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16L, action, 10f + i * 100f, y, 0))
        }
        // One second lets the swipe end and the dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun swipeRightAsksThenDeletesTheRowAndItsFiles() {
        val screen = open().top
        // Row 2 is Trip to Goa. Cancelling keeps it, so the same row can be swiped again.
        screen.swipe(2)
        clickDialog(R.id.btnDialogCancel)
        assertNotNull(dao.getDiaryModelById(trip))

        screen.swipe(2)
        clickDialog(R.id.btnDialogDelete)
        assertNull(dao.getDiaryModelById(trip))
        // Deleting the diary also deletes its photo file.
        assertFalse(photo.exists())
        // The list refreshes from the database on its own thread.
        settle { screen.list().adapter!!.itemCount == 2 }
        assertEquals(listOf("apple", "Work log"), screen.titles())
    }

    @Test
    fun longPressSelectsThenATapAddsAndDeleteRemovesBoth() {
        val screen = open().top
        // The long press starts selection with apple; a tap then adds Trip to Goa.
        screen.rows()[0].performLongClick()
        screen.rows()[2].performClick()
        assertEquals("2 Selected", screen.findViewById<TextView>(R.id.tvToolbarTitle)!!.text.toString())
        screen.findViewById<View>(R.id.ivDelete)!!.performClick()
        clickDialog(R.id.btnDialogDelete)
        // The database keeps only the diary that was not selected.
        assertEquals(listOf("Work log"), dao.diaryContentLimit6.map { it.title })
        settle { screen.list().adapter!!.itemCount == 1 }
        assertEquals(listOf("Work log"), screen.titles())
    }

    @Test
    fun theRowMenuSharesTheShownDiaryWithTagsAndFiles() {
        val screens = open()
        val screen = screens.top
        screen.findViewById<View>(R.id.ivSearch)!!.performClick()
        // Filtered, the shown row 0 is Trip to Goa while the full list holds it at 2.
        screen.search("trip")
        // The share uses the row as shown, not its place in the full list.
        screen.rows()[0].findViewById<View>(R.id.tvAllDiaryShare)!!.performClick()

        screens.settle()
        val chooser = screens.external.last()
        // The chooser wraps the real send intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals("*/*", share.type)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text starts with the title, then lists the tags as #beach, and includes the text
        // file's content.
        assertTrue(text, text.startsWith("Trip to Goa") && "#beach," in text && "Sunny" in text)
        val uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Only the photo becomes a stream, as a content URI under files.
        assertEquals(listOf("content://com.example.digitaldiary.provider/files/goa.jpg"), uris.map { it.toString() })
    }
}
