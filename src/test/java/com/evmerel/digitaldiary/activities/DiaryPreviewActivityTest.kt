/*
 * Checks the diary preview screen on one diary stored through the DAO before each test. That diary
 * has two styled text blocks, an image, a video and an audio clip, two tags and a background.
 * Native graphics mode gives typefaces, paint flags and the image decode real behaviour, and the
 * tall screen keeps all the block rows bound so row() can reach any of them. Media runs through
 * Robolectric shadows: the audio path is registered with the shadow player and retriever as 5 s
 * long, and the video file is never written. Playback tests read the activity's private
 * mediaPlayer, progressHandler and progressRunnable fields by reflection, so renaming those fields
 * breaks these tests.
 */
package com.evmerel.digitaldiary.activities

import android.app.Application
import android.content.Intent
import android.graphics.Paint
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.IOException
import java.time.Duration
import java.util.Base64
import com.evmerel.digitaldiary.datalayers.closeContentDatabase

/** J3 preview, J9 delete, J10 share, J12 full-screen media, J13 audio, on a diary seeded through the DAO. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiaryPreviewActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val dao = ContentDatabase.getInstance(context)!!.diaryContentDao()
    private lateinit var image: File
    private lateinit var video: File
    private lateinit var audio: File
    /**
     * Id of the seeded diary, read back after insertion.
     */
    private var diaryId = 0

    @Before
    fun seed() {
        image = File(context.filesDir, "photo.png").apply {
            // The decoded Base64 bytes become the image file loaded by the image row and by the
            // full-screen view.
            writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))
        }
        // No bytes are written; the tests only check that this path reaches the VideoView and the
        // share list.
        video = File(context.filesDir, "clip.mp4")
        // 8000 samples at 8 kHz make one second of sound in the file, while the shadows report a
        // different length.
        audio = File(context.filesDir, "voice.wav").apply { writeBytes(wav(8000)) }
        // 5 s of audio for the player, the duration readers and the activity's retriever
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(audio.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        dao.insertData(DiaryDataModel(date = "05 Mar,2024", title = "Trip", backgroundImage = 2,
            tags = listOf(DiaryTagModel("work"), DiaryTagModel("home")),
            lstFilesModel = listOf(FilesModel(0, content = "Hello", isBold = true), FilesModel(0, content = "World", isItalic = true),
                FilesModel(1, image = image.path), FilesModel(2, video = video.path), FilesModel(3, audio = audio.path))))
        // The only stored diary, so the first row of this list is the seeded one.
        diaryId = dao.diaryContentLimit1[0].id!!
    }

    @After
    fun closeDatabase() {
        closeContentDatabase()
    }

    /** A mono 16-bit 8 kHz WAV of the given number of samples. */
    private fun wav(samples: Int): ByteArray {
        // Two bytes per 16-bit sample: 8000 samples give 16000 data bytes and a 16044-byte file.
        val data = samples * 2
        val b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        // Standard 44-byte little-endian WAV header: RIFF size is 36 plus the data size; the
        // 16-byte fmt chunk holds PCM format 1, one channel, 8000 Hz, 16000 bytes per second,
        // 2-byte frames and 16 bits.
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
        // A sawtooth repeating every 40 samples, from -16000 up to 15200.
        for (i in 0 until samples) b.putShort(((i % 40 - 20) * 800).toShort())
        return b.array()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * By default the seeded id goes under the key from AdPrefs; a caller can pass an intent
     * without it. The controller is returned so a test can pause and resume.
     */
    private fun open(intent: Intent = Intent(context, DiaryPreviewActivity::class.java).putExtra(AdPrefs.diaryIdKey(), diaryId)) =
        Robolectric.buildActivity(DiaryPreviewActivity::class.java, intent).setup().also { idle() }

    /**
     * The holder must be bound; a row that was never laid out makes the !! throw.
     */
    private fun row(activity: DiaryPreviewActivity, position: Int): View =
        activity.requireViewById<RecyclerView>(R.id.rvDiaryPreview).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun showsDateTitleBlocksTagsAndBackground() {
        val activity = open().get()
        assertEquals("05 Mar,2024", activity.requireViewById<TextView>(R.id.tvPreviewDiaryDate).text.toString())
        assertEquals("Trip", activity.requireViewById<TextView>(R.id.tvPreviewDiaryTitle).text.toString())
        val hello = row(activity, 0).requireViewById<TextView>(R.id.tvContent)
        val world = row(activity, 1).requireViewById<TextView>(R.id.tvContent)
        assertEquals(listOf("Hello", "World"), listOf(hello.text.toString(), world.text.toString()))
        // Bold and italic follow each block's own flags and do not carry over to the next block.
        assertTrue(hello.typeface.isBold && !hello.typeface.isItalic)
        assertTrue(world.typeface.isItalic && !world.typeface.isBold)
        // styling a block or the title keeps the text smoothed
        assertTrue(hello.paintFlags and Paint.ANTI_ALIAS_FLAG != 0)
        assertTrue(activity.requireViewById<TextView>(R.id.tvPreviewDiaryTitle).paintFlags and Paint.ANTI_ALIAS_FLAG != 0)
        assertNotNull(row(activity, 2).requireViewById<View>(R.id.ivAddNoteImage))
        assertNotNull(row(activity, 3).requireViewById<View>(R.id.ivAddNoteVideo))
        assertEquals("voice.wav", row(activity, 4).requireViewById<TextView>(R.id.tvRecordedAudioName).text.toString())
        assertEquals(listOf("work", "home"), activity.requireViewById<TagGroup>(R.id.tgDiaryPreview).tags)
        // backgroundImage 2 shows the third background drawable, so the index starts at 0.
        assertEquals(R.drawable.img_third_background,
            shadowOf(activity.requireViewById<View>(R.id.rlDiaryPreview).background).createdFromResId)
    }

    @Test
    fun titleKeepsItsBoldAndItalicUnderTheFont() {
        // The title flags are stored before opening, so the screen reads them from the database.
        val diary = dao.getDiaryModelById(diaryId).apply { isTitleBold = true; isTitleItalic = true }
        dao.updateData(diary)
        val title = open().get().requireViewById<TextView>(R.id.tvPreviewDiaryTitle)
        assertTrue(title.typeface.isBold && title.typeface.isItalic)
    }

    @Test
    fun tappingTheImageOpensItFullScreen() {
        val preview = open().get()
        row(preview, 2).requireViewById<View>(R.id.ivAddNoteImage).performClick()
        val started = shadowOf(preview).nextStartedActivity
        assertEquals(MediaPreviewActivity::class.java.name, started.component!!.className)
        // The full-screen screen is built by hand from the recorded intent.
        val media = Robolectric.buildActivity(MediaPreviewActivity::class.java, started).setup().get()
        val shown = media.requireViewById<ImageView>(R.id.ivPreviewDiaryImage)
        assertEquals(View.VISIBLE, shown.visibility)
        assertEquals(View.GONE, media.requireViewById<View>(R.id.vvPreviewDiaryVideo).visibility)
        // Glide decodes on its own threads and hands the picture back to the main thread
        repeat(100) { if (shown.drawable == null) { Thread.sleep(20); idle() } }
        assertNotNull(shown.drawable)
    }

    @Test
    fun tappingTheVideoOpensTheVideoViewAndItsPlayControl() {
        val preview = open().get()
        row(preview, 3).requireViewById<View>(R.id.ivAddNoteVideo).performClick()
        val media = Robolectric.buildActivity(MediaPreviewActivity::class.java, shadowOf(preview).nextStartedActivity).setup().get()
        val videoView = media.requireViewById<VideoView>(R.id.vvPreviewDiaryVideo)
        val play = media.requireViewById<View>(R.id.ivPlayDiaryVideo)
        assertEquals(View.VISIBLE, videoView.visibility)
        // The shadow records the path given to the VideoView; the file itself need not exist.
        assertEquals(video.path, shadowOf(videoView).videoPath)
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        // Play starts the video and swaps the play icon for the pause icon.
        assertEquals(ShadowVideoView.START, shadowOf(videoView).currentVideoState)
        assertEquals(View.GONE, play.visibility)
        assertEquals(View.VISIBLE, media.requireViewById<View>(R.id.ivPauseDiaryVideo).visibility)
    }

    /**
     * Reads the private mediaPlayer field; the tests below expect null once a clip has failed or
     * finished.
     */
    private fun player(activity: DiaryPreviewActivity) =
        DiaryPreviewActivity::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(activity) as MediaPlayer?

    @Test
    fun playOnTheAudioRowPlaysAndMovesProgressPauseStopsIt() {
        val activity = open().get()
        row(activity, 4).requireViewById<View>(R.id.ivPlayRecordedAudio).performClick()
        val player = player(activity)!!
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        // 2.1 s of looper time moves the shadow player and the posted progress updates, so the
        // elapsed label reads 0:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals("0:02", row(activity, 4).requireViewById<TextView>(R.id.tvStartRecordingTime).text.toString())

        // A second tap on the same row pauses it.
        row(activity, 4).requireViewById<View>(R.id.ivPlayRecordedAudio).performClick()
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).state)
        val pausedAt = player.currentPosition
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The position stays fixed while paused.
        assertEquals(pausedAt, player.currentPosition)
    }

    @Test
    fun leavingTheScreenStopsPlaybackAndPlayStartsAgainOnReturn() {
        val controller = open()
        val activity = controller.get()
        row(activity, 4).requireViewById<View>(R.id.ivPlayRecordedAudio).performClick()
        val player = player(activity)!!
        // Pausing the screen must remove the pending progress callback and release the player,
        // which the shadow reports as END.
        controller.pause()
        fun field(name: String) = DiaryPreviewActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(activity)
        assertFalse((field("progressHandler") as Handler).hasCallbacks(field("progressRunnable") as Runnable))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)

        controller.resume()
        idle()
        // After resume, a new tap makes a new player, read again from the field.
        row(activity, 4).requireViewById<View>(R.id.ivPlayRecordedAudio).performClick()
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(activity)!!).state)
    }

    /** Adds audio blocks after the seeded ones (rows 5 on) and opens the diary. */
    private fun openWithMoreAudio(vararg paths: String): DiaryPreviewActivity {
        // Appended to the stored blocks, so the new audio rows start at position 5.
        dao.updateData(dao.getDiaryModelById(diaryId).apply { lstFilesModel = lstFilesModel!! + paths.map { FilesModel(3, audio = it) } })
        return open().get()
    }

    private fun icon(activity: DiaryPreviewActivity, row: Int) =
        shadowOf(row(activity, row).requireViewById<ImageView>(R.id.ivPlayRecordedAudio).drawable).createdFromResId

    @Test
    fun playOnAnotherAudioRowWhilePlayingSwitchesToIt() {
        val other = File(context.filesDir, "other.wav").apply { writeBytes(wav(8000)) }
        // Registered as 5 s, so it is still playing when checked.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(other.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        val activity = openWithMoreAudio(other.path)
        row(activity, 4).requireViewById<View>(R.id.ivPlayRecordedAudio).performClick()
        val first = player(activity)!!

        row(activity, 5).requireViewById<View>(R.id.ivPlayRecordedAudio).performClick()
        val second = player(activity)!!
        // Starting another row releases the first player and starts a new one on the other file.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(second).state)
        assertEquals(DataSource.toDataSource(other.path), shadowOf(second).dataSource)
        // The icons are refreshed only after idle: the first row goes back to play and the second
        // shows pause.
        idle()
        assertEquals(R.drawable.ic_play_recorded_audio, icon(activity, 4))
        assertEquals(R.drawable.ic_pause_recorded_audio, icon(activity, 5))
    }

    @Test
    fun aMissingClipOrOneWithoutALengthDoesNotStopTheScreen() {
        // Never written: the player throws for this path and the retriever fails for its URI form.
        val missing = File(context.filesDir, "gone.wav").path
        // what the platform's player and retriever throw for a file that is not there
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), IOException("no such file"))
        // The player's failure is keyed by the plain path, the retriever's by a data source built
        // from the parsed URI.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(context, Uri.parse(missing)), IllegalArgumentException())
        val untimed = File(context.filesDir, "untimed.wav").apply { writeBytes(wav(8000)) }
        // Only a 1 s player length is registered for this file; the retriever has no duration for
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(untimed.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val activity = openWithMoreAudio(missing, untimed.path)

        row(activity, 5).requireViewById<View>(R.id.ivPlayRecordedAudio).performClick()
        // A failed load leaves no player, and the row's icon stays on play.
        assertNull(player(activity))
        idle()
        assertEquals(R.drawable.ic_play_recorded_audio, icon(activity, 5))

        row(activity, 6).requireViewById<View>(R.id.ivPlayRecordedAudio).performClick()
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(activity)!!).state)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After its 1 s has run within the 2 s idled, the player is cleared and the icon reset.
        assertNull(player(activity))
        assertEquals(R.drawable.ic_play_recorded_audio, icon(activity, 6))
    }

    @Test
    fun deleteAsksThenRemovesTheDiaryAndCloses() {
        val activity = open().get()
        activity.requireViewById<View>(R.id.ivDelete).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Showing the dialog deletes nothing; the row stays until the delete button is tapped.
        assertNotNull(dao.getDiaryModelById(diaryId))
        dialog.requireViewById<View>(R.id.btnDialogDelete).performClick()
        assertNull(dao.getDiaryModelById(diaryId))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareSendsTheTextAndTheFileUris() {
        val activity = open().get()
        activity.requireViewById<View>(R.id.ivShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals("*/*", send.type)
        // The text is the title, then each tag as #tag followed by a comma, then each text block;
        // startsWith leaves anything after the blocks unchecked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Trip \n\n #work, #home,  \n\nHello\n\nWorld\n"))
        @Suppress("DEPRECATION") val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // One stream per media block, in block order; text blocks add none.
        assertEquals(listOf("photo.png", "clip.mp4", "voice.wav"), uris.map { it.lastPathSegment })
        // Every file goes out as a content URI under one authority, not as a file path.
        assertTrue(uris.all { it.scheme == "content" && it.authority == "com.example.digitaldiary.provider" })
    }

    @Test
    fun aMissingDiaryIdClosesTheScreenWithoutACrash() {
        // The intent carries no diary id extra.
        val activity = open(Intent(context, DiaryPreviewActivity::class.java)).get()
        assertTrue(activity.isFinishing)
    }
}
