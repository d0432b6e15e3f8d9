package com.evmerel.digitaldiary.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.AdPrefs
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.database.ContentDatabase
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import com.evmerel.digitaldiary.datalayers.model.FilesModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.evmerel.digitaldiary.datalayers.closeContentDatabase

@RunWith(RobolectricTestRunner::class)
class CreateNoteActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dao = ContentDatabase.getInstance(context)!!.diaryContentDao()

    @After
    fun closeDatabase() {
        closeContentDatabase()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the editor on a stored diary, as the preview's edit button does. */
    private fun editDiary(id: Int): CreateNoteActivity {
        val intent = Intent(context, CreateNoteActivity::class.java)
            .putExtra(AdPrefs.diaryIdKey(), id)
            .putExtra(AdPrefs.editModeKey(), true)
        return Robolectric.buildActivity(CreateNoteActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun Activity.click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    private fun Activity.block(position: Int): EditText {
        val list = view<RecyclerView>(R.id.rvCreateDiary)
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<EditText>(R.id.edtCreateNewContent)!!
    }

    @Test
    fun newDiaryWithTitleTwoTextBlocksImageAndTagIsStored() {
        val activity = Robolectric.buildActivity(CreateNoteActivity::class.java).setup().get()
        idle()
        assertEquals(
            SimpleDateFormat("dd MMM,yyyy", Locale.getDefault()).format(Date()),
            activity.view<TextView>(R.id.tvDate).text.toString()
        )
        activity.view<EditText>(R.id.edtTitle).setText("Trip to Goa")
        activity.block(0).setText("Sunny morning")

        // The media dialog's image choice opens the system picker; the picked file is copied.
        val picked = File(context.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        activity.click(R.id.ivAddGallery)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llImages)!!.performClick()
        val pickerIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pickerIntent.action)
        shadowOf(activity).receiveResult(pickerIntent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()
        // An image block is followed by a new text block.
        activity.block(2).setText("Beach at noon")

        activity.click(R.id.ivTag)
        val tagDialog = ShadowDialog.getLatestDialog() as AlertDialog
        tagDialog.findViewById<EditText>(R.id.edtTag)!!.setText("beach")
        tagDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        activity.click(R.id.tvSave)

        val saved = dao.diaryContentLimit6.single()
        assertEquals("Trip to Goa", saved.title)
        assertEquals(activity.view<TextView>(R.id.tvDate).text.toString(), saved.date)
        assertEquals(listOf(0, 1, 0), saved.lstFilesModel!!.map { it.dataType })
        assertEquals(listOf("Sunny morning", "", "Beach at noon"), saved.lstFilesModel!!.map { it.content })
        val image = File(saved.lstFilesModel!![1].image)
        assertEquals(context.filesDir.absolutePath, image.parent)
        assertArrayEquals(byteArrayOf(1, 2, 3), image.readBytes())
        assertEquals(listOf("beach"), saved.tags!!.map { it.diaryTag })
        assertEquals(View.VISIBLE, activity.view<View>(R.id.incLayoutDataSaved).visibility)

        // A second save updates the same row instead of adding one.
        activity.block(0).setText("Sunny morning, then rain")
        activity.click(R.id.tvSave)
        assertEquals(listOf("Sunny morning, then rain"), dao.diaryContentLimit6.map { it.lstFilesModel!![0].content })
    }

    @Test
    fun editSavesStylesIntoTheSameRowAndReturnsOk() {
        dao.insertData(DiaryDataModel(date = "05 Mar,2024", title = "Trip", lstFilesModel = listOf(FilesModel(0, content = "Sunny"))))
        val id = dao.diaryContentLimit6.single().id!!
        val activity = editDiary(id)
        val title = activity.view<EditText>(R.id.edtTitle)
        assertEquals("Trip", title.text.toString())
        assertEquals("05 Mar,2024", activity.view<TextView>(R.id.tvDate).text.toString())
        assertEquals("Sunny", activity.block(0).text.toString())

        title.setText("Trip, day 2")
        // With the title focused, the style controls set the diary's title fields.
        title.requestFocus()
        activity.click(R.id.ivTextBold)
        activity.click(R.id.tvRobotoFont)
        activity.click(R.id.cvEightthImageBackground)
        // With a block focused, they set that block's flags.
        activity.block(0).requestFocus()
        activity.click(R.id.ivTextUnderline)
        activity.click(R.id.ivTextAlignCenter)
        activity.click(R.id.tvSave)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val stored = dao.diaryContentLimit6.single()
        assertEquals(id, stored.id)
        assertEquals("Trip, day 2", stored.title)
        assertTrue(stored.isTitleBold)
        assertFalse(stored.isTitleUnderline)
        assertTrue(stored.isRoboto && !stored.isOutfit)
        assertEquals(R.font.roboto_regular, stored.textFont)
        assertEquals(7, stored.backgroundImage)
        val block = stored.lstFilesModel!!.single()
        assertTrue(block.isUnderline && !block.isBold)
        assertTrue(block.isGravityCenter && !block.isGravityStart)
    }

    @Test
    fun recordedAudioIsNamedAndAddedAsAnAudioBlock() {
        val activity = Robolectric.buildActivity(CreateNoteActivity::class.java).setup().get()
        idle()
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.click(R.id.ivMicrophone)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.rlStartRecording).visibility)
        activity.click(R.id.ivStartRecording)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.ivStopRecording).visibility)
        activity.click(R.id.ivStopRecording)

        val nameDialog = ShadowDialog.getLatestDialog()
        nameDialog.findViewById<EditText>(R.id.edtAudioName)!!.setText("Meeting")
        nameDialog.findViewById<View>(R.id.tvSaveAudioName)!!.performClick()
        idle()
        activity.click(R.id.tvSave)

        val blocks = dao.diaryContentLimit6.single().lstFilesModel!!
        assertEquals(listOf(0, 3, 0), blocks.map { it.dataType })
        assertEquals(context.filesDir.absolutePath, File(blocks[1].audio).parent)
    }

    @Test
    fun dictatedTextGoesIntoTheFocusedBlock() {
        val activity = Robolectric.buildActivity(CreateNoteActivity::class.java).setup().get()
        idle()
        activity.block(0).setText("Dear diary,")
        activity.block(0).requestFocus()
        activity.click(R.id.ivSpeechToText)

        val recogniser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recogniser.action)
        shadowOf(activity).receiveResult(recogniser, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("today was sunny")))
        idle()
        assertEquals("Dear diary, today was sunny", activity.block(0).text.toString())
    }

    @Test
    fun removingAMediaBlockAsksFirst() {
        val image = File(context.filesDir, "kept.jpg").apply { writeBytes(byteArrayOf(7)) }
        dao.insertData(DiaryDataModel(date = "05 Mar,2024", title = "Trip",
            lstFilesModel = listOf(FilesModel(0, content = "Sunny"), FilesModel(1, image = image.absolutePath))))
        val id = dao.diaryContentLimit6.single().id!!
        val activity = editDiary(id)
        val list = activity.view<RecyclerView>(R.id.rvCreateDiary)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivRemoveImageItem)!!.performClick()
        idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("kept.jpg", dialog.findViewById<TextView>(R.id.tvMediaName)!!.text.toString())
        dialog.findViewById<View>(R.id.tvCancelRemoveMedia)!!.performClick()
        idle()
        assertEquals(2, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivRemoveImageItem)!!.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRemoveMedia)!!.performClick()
        idle()
        activity.click(R.id.tvSave)
        assertEquals(listOf(0), dao.getDiaryModelId(id).lstFilesModel!!.map { it.dataType })
    }

    @Test
    fun leavingWithUnsavedChangesAsksFirst() {
        val activity = Robolectric.buildActivity(CreateNoteActivity::class.java).setup().get()
        idle()
        activity.view<EditText>(R.id.edtTitle).setText("Draft")
        activity.click(R.id.ivMenu)

        assertFalse(activity.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvDiscardAudio)!!.performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertTrue(dao.diaryContentLimit6.isEmpty())
    }

    @Test
    fun leavingWithoutChangesDoesNotAsk() {
        val activity = Robolectric.buildActivity(CreateNoteActivity::class.java).setup().get()
        idle()
        activity.click(R.id.ivMenu)

        assertTrue(activity.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
