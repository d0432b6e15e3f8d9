/*
 * Checks the gallery screen that lists diaries with media. Each test inserts diaries straight
 * through the DAO, starts home with ScreenFollower, taps the gallery button and lays out the media
 * list at a fixed size to read its rows. The rows helper forces measure and layout so that a view
 * holder exists for every adapter position. The Room singleton is closed after each test.
 */
package com.evmerel.digitaldiary.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.database.ContentDatabase
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import com.evmerel.digitaldiary.datalayers.model.FilesModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.evmerel.digitaldiary.datalayers.closeContentDatabase

@RunWith(RobolectricTestRunner::class)
class SearchDiaryWithMediaActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val dao = ContentDatabase.getInstance(context)!!.diaryContentDao()

    /**
     * Every diary gets the same date; the files are passed as a vararg and stored as a list.
     */
    private fun add(title: String, vararg files: FilesModel) =
        dao.insertData(DiaryDataModel(date = "05 Mar,2024", title = title, lstFilesModel = files.toList()))

    @After
    fun closeDatabase() {
        closeContentDatabase()
    }

    /** Home → its gallery button → the gallery. */
    private fun openGallery(): ScreenFollower {
        // WorkManager gets its test instance here, just before home opens, because these tests
        // have no @Before.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val screens = ScreenFollower().launch(Intent(context, MainActivity::class.java))
        screens.top.findViewById<View>(R.id.ivGallery)!!.performClick()
        screens.settle()
        // Fails here, rather than later with a missing view, when the click did not reach the
        // gallery.
        assertEquals("SearchDiaryWithMediaActivity", screens.top.javaClass.simpleName)
        return screens
    }

    /**
     * Robolectric draws no frames, so the list is measured and laid out by hand at 1080 by 4000
     * pixels. That is tall enough for the rows these tests create; a row left outside that area
     * would have no view holder, and the !! would fail.
     */
    private fun Activity.rows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.rvMediaSearch)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun listsEachDiaryWithMediaAsHeaderCellsFooterAndACellOpensItsDiary() {
        // One diary with one text part, two images and one audio file, and a second diary with
        // text only.
        add("Trip to Goa", FilesModel(0, content = "Sunny"), FilesModel(1, image = "/data/a.jpg"),
            FilesModel(1, image = "/data/b.jpg"), FilesModel(3, audio = "/data/waves.m4a"))
        add("Work log", FilesModel(0, content = "Meetings"))

        val screens = openGallery()
        val rows = screens.top.rows()
        // Five rows are expected: the header, three cells for the two images and the audio file,
        // and the footer. The text-only diary and the text part add no rows.
        assertEquals(5, rows.size)
        assertEquals("Trip to Goa", (rows[0].findViewById<TextView>(R.id.tvContent)!!).text.toString())
        // The three cells take one of the four columns each; header and footer span the row.
        assertEquals(rows[0].width, rows[4].width)
        // A cell narrower than half the header's width cannot span the row, so all three cells
        // count here.
        assertEquals(3, rows.subList(1, 4).count { it.width < rows[0].width / 2 })

        // Row 2 is the second cell, the image b.jpg, and it opens the diary it belongs to.
        rows[2].performClick()
        screens.settle()
        assertEquals("DiaryPreviewActivity", screens.top.javaClass.simpleName)
        assertEquals("Trip to Goa", screens.top.findViewById<TextView>(R.id.tvPreviewDiaryTitle)!!.text.toString())
    }

    @Test
    fun withoutMediaTheEmptyViewShows() {
        add("Work log", FilesModel(0, content = "Meetings"))
        val gallery = openGallery().top
        // A diary with text only gives the gallery no rows, and the empty view is shown in their
        // place.
        assertEquals(0, gallery.rows().size)
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.llEmptyViewMain)!!.visibility)
    }
}
