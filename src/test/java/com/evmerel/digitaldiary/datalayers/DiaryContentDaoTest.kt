/*
 * Exercises the diary DAO against a Room database run by Robolectric. It stores two diaries, one
 * with tags and file parts, and reads them back through the newest-six query, by id and by date.
 * It then updates a title, deletes one diary by id and removes the rest as a list. The singleton
 * is closed and forgotten after the test.
 */
package com.evmerel.digitaldiary.datalayers

import androidx.test.core.app.ApplicationProvider
import com.evmerel.digitaldiary.datalayers.database.ContentDatabase
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import com.evmerel.digitaldiary.datalayers.model.DiaryTagModel
import com.evmerel.digitaldiary.datalayers.model.FilesModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiaryContentDaoTest {
    private val dao = ContentDatabase.getInstance(ApplicationProvider.getApplicationContext())!!.diaryContentDao()

    @After
    fun closeDatabase() {
        closeContentDatabase()
    }

    @Test
    fun storesDiariesAndReadsThemBack() {
        dao.insertData(DiaryDataModel(date = "05 Mar,2024", title = "Trip to Goa",
            tags = listOf(DiaryTagModel("goa"), DiaryTagModel("beach")),
            lstFilesModel = listOf(FilesModel(0, content = "Sunny", isBold = true), FilesModel(1, image = "/data/a.jpg"))))
        dao.insertData(DiaryDataModel(date = "12 Apr,2024", title = "Work log"))

        val newest = dao.diaryContentLimit6
        // "Work log" comes first; it was inserted later and has the later date.
        assertEquals(listOf("Work log", "Trip to Goa"), newest.map { it.title })

        val trip = dao.getDiaryModelById(newest[1].id!!)
        assertEquals(listOf("goa", "beach"), trip.tags!!.map { it.diaryTag })
        // The file parts are compared with equals, so every field set before storing must come
        // back unchanged, including isBold.
        assertEquals(listOf(FilesModel(0, content = "Sunny", isBold = true), FilesModel(1, image = "/data/a.jpg")), trip.lstFilesModel)
        assertEquals(listOf("Work log"), dao.getDiariesByDate("12 Apr,2024").map { it.title })

        trip.title = "Trip to Goa, day 2"
        dao.updateData(trip)
        assertEquals("Trip to Goa, day 2", dao.getDiaryModelById(trip.id!!).title)

        dao.deleteById(trip.id!!)
        // After deletion, a read by the same id returns null.
        assertNull(dao.getDiaryModelById(trip.id!!))
        // Passing the list just read back deletes every diary still stored, which leaves the
        // newest-six query empty.
        dao.deleteSelectedDiaryData(dao.diaryContentLimit6)
        assertEquals(0, dao.diaryContentLimit6.size)
    }
}
