/*
 * Tests the diary editor by reaching it through the app's own screens. ScreenFollower starts the
 * app on home, and every step taps a view that must be shown, then settles, so each test walks the
 * path a user would take. Results are read straight from the diary DAO, whose diaryContentLimit6
 * list stands for the stored rows, and from the views of the screen in top. Dialogs are reached
 * through ShadowDialog's latest dialog. The image picker and speech recogniser are never run;
 * their intents are taken from external and answered with receiveResult. WorkManager is set up
 * before each test and the database is closed after.
 */
package com.evmerel.digitaldiary.activities

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.database.ContentDatabase
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import com.evmerel.digitaldiary.datalayers.model.FilesModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import com.evmerel.digitaldiary.datalayers.closeContentDatabase

/** The editor, reached as a user reaches it: home's add button, or a stored diary's preview and its edit button. */
@RunWith(RobolectricTestRunner::class)
class CreateNoteActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val dao = ContentDatabase.getInstance(app)!!.diaryContentDao()

    @Before
    fun startWorkManager() {
        // Robolectric does not run the manifest's InitializationProvider, which starts WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @After
    fun closeDatabase() {
        closeContentDatabase()
    }

    /**
     * Lets home settle for four seconds before any tap, so the first row used by editDiary can be
     * looked up.
     */
    private fun home(): ScreenFollower = ScreenFollower.startApp(app).also { it.settle(Duration.ofSeconds(4)) }

    /** Home's add button opens the editor on a new diary. */
    private fun newDiary(): ScreenFollower = home().also { it.tap(R.id.ivAdd) }

    /** Home's first row opens the stored diary's preview, whose edit button opens the editor on it. */
    private fun editDiary(): ScreenFollower = home().also {
        // Each editing test stores exactly one diary first, so position 0 is that diary.
        it.tap(it.top.findViewById<RecyclerView>(R.id.rvDiaryData)!!.findViewHolderForAdapterPosition(0)!!.itemView)
        // Looked up on whichever screen is on top after the row tap, which must be the preview for
        // the id to exist there.
        it.tap(R.id.ivEdit)
    }

    /** Taps a view only once it is shown, as a user can. */
    private fun ScreenFollower.tap(view: View) {
        // Fails with the view's id when it is hidden, so a test cannot tap a control that sits
        // behind a closed panel or bar.
        assertTrue("view ${view.id} is shown", view.isShown)
        view.performClick()
        settle()
    }

    private fun ScreenFollower.tap(id: Int) = tap(top.findViewById<View>(id)!!)

    private fun ScreenFollower.tap(dialog: Dialog, id: Int) = tap(dialog.findViewById<View>(id)!!)

    /**
     * Scrolls first because RecyclerView binds holders only for laid-out positions; an off-screen
     * block would make the holder lookup return null.
     */
    private fun ScreenFollower.block(position: Int): EditText {
        val list = top.findViewById<RecyclerView>(R.id.rvCreateDiary)!!
        // The settle after scrolling lets the list lay out the target position before its holder
        // is read.
        list.scrollToPosition(position)
        settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<EditText>(R.id.edtCreateNewContent)!!
            .also { assertTrue(it.isShown) }
    }

    /** The media dialog's image choice opens the system picker; the picked file is copied. */
    private fun ScreenFollower.addImage(picked: File) {
        tap(R.id.ivAddGallery)
        // llImages is the image choice in the dialog the gallery button opens.
        tap(ShadowDialog.getLatestDialog(), R.id.llImages)
        // The latest intent ScreenFollower saw leave the app must be the content picker.
        val pickerIntent = external.last()
        assertEquals(Intent.ACTION_GET_CONTENT, pickerIntent.action)
        // Answered on the top activity, which launched the picker, with the file as the result's
        // data URI.
        shadowOf(top).receiveResult(pickerIntent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        settle()
    }

    private fun ScreenFollower.addTag(tag: String) {
        tap(R.id.ivTag)
        val tagDialog = ShadowDialog.getLatestDialog() as AlertDialog
        tagDialog.findViewById<EditText>(R.id.edtTag)!!.setText(tag)
        // Tapped through tap, so the dialog's positive button must be shown.
        tap(tagDialog.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun newDiaryWithTitleTwoTextBlocksImageAndTagIsStored() {
        val screens = newDiary()
        assertEquals("CreateNoteActivity", screens.reached.last())
        val date = screens.top.findViewById<TextView>(R.id.tvDate)!!.text.toString()
        // A new diary is dated today in dd MMM,yyyy with the default locale.
        assertEquals(SimpleDateFormat("dd MMM,yyyy", Locale.getDefault()).format(Date()), date)
        screens.top.findViewById<EditText>(R.id.edtTitle)!!.setText("Trip to Goa")
        screens.block(0).setText("Sunny morning")

        // Three known bytes let the test prove the picked file was copied: the stored path must
        // sit in filesDir and hold the same bytes. With the image at position 1, the new text
        // block after it is position 2.
        screens.addImage(File(app.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        // An image block is followed by a new text block.
        screens.block(2).setText("Beach at noon")
        screens.addTag("beach")
        screens.tap(R.id.tvSave)

        // single() fails unless exactly one diary is stored.
        val saved = dao.diaryContentLimit6.single()
        assertEquals("Trip to Goa", saved.title)
        assertEquals(date, saved.date)
        // Text, image, text in order; the image block keeps empty content.
        assertEquals(listOf(0, 1, 0), saved.lstFilesModel!!.map { it.dataType })
        assertEquals(listOf("Sunny morning", "", "Beach at noon"), saved.lstFilesModel!!.map { it.content })
        val image = File(saved.lstFilesModel!![1].image)
        assertEquals(app.filesDir.absolutePath, image.parent)
        assertArrayEquals(byteArrayOf(1, 2, 3), image.readBytes())
        assertEquals(listOf("beach"), saved.tags!!.map { it.diaryTag })
        assertTrue(screens.top.findViewById<View>(R.id.incLayoutDataSaved)!!.isShown)

        // A second save updates the same row instead of adding one.
        screens.block(0).setText("Sunny morning, then rain")
        screens.tap(R.id.tvSave)
        // Still one row, now holding the new first-block text.
        assertEquals(listOf("Sunny morning, then rain"), dao.diaryContentLimit6.map { it.lstFilesModel!![0].content })
    }

    @Test
    fun editFromThePreviewStoresStylesFontBackgroundAndTagInTheSameRow() {
        // Stored straight through the DAO and then reached through home and the preview, so the
        // editor loads it the way a user opens it.
        dao.insertData(DiaryDataModel(date = "05 Mar,2024", title = "Trip", lstFilesModel = listOf(FilesModel(0, content = "Sunny"))))
        // The id the save must keep, so an update cannot be told apart from a new row only by
        // count.
        val id = dao.diaryContentLimit6.single().id!!
        val screens = editDiary()
        assertEquals("CreateNoteActivity", screens.reached.last())
        val title = screens.top.findViewById<EditText>(R.id.edtTitle)!!
        assertEquals("Trip", title.text.toString())
        assertEquals("Sunny", screens.block(0).text.toString())

        title.setText("Trip, day 2")
        // With the title focused, the style controls set the diary's title fields.
        title.requestFocus()
        // ivTextDesign opens the style panel; bold here lands on the title because it holds focus.
        screens.tap(R.id.ivTextDesign)
        screens.tap(R.id.ivTextBold)
        screens.tap(R.id.ivTextType)
        screens.tap(R.id.tvRobotoFont)
        screens.tap(R.id.ivBackgroundSelect)
        // The eighth background card is stored as 7, so background indexes start at 0.
        screens.tap(R.id.cvEightthImageBackground)
        screens.tap(R.id.ivCloseBackground)
        // The tools bar stays once the panel closes.
        screens.addTag("rain")
        // Opening the media dialog and closing it without a choice adds no block; the stored list
        // below still has one block.
        screens.tap(R.id.ivAddGallery)
        screens.tap(ShadowDialog.getLatestDialog(), R.id.ivCloseDialog)
        // With a block focused, the style controls set that block's flags.
        screens.block(0).requestFocus()
        screens.tap(R.id.ivTextDesign)
        screens.tap(R.id.ivTextUnderline)
        screens.tap(R.id.ivTextAlignCenter)
        screens.tap(R.id.tvSave)

        val stored = dao.diaryContentLimit6.single()
        assertEquals(id, stored.id)
        assertEquals("Trip, day 2", stored.title)
        assertTrue(stored.isTitleBold)
        // Underline was applied only with the block focused, so the title's underline flag stays
        // false.
        assertFalse(stored.isTitleUnderline)
        assertTrue(stored.isRoboto && !stored.isOutfit)
        // Choosing Roboto sets both the flag and the font resource id.
        assertEquals(R.font.roboto_regular, stored.textFont)
        assertEquals(7, stored.backgroundImage)
        assertEquals(listOf("rain"), stored.tags!!.map { it.diaryTag })
        val block = stored.lstFilesModel!!.single()
        assertTrue(block.isUnderline && !block.isBold)
        assertTrue(block.isGravityCenter && !block.isGravityStart)

        // Closing the "saved" overlay returns OK, so the preview shows the edited entry.
        screens.tap(R.id.ivCloseSaveData)
        // The editor has finished and the preview is on top again, showing the edited title.
        assertEquals("DiaryPreviewActivity", screens.top.javaClass.simpleName)
        assertEquals("Trip, day 2", screens.top.findViewById<TextView>(R.id.tvPreviewDiaryTitle)!!.text.toString())
    }

    @Test
    fun recordedAudioIsNamedAndAddedAsAnAudioBlockAndTheToolsStay() {
        val screens = newDiary()
        // Granted on the shadow application before the microphone tap, so the recording runs with
        // the permission held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        screens.tap(R.id.ivMicrophone)
        screens.tap(R.id.ivStartRecording)
        screens.tap(R.id.ivStopRecording)

        // Stopping the recording shows a dialog asking for the clip's name.
        val nameDialog = ShadowDialog.getLatestDialog()
        nameDialog.findViewById<EditText>(R.id.edtAudioName)!!.setText("Meeting")
        screens.tap(nameDialog, R.id.tvSaveAudioName)
        // The tools bar stays once the recording panel closes.
        screens.addImage(File(app.cacheDir, "after.jpg").apply { writeBytes(byteArrayOf(4)) })
        screens.addTag("work")
        screens.tap(R.id.tvSave)

        val saved = dao.diaryContentLimit6.single()
        // Text, audio, text, image, text: each media block is followed by a new text block, so the
        // image lands after the audio's trailing text block.
        assertEquals(listOf(0, 3, 0, 1, 0), saved.lstFilesModel!!.map { it.dataType })
        // The recording is kept in filesDir, like a copied image.
        assertEquals(app.filesDir.absolutePath, File(saved.lstFilesModel!![1].audio).parent)
        assertEquals(listOf("work"), saved.tags!!.map { it.diaryTag })
    }

    @Test
    fun dictatedTextGoesIntoTheFocusedBlock() {
        val screens = newDiary()
        screens.block(0).setText("Dear diary,")
        screens.block(0).requestFocus()
        // The recogniser is not run; its intent is read from external and answered with one
        // result.
        screens.tap(R.id.ivSpeechToText)

        val recogniser = screens.external.last()
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recogniser.action)
        shadowOf(screens.top).receiveResult(recogniser, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("today was sunny")))
        screens.settle()
        // The dictated text is appended to the focused block's text after a single space.
        assertEquals("Dear diary, today was sunny", screens.block(0).text.toString())
    }

    @Test
    fun removingAMediaBlockAsksFirst() {
        // The image file is written so the block's stored path points at a real file.
        val image = File(app.filesDir, "kept.jpg").apply { writeBytes(byteArrayOf(7)) }
        dao.insertData(DiaryDataModel(date = "05 Mar,2024", title = "Trip",
            lstFilesModel = listOf(FilesModel(0, content = "Sunny"), FilesModel(1, image = image.absolutePath))))
        val id = dao.diaryContentLimit6.single().id!!
        val screens = editDiary()
        val list = screens.top.findViewById<RecyclerView>(R.id.rvCreateDiary)!!
        // Position 1 is the image block; the remove icon is looked up again on each call.
        fun remove() = screens.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivRemoveImageItem)!!)
        remove()

        val dialog = ShadowDialog.getLatestDialog()
        // The dialog names the media by the file name of the block's path.
        assertEquals("kept.jpg", dialog.findViewById<TextView>(R.id.tvMediaName)!!.text.toString())
        screens.tap(dialog, R.id.tvCancelRemoveMedia)
        // Cancel keeps both blocks.
        assertEquals(2, list.adapter!!.itemCount)

        remove()
        screens.tap(ShadowDialog.getLatestDialog(), R.id.tvRemoveMedia)
        screens.tap(R.id.tvSave)
        // After confirming and saving, only the text block is stored.
        assertEquals(listOf(0), dao.getDiaryModelById(id).lstFilesModel!!.map { it.dataType })
    }

    @Test
    fun leavingWithUnsavedChangesAsksFirst() {
        val screens = newDiary()
        screens.top.findViewById<EditText>(R.id.edtTitle)!!.setText("Draft")
        // With a typed title, ivMenu keeps the editor on top and shows a dialog instead of
        // leaving.
        screens.tap(R.id.ivMenu)

        assertEquals("CreateNoteActivity", screens.top.javaClass.simpleName)
        val dialog = ShadowDialog.getLatestDialog()
        // tvDiscardAudio is the dialog's discard choice; it leaves without storing anything.
        screens.tap(dialog, R.id.tvDiscardAudio)
        assertEquals("MainActivity", screens.top.javaClass.simpleName)
        assertTrue(dao.diaryContentLimit6.isEmpty())
    }

    @Test
    fun leavingWithoutChangesDoesNotAsk() {
        val screens = newDiary()
        // Kept so that any dialog shown on leaving would make the latest dialog differ after the
        // tap.
        val dialogBefore = ShadowDialog.getLatestDialog()
        screens.tap(R.id.ivMenu)

        assertEquals("MainActivity", screens.top.javaClass.simpleName)
        assertEquals(dialogBefore, ShadowDialog.getLatestDialog())
    }
}
