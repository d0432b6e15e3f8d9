/*
 * Shows one saved diary entry read-only: its title, date, tags, text and media rows, drawn with
 * the entry's stored colours, fonts, title flags and background. init reads the entry from
 * ContentDatabase by the id in the launch intent, fills the views, and gives a copy of the entry's
 * file list to PreviewDiaryAdapter. The adapter calls back into this activity through
 * AudioPlayListener and PreviewClickListener to play audio and to open image or video previews.
 * Playback state is shared by the single MediaPlayer field, the adapter's playing, playingPosition
 * and playbackPosition values, and a main-thread Handler that refreshes progress once a second.
 * The toolbar leads to the editor, whose RESULT_OK reloads and restyles everything, to a delete
 * dialog, and to a share chooser.
 */
package com.evmerel.digitaldiary.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.common.module.utils.SCREEN_WIDTH
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.database.ContentDatabase
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import com.evmerel.digitaldiary.datalayers.model.FilesModel
import app.binding.ActivityDiaryPreviewBinding
import app.diary.adapter.PreviewDiaryAdapter
import app.ui.ActivityUtils
import app.ui.AdPrefs
import app.ui.getFileUri
import app.listener.AudioPlayListener
import listener.CompletionListener
import app.listener.PreviewClickListener
import java.io.File
import java.io.IOException

/**
 * The activity is its own click, audio, preview and completion listener, so the toolbar and the
 * adapter both call into this one instance.
 */
class DiaryPreviewActivity : BillingAdActivity(), View.OnClickListener, AudioPlayListener,
    PreviewClickListener, CompletionListener {

    private lateinit var binding: ActivityDiaryPreviewBinding

    /**
     * Hands over this instance as the completion listener, so the callback reaches onComplete
     * below.
     */
    override fun getCompletionCallback(): CompletionListener? = this

    /**
     * The layout comes from view binding in onCreate, so no layout resource id is given here.
     */
    override fun getLayoutResId(): Int? = null

    /**
     * Stored background index that applyBackgroundImage maps to a drawable; only 0 to 7 have a
     * match there.
     */
    private var backgroundImage: Int? = null
    private var diaryId: Int? = null
    private var database: ContentDatabase? = null
    private var diaryModel: DiaryDataModel? = null
    /**
     * The list the adapter shows; audio playback takes paths from it by adapter position, so it
     * must stay in step with the adapter's rows.
     */
    private var files: ArrayList<FilesModel>? = null
    private var filesAdapter: PreviewDiaryAdapter? = null
    /**
     * Each startProgressTimer call swaps in a new Runnable, and removeCallbacks only cancels the
     * instance stored here at that moment.
     */
    private var progressRunnable = Runnable {}
    /**
     * Bound to the main looper, so progress runnables run on the UI thread and can update the
     * adapter directly.
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Period in milliseconds, so the adapter's position is refreshed about once a second during
     * playback.
     */
    private val progressInterval = 1000L
    /**
     * Set when a timer is posted, so stopProgressTimer only removes callbacks after a timer was
     * started.
     */
    private var progressActive = false
    /**
     * Holds at most one player. It is released and set to null on completion, when another row is
     * tapped, and in onPause.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Clip length in milliseconds, read from the file's metadata; when it is null no progress
     * timer is started.
     */
    private var audioDuration: Long? = null
    private var showInterstitialOnExit = true
    private var shareLauncher: ActivityResultLauncher<Intent>? = null
    private var editLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Read from the launch intent; a missing extra gives false.
     */
    private var adOnBackEnabled: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiaryPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }


    /**
     * loadDiary must run before bindDiaryContent and showTags, because both read diaryModel. The
     * result launchers are registered during onCreate, since the Activity Result API needs
     * registration before the activity starts. If loadDiary calls finish, the later steps still
     * run, but with a null model, so they leave the views empty.
     */
    private fun init() {
        ActivityUtils.prepareAds(this@DiaryPreviewActivity)

        ActivityUtils.showBannerAd(this@DiaryPreviewActivity, binding.bannerAds.adsContainer)


        database = ContentDatabase.getInstance(this)
        setUpToolbar()
        loadDiary()
        bindClickListeners()
        bindDiaryContent()
        showTags()
        registerResultLaunchers()
    }

    private fun setUpToolbar() {
        binding.toolbar.menuIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.ic_back_press
            )
        )
        // All three actions are made visible here, and onClick routes their taps.
        binding.toolbar.editIcon.visibility = View.VISIBLE
        binding.toolbar.deleteIcon.visibility = View.VISIBLE
        binding.toolbar.shareIcon.visibility = View.VISIBLE
    }

    private fun registerResultLaunchers() {
        // After the editor returns RESULT_OK, the entry is read again by the same id and every
        // view is restyled on the existing adapter, repeating the work of bindDiaryContent, so
        // saved edits show without recreating the screen.
        editLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result.resultCode == Activity.RESULT_OK) {

                diaryModel = diaryId?.let { database?.diaryContentDao()?.getDiaryModelById(it) }
                files?.clear()
                files = diaryModel?.lstFilesModel as ArrayList<FilesModel>
                files?.let { filesAdapter?.setItems(it) }
                filesAdapter?.notifyDataSetChanged()
                showTags()

                backgroundImage = diaryModel?.backgroundImage
                binding.previewDiaryTitle.text = diaryModel?.title
                diaryModel?.titleTextColor?.let { binding.previewDiaryTitle.setTextColor(it) }
                diaryModel?.dateTextColor?.let { binding.previewDiaryDate.setTextColor(it) }
                diaryModel?.contentTextColor?.let { filesAdapter?.textColor = it }
                binding.previewDiaryTitle.typeface = diaryModel?.textFont?.let { ResourcesCompat.getFont(this, it) }
                filesAdapter?.typeface = diaryModel?.textFont?.let { ResourcesCompat.getFont(this, it) }
                binding.previewDiaryTitle.typeface = diaryModel?.textFont?.let { ResourcesCompat.getFont(this, it) }
                applyTitleStyle()
                filesAdapter?.typeface = diaryModel?.textFont?.let { ResourcesCompat.getFont(this, it) }
                applyBackgroundImage()
            }
        }
        // Whatever the chooser returns, only setNeedsRefresh(false) runs; the entry is not
        // reloaded.
        shareLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ ->
            setNeedsRefresh(false)

        }
    }

    private fun loadDiary() {
        if (intent != null) {
            // A missing extra yields 0, so the lookup below then uses id 0. An id with no diary
            // closes the screen.
            diaryId = intent.getIntExtra(AdPrefs.diaryIdKey(), 0)
            adOnBackEnabled = intent.getBooleanExtra(AdPrefs.adOnBackKey(),false)
            diaryId?.let { diaryModel = database?.diaryContentDao()?.getDiaryModelById(it) }
            // finish does not stop this method's caller, so init goes on with its remaining steps
            // after this return.
            if (diaryModel == null) return finish()
            val dateSpan = SpannableString(diaryModel?.date)
            // Enlarges the first two characters of the date to 1.5 times their size; the span
            // range needs a date at least two characters long.
            dateSpan.setSpan(RelativeSizeSpan(1.5f), 0, 2, 0)
            binding.previewDiaryDate.setText(dateSpan)
            binding.previewDiaryTitle.setText(diaryModel?.title)
        }
    }

    private fun bindClickListeners() {
        binding.toolbar.menuIcon.setOnClickListener(this)
        binding.toolbar.editIcon.setOnClickListener(this@DiaryPreviewActivity)
        binding.toolbar.deleteIcon.setOnClickListener(this@DiaryPreviewActivity)
        binding.toolbar.shareIcon.setOnClickListener(this@DiaryPreviewActivity)
    }

    private fun bindDiaryContent() {
        // Copies the entry's list so the adapter holds its own ArrayList. If the entry has no file
        // list, files and the adapter both stay null and the list stays empty.
        files = diaryModel?.lstFilesModel?.let { ArrayList(it) }
        filesAdapter = files?.let {
            PreviewDiaryAdapter(
                this@DiaryPreviewActivity,
                it,
                this@DiaryPreviewActivity,
                this@DiaryPreviewActivity,
            )
        }
        binding.diaryPreviewList.adapter = filesAdapter
        backgroundImage = diaryModel?.backgroundImage
        diaryModel?.titleTextColor?.let { binding.previewDiaryTitle.setTextColor(it) }
        diaryModel?.dateTextColor?.let { binding.previewDiaryDate.setTextColor(it) }
        // Colour and typeface are set on the adapter before notifyDataSetChanged at the end, so
        // the rows redraw with them.
        diaryModel?.contentTextColor?.let { filesAdapter?.textColor = it }
        binding.previewDiaryTitle.typeface =
            diaryModel?.textFont?.let { ResourcesCompat.getFont(this, it) }
        // Runs after the title typeface is set, because applyTitleStyle builds bold and italic
        // from the title's current typeface.
        applyTitleStyle()
        filesAdapter?.typeface = diaryModel?.textFont?.let { ResourcesCompat.getFont(this, it) }

        applyBackgroundImage()
        filesAdapter?.notifyDataSetChanged()
    }

    /**
     * Maps the stored index to a drawable: 0 gives the first background, 1 the second, and so on
     * up to 7 for the eighth. Any other value, null included, leaves the current background
     * unchanged.
     */
    private fun applyBackgroundImage() {
        when (backgroundImage) {
            1 -> {
                binding.diaryPreview.background = ContextCompat.getDrawable(
                    this, R.drawable.img_second_background
                )
            }

            2 -> {
                binding.diaryPreview.background = ContextCompat.getDrawable(
                    this, R.drawable.img_third_background
                )
            }

            3 -> {
                binding.diaryPreview.background = ContextCompat.getDrawable(
                    this@DiaryPreviewActivity, R.drawable.img_fourth_background
                )
            }

            4 -> {
                binding.diaryPreview.background = ContextCompat.getDrawable(
                    this@DiaryPreviewActivity, R.drawable.img_fifth_background
                )
            }

            5 -> {
                binding.diaryPreview.background = ContextCompat.getDrawable(
                    this@DiaryPreviewActivity, R.drawable.img_sixth_background
                )
            }

            6 -> {
                binding.diaryPreview.background = ContextCompat.getDrawable(
                    this@DiaryPreviewActivity, R.drawable.img_seventh_background
                )
            }

            7 -> {
                binding.diaryPreview.background = ContextCompat.getDrawable(
                    this@DiaryPreviewActivity, R.drawable.img_eightth_background
                )
            }

            0 -> {
                binding.diaryPreview.background = ContextCompat.getDrawable(
                    this@DiaryPreviewActivity, R.drawable.img_first_background
                )
            }
        }
    }

    /**
     * The clicked view is compared against each toolbar icon in turn; views that match none are
     * ignored.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.toolbar.menuIcon -> onBackPressed()

            binding.toolbar.editIcon -> openEditor()

            binding.toolbar.deleteIcon -> showDeleteDialog(this@DiaryPreviewActivity)

            binding.toolbar.shareIcon -> shareDiary()
        }
    }


    /**
     * Builds one share intent from the entry. Text items are joined into the message body, and
     * image, video and audio items become content URIs through getFileUri.
     */
    private fun shareDiary() {


        val tags = StringBuilder()
        val streamUris = ArrayList<Uri>()
        val contentText = StringBuilder()
        val diaryTitle = diaryModel?.title

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND

        val filesModelArrayList: List<FilesModel>? = diaryModel?.lstFilesModel
        if (null != filesModelArrayList) {
            for (filesModel in filesModelArrayList) {
                val dataType = filesModel.dataType
                // Type 0 is text. Types 1, 2 and 3 take their file path from image, video and
                // audio, and any other type adds nothing.
                if (dataType == 0) {
                    contentText.append("\n${filesModel.content}\n")
                } else {
                    var file: File? = null
                    when (dataType) {
                        1 -> file = File(filesModel.image)
                        2 -> file = File(filesModel.video)
                        3 -> file = File(filesModel.audio)
                    }
                    file?.let { streamUris.add(getFileUri(it, this@DiaryPreviewActivity)) }
                }
            }
        }

        // With at least one file, the action becomes ACTION_SEND_MULTIPLE and the URIs go into
        // EXTRA_STREAM. With none, it stays ACTION_SEND with text only.
        if (streamUris.size > 0) {
            shareIntent.action = Intent.ACTION_SEND_MULTIPLE
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streamUris)
        }

        val tagModelArrayList = diaryModel?.tags
        if (null != tagModelArrayList) {
            for (tagModel in tagModelArrayList) {
                // Each tag becomes "#tag, ", so tags a and b give "#a, #b, ", keeping the trailing
                // comma.
                tags.append("#" + tagModel.diaryTag + ", ");
            }
        }

        // A wildcard MIME type covers a mix of image, video and audio streams.
        shareIntent.type = if (streamUris.size > 0) "*/*" else "text/plain"
        // The message joins, in this order, the title, the tags, the text items, the app's share
        // message, and a store listing address built from packageName.
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            diaryTitle + " \n\n " + tags + " \n" + contentText + " \n\n " + getString(
                R.string.share_app_message
            ) + "  \n\n https://play.google.com/store/apps/details?id=" + packageName
        )
        // Goes through shareLauncher, so returning from the chooser reaches that launcher's
        // callback.
        shareLauncher?.launch(Intent.createChooser(shareIntent, null))
    }

    private fun showDeleteDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_diary_delete)
        val layoutParams = WindowManager.LayoutParams()
        dialog.window?.let { dialogWindow ->
            layoutParams.copyFrom(dialogWindow.attributes)
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Replaces the MATCH_PARENT width set above with nine tenths of SCREEN_WIDTH; for
            // example, 1080 - 1080 / 10 = 972.
            layoutParams.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
            dialogWindow.attributes = layoutParams
        }
        val btnDialogCancel: androidx.appcompat.widget.AppCompatTextView =
            dialog.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.btnDialogCancel)!!
        val btnDialogDelete: androidx.appcompat.widget.AppCompatTextView =
            dialog.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.btnDialogDelete)!!
        btnDialogCancel.setOnClickListener { dialog.dismiss() }
        btnDialogDelete.setOnClickListener {
            dialog.dismiss()
            // The entry is deleted by id and the screen then closes without setting a result.
            diaryId?.let { database?.diaryContentDao()?.deleteById(it) }
            finish()
        }
        dialog.show()
    }

    private fun openEditor() {
        val intent = Intent(this@DiaryPreviewActivity, CreateNoteActivity::class.java)
        // The editor receives this entry's id together with the edit-mode flag set to true.
        intent.putExtra(AdPrefs.diaryIdKey(), diaryId)
        intent.putExtra(AdPrefs.editModeKey(), true)
        editLauncher?.launch(intent)
        // Nothing shown here sets this back, so after the editor has been opened once, a later
        // back press shows no interstitial.
        showInterstitialOnExit = false
    }

    /**
     * Rebuilds the tag group from the entry's tag names; a null model or a null tag list gives an
     * empty group.
     */
    private fun showTags() {
        val tags: MutableList<String> = ArrayList()
        for (tagModel in diaryModel?.tags ?: emptyList()) {
            tags.add(tagModel.diaryTag)
        }
        binding.tagGroup.setTags(tags)
    }

    /**
     * Creates a new player for the audio path at this position in files, prepares it synchronously
     * and starts it at once. The player is only stored in mediaPlayer after preparation succeeds.
     */
    override fun onStartPlaying(position: Int) {
        val player = MediaPlayer()
        try {
            player.setDataSource(files?.get(position)?.audio)
            player.prepare()
            player.start()
            filesAdapter?.playing = true
            // On completion, all playback state is reset: the timer stops, the player is released,
            // and no row is marked current (-1).
            player.setOnCompletionListener {
                progressHandler.removeCallbacks(progressRunnable)
                progressActive = false
                player.release()
                filesAdapter?.playing = false
                filesAdapter?.notifyDataSetChanged()
                this@DiaryPreviewActivity.mediaPlayer = null
                filesAdapter?.playbackPosition = 0
                filesAdapter?.playingPosition = -1
                stopProgressTimer()
            }
        } catch (_: IOException) {
            // A clip that can't be read is not kept, and its row shows the play button again.
            player.release()
            filesAdapter?.playing = false
            filesAdapter?.notifyDataSetChanged()
            return
        }
        this@DiaryPreviewActivity.mediaPlayer = player

        // The duration comes from a separate MediaMetadataRetriever that opens the same path
        // parsed as a URI, while the player is already running.
        val audioPath = files?.get(position)?.audio
        val uri = Uri.parse(audioPath)
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(this, uri)
        val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // The metadata is a string of milliseconds, so "61500" becomes 61500L. A missing key
        // leaves audioDuration null, and startProgressTimer then posts nothing.
        audioDuration = durationStr?.toLong()
        retriever.release()
        startProgressTimer()
    }

    /**
     * If the tapped row is the current one, the clip resumes or pauses. If it is a different row,
     * the old player is torn down and onStartPlaying starts a new one for that row.
     */
    override fun onPlayPause(position: Int, playing: Boolean) {
        if (filesAdapter?.playingPosition == position) {
            if (playing) {
                // Seeking to the current position makes the clip resume where it was paused.
                mediaPlayer?.seekTo(mediaPlayer?.currentPosition ?: 0)
                mediaPlayer?.start()
                startProgressTimer()
            } else if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
                progressHandler.removeCallbacks(progressRunnable)
            }
        } else {
            // The current clip is stopped and released, and its progress timer stopped, before the
            // newly tapped item starts, so only one clip plays at a time.
            mediaPlayer?.stop()
            mediaPlayer?.release()
            stopProgressTimer()
            filesAdapter?.playing = false
            filesAdapter?.notifyDataSetChanged()
            mediaPlayer = null
            filesAdapter?.playbackPosition = 0
            filesAdapter?.playingPosition = position
            onStartPlaying(position)
        }
        // This block runs after either branch, so the playing flag is applied again to whichever
        // player is now current. For example, switching rows with playing false pauses the clip
        // that onStartPlaying has just started.
        if (playing) {
            mediaPlayer?.seekTo(mediaPlayer?.currentPosition ?: 0)
            mediaPlayer?.start()
        } else if (mediaPlayer?.isPlaying == true) {
            progressHandler.removeCallbacks(progressRunnable)
            mediaPlayer?.pause()
        }
    }

    /**
     * The remove callbacks have empty bodies, so a remove request from a row changes nothing here.
     */
    override fun onImageRemove(position: Int) {}

    override fun onVideoRemove(position: Int) {}

    override fun onAudioRemove(position: Int) {}

    /**
     * Reads the path from the entry's own list at the adapter position; files is built from that
     * same list, so the positions line up.
     */
    override fun onImagePreview(position: Int) {
        val intent = Intent(this@DiaryPreviewActivity, MediaPreviewActivity::class.java)
        intent.putExtra(
            AdPrefs.imagePathKey(),
            diaryModel?.lstFilesModel?.get(position)?.image
        )
        navigateToDifferentScreen(intent)
    }

    override fun onVideoPreview(position: Int) {
        val intent = Intent(this@DiaryPreviewActivity, MediaPreviewActivity::class.java)
        intent.putExtra(
            AdPrefs.videoPathKey(),
            diaryModel?.lstFilesModel?.get(position)?.video
        )
        navigateToDifferentScreen(intent)
    }

    /**
     * Playback and the progress timer stop whenever the screen leaves the foreground. The player is
     * released and no row is left current, so play starts the clip afresh on return.
     */
    override fun onPause() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        stopProgressTimer()
        filesAdapter?.playing = false
        filesAdapter?.playbackPosition = 0
        filesAdapter?.playingPosition = -1
        filesAdapter?.notifyDataSetChanged()
        super.onPause()
    }

    override fun onBackPressed() {
        // The flag is read before super.onBackPressed, which by default finishes the activity.
        val showAd = adOnBackEnabled == true

        super.onBackPressed()
        // The interstitial shows only when the screen was launched with the ad-on-back flag and the
        // editor was never opened.
        if (showAd && showInterstitialOnExit) {
            ActivityUtils.showInterstitialAd(this@DiaryPreviewActivity)
        }
    }

    // Refreshes the adapter's playback position every interval while audio is playing
    private fun startProgressTimer() {
        // Without a known duration, no runnable is posted and progressActive stays false.
        if (audioDuration != null) {
            progressRunnable = Runnable {
                mediaPlayer?.let {
                    // Adds 100 ms to the player's position, so at 2400 ms the adapter receives
                    // 2500.
                    filesAdapter?.playbackPosition = it.currentPosition + 100
                }
                filesAdapter?.notifyDataSetChanged()
                // The runnable reposts itself only while the adapter reports playing, so the loop
                // ends once playing turns false.
                if (filesAdapter?.playing == true) {
                    progressHandler.postDelayed(progressRunnable, progressInterval)
                }
            }
            progressHandler.postDelayed(progressRunnable, progressInterval)
            progressActive = true
        }
    }


    private fun stopProgressTimer() {
        if (progressActive) {
            progressHandler.removeCallbacks(progressRunnable)
            progressActive = false
        }
    }

//<editor-fold desc="Title Style">

    private fun applyTitleStyle() {
        val titleView = binding.previewDiaryTitle
        val bold = diaryModel?.isTitleBold == true
        val italic = diaryModel?.isTitleItalic == true
        when {
            // Bold and italic are built on the title's current typeface. With neither flag set,
            // the entry's font is loaded again at normal style, which drops any earlier bold or
            // italic.
            bold && italic -> titleView.setTypeface(titleView.typeface, Typeface.BOLD_ITALIC)
            bold -> titleView.setTypeface(titleView.typeface, Typeface.BOLD)
            italic -> titleView.setTypeface(titleView.typeface, Typeface.ITALIC)
            else -> titleView.setTypeface(diaryModel?.textFont
                ?.let { ResourcesCompat.getFont(this, it) }, Typeface.NORMAL)
        }
        // Drops the underline or strike flags left from an earlier call and keeps the view's other
        // paint flags, such as anti-aliasing.
        titleView.paintFlags = titleView.paintFlags and (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG).inv()
        val underline = diaryModel?.isTitleUnderline == true
        val strikethrough = diaryModel?.isTitleStrikethrough == true
        when {
            underline && strikethrough -> titleView.paintFlags =
                titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            underline -> titleView.paintFlags = titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            strikethrough -> titleView.paintFlags = titleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // When no font flag is set, the method returns here and keeps the typeface chosen by the
        // first when block.
        val fontRes = when {
            diaryModel?.isOutfit == true -> R.font.regular
            diaryModel?.isUbuntu == true -> R.font.ubuntu_regular
            diaryModel?.isRoboto == true -> R.font.roboto_regular
            diaryModel?.isTangerine == true -> R.font.tangerine_regular
            diaryModel?.isIndieFlower == true -> R.font.indie_flower_regular
            else -> return
        }
        // When any font flag is set, this font replaces the one chosen above and keeps its bold or
        // italic style. Flags are checked in the listed order and the first true one wins.
        titleView.setTypeface(ResourcesCompat.getFont(this, fontRes), titleView.typeface?.style ?: Typeface.NORMAL)
    }

//</editor-fold>

    override fun onComplete() {
        // Repeats the two ad calls that init starts with, preparing ads and loading the banner
        // again.
        ActivityUtils.prepareAds(this@DiaryPreviewActivity)

        ActivityUtils.showBannerAd(
            this@DiaryPreviewActivity, binding.bannerAds.adsContainer
        )
    }

}
