/*
 * Edits one diary entry as a title, a date and an ordered list of blocks that DiaryEntryAdapter
 * shows, with a tools bar whose panels style text, pick a background, add media or tags, record
 * audio and take dictation. onCreate loads the entry, builds the list and takes a JSON snapshot.
 * The files and tags lists hold the edits, and currentDiary writes them back into the single diary
 * object before any save or comparison. Style controls act on the title while titleSelected is
 * true and otherwise on the text block the adapter reports as focused. One MediaRecorder and one
 * MediaPlayer live in fields: closing a panel or destroying the screen ends a recording, and
 * onPause stops playback.
 */
package com.evmerel.digitaldiary.activities

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.CreateNoteBinding
import app.binding.DialogRemoveMediaItemBinding
import app.binding.DialogSaveDataBinding
import app.binding.DialogSetAudioNameBinding
import app.diary.adapter.DiaryEntryAdapter
import app.listener.AudioPlayListener
import app.listener.TextFocusListener
import app.listener.PreviewClickListener
import app.ui.AdPrefs
import app.ui.hasPermissions
import app.ui.showMediaPickerDialog
import com.common.module.utils.SCREEN_WIDTH
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.database.ContentDatabase
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import com.evmerel.digitaldiary.datalayers.model.DiaryTagModel
import com.evmerel.digitaldiary.datalayers.model.FilesModel
import com.google.gson.Gson
import listener.CompletionListener
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes a new diary entry, or edits a stored one when started with AdPrefs' diary-id and
 * edit-mode extras. The entry is a title, the date, a list of blocks (text, image, video, audio),
 * tags, and the styles DiaryPreviewActivity reads back. Nothing is stored until the save control
 * is tapped; leaving with changes asks first.
 */
class CreateNoteActivity : BillingAdActivity(), View.OnClickListener, AudioPlayListener,
    PreviewClickListener, TextFocusListener {

    private lateinit var binding: CreateNoteBinding
    private lateinit var entryAdapter: DiaryEntryAdapter
    /**
     * Null only until init runs; DAO calls go through it with ?. and saveDiary returns early when
     * it is null.
     */
    private var database: ContentDatabase? = null
    /**
     * The single model object for the screen: currentDiary and the style methods change it in
     * place, so it is both what gets saved and what savedState is compared against.
     */
    private lateinit var diary: DiaryDataModel
    /**
     * Working copy of the blocks the adapter shows; it is written back to the diary only in
     * currentDiary.
     */
    private lateinit var files: ArrayList<FilesModel>
    private val tags = ArrayList<DiaryTagModel>()

    /**
     * JSON of the entry as last loaded or saved; leaving asks only when the entry differs from it.
     */
    private var savedState = ""

    /**
     * True while the title was the last field to gain focus: the style controls then change the
     * title fields of the diary instead of the focused block.
     */
    private var titleSelected = false
    /**
     * Non-null exactly while a recording runs; showPanel and onDestroy test it to decide whether
     * to cancel.
     */
    private var recorder: MediaRecorder? = null
    private var recordingFile: File? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Row of the audio block being played, -1 when none; stopPlayer redraws that row before
     * resetting it.
     */
    private var playerPosition = -1
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every second while playback runs, copying the player position into the
     * adapter and redrawing only the playing row. startPlayer and resume post it; pause and
     * stopPlayer remove it.
     */
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            mediaPlayer?.let { entryAdapter.savedProgress = it.currentPosition }
            entryAdapter.notifyItemChanged(playerPosition)
            progressHandler.postDelayed(this, 1000L)
        }
    }

    /**
     * Lazy because binding is set only in onCreate, and building these maps earlier would read it
     * uninitialised. The keys are the views themselves, so onClick can match a tapped view with in
     * fonts.keys.
     */
    private val fonts by lazy {
        mapOf<View, Int>(
            binding.tvOutFitFont to R.font.regular,
            binding.tvUbuntuFont to R.font.ubuntu_regular,
            binding.tvRobotoFont to R.font.roboto_regular,
            binding.tvTangerineFont to R.font.tangerine_regular,
            binding.tvIndieFlowerFont to R.font.indie_flower_regular
        )
    }
    /**
     * Maps each swatch view to a colour resource; onClick resolves that resource to a colour int
     * before calling chooseColor.
     */
    private val colors by lazy {
        mapOf<View, Int>(
            binding.ivColorBrownishOrange to R.color.text_color_brownish_orange,
            binding.ivColorDullGreen to R.color.text_color_dull_green,
            binding.ivColorFlushMahogany to R.color.text_color_flush_mahogany,
            binding.ivColorPrimaryDark to R.color.text_color_primary_dark,
            binding.ivColorScampi to R.color.text_color_scampi
        )
    }

    /** Cards in backgroundImage order 0..7, the images DiaryPreviewActivity shows. */
    private val backgroundCards by lazy {
        with(binding) {
            listOf<View>(
                cvFirstImageBackground, cvSecondImageBackground, cvThirdImageBackground,
                cvFourthImageBackground, cvFifthImageBackground, cvSixthImageBackground,
                cvSeventhImageBackground, cvEighthImageBackground
            )
        }
    }
    /**
     * Drawable for each backgroundImage index, in the same order as backgroundCards, so index 3
     * selects img_fourth_background.
     */
    private val backgrounds = intArrayOf(
        R.drawable.img_first_background, R.drawable.img_second_background,
        R.drawable.img_third_background, R.drawable.img_fourth_background,
        R.drawable.img_fifth_background, R.drawable.img_sixth_background,
        R.drawable.img_seventh_background, R.drawable.img_eightth_background
    )
    /**
     * The three panels over the tools bar; showPanel makes at most one of them visible.
     */
    private val panels by lazy { listOf(binding.rlTextType, binding.svBackgroundImage, binding.rlStartRecording) }
    /**
     * Strips inside rlTextType; showStrip leaves exactly one of them visible.
     */
    private val strips by lazy { listOf(binding.svTextDesign, binding.svTextColor, binding.svFont) }

    /**
     * Registered as property initialisers because result launchers must be registered before the
     * activity starts. A cancelled pick gives a null uri and a failed copy gives a null path, and
     * in either case no block is added.
     */
    private val imagePicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { copyToStorage(it) }?.let { addBlock(FilesModel(1, image = it)) }
        }
    private val videoPicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { copyToStorage(it) }?.let { addBlock(FilesModel(2, video = it)) }
        }
    /**
     * On grant the recording panel opens straight away, just as when the permission was already
     * held.
     */
    private val audioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) showRecordingPanel() else showShortToast(R.string.record_audio_permission_denied)
        }
    /**
     * Only the first recognition result is used; a cancelled recognition has no data and inserts
     * nothing.
     */
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
                ?.let { insertSpokenText(it) }
        }

    /** This screen shows no ads, so there is nothing to do when the start-up flow ends. */
    override fun getCompletionCallback(): CompletionListener? = null

    /**
     * The layout is inflated through view binding in onCreate.
     */
    override fun getLayoutResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must follow setContentView, because the lazy view maps and every binding access
        // need binding to be set.
        init()
    }

    private fun init() {
        database = ContentDatabase.getInstance(this)
        loadDiary()
        setUpToolbar()
        setUpBlocks()
        setClickListeners()
        applyTitleStyle()
        applyBackground()
        refreshTools()
        // Taken last, after loadDiary has filled the title field and the model, so an untouched
        // entry compares equal and leaves without asking.
        savedState = Gson().toJson(currentDiary())
        // The callback is tied to this activity's lifecycle and stays enabled, so every back
        // press, including the toolbar icon, goes through leave.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = leave()
        })
    }

    private fun loadDiary() {
        // Outside edit mode, or when the lookup gives null (the id extra defaults to 0), a fresh
        // model is used.
        val stored = if (intent.getBooleanExtra(AdPrefs.editModeKey(), false)) {
            database?.diaryContentDao()?.getDiaryModelById(intent.getIntExtra(AdPrefs.diaryIdKey(), 0))
        } else null
        // The date is the day the entry is first written, in the form every list parses.
        diary = stored ?: DiaryDataModel(
            date = SimpleDateFormat("dd MMM,yyyy", Locale.getDefault()).format(Date())
        )
        // A new list, so adding or removing blocks leaves the diary's own list alone until
        // currentDiary copies it back.
        files = ArrayList(diary.lstFilesModel.orEmpty())
        // A new or empty entry starts with one empty text block, so there is a field to type in.
        if (files.isEmpty()) files.add(FilesModel(0))
        diary.tags?.let { tags.addAll(it) }
        binding.edtTitle.setText(diary.title)
        binding.tvDate.text = diary.date
        binding.tgDiary.setTags(tags.map { it.diaryTag })
    }

    private fun setUpToolbar() {
        with(binding.toolbarBinding) {
            menuIcon.setImageDrawable(ContextCompat.getDrawable(this@CreateNoteActivity, R.drawable.ic_back_press))
            // A null id marks an entry never saved; saveDiary fills it in after the first insert.
            toolbarTitle.text = getString(if (diary.id == null) R.string.new_diary else R.string.edit_diary)
            saveText.visibility = View.VISIBLE
        }
    }

    private fun setUpBlocks() {
        // This activity is passed as the adapter's listeners, so row taps come back as
        // onStartPlaying, onPlayPause, the preview and remove callbacks and onTextFocused.
        entryAdapter = DiaryEntryAdapter(this, files, this, this, this)
        // 0 makes the first tap on an audio row start it through onStartPlaying.
        entryAdapter.savedProgress = 0
        // A stored content colour is handed to the adapter for every row; null keeps the adapter's
        // default.
        diary.contentTextColor?.let { entryAdapter.textColor = it }
        binding.rvCreateDiary.layoutManager = LinearLayoutManager(this)
        // Rebinding a styled block in place keeps its field and focus.
        (binding.rvCreateDiary.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.rvCreateDiary.setEmptyView(binding.emptyView)
        binding.rvCreateDiary.adapter = entryAdapter
        // Only gaining focus sets titleSelected; losing focus does nothing, and the flag is
        // cleared only when a text block reports focus through onTextFocused.
        binding.edtTitle.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                titleSelected = true
                refreshTools()
            }
        }
    }

    private fun setClickListeners() {
        with(binding) {
            // One listener serves every control, and onClick tells them apart by view identity.
            listOf(
                toolbarBinding.menuIcon, toolbarBinding.saveText, incLayoutDataSaved.closeSaveData,
                ivTextBold, ivTextItalic, ivTextUnderline, ivTextStrikeThrough,
                ivTextAlignLeft, ivTextAlignCenter, ivTextAlignRight,
                ivTextType, ivTextTypeIcon, ivTextDesign, ivTextColor, ivTextSelect, ivBackgroundSelect,
                ivCloseBackground, ivOutsideSideBlackBackground, ivAddGallery, ivTag, ivMicrophone,
                ivStartRecording, ivStopRecording, ivCloseRecordingDialog, ivCloseMicrophone,
                ivSpeechToText, ivStartSpeechToText
            ).forEach { it.setOnClickListener(this@CreateNoteActivity) }
        }
        (fonts.keys + colors.keys + backgroundCards).forEach { it.setOnClickListener(this) }
    }

    override fun onClick(v: View) {
        when (v) {
            // Routed through the dispatcher so the toolbar back icon gets the same unsaved-changes
            // check as the system back press.
            binding.toolbarBinding.menuIcon -> onBackPressedDispatcher.onBackPressed()
            binding.toolbarBinding.saveText -> saveDiary()
            // Closes the overlay that saveDiary shows and leaves the screen without any further
            // check.
            binding.incLayoutDataSaved.closeSaveData -> finish()

            // Each style call passes a title change and a block change, and style runs only the
            // one for the current target. Every tap flips the flag, so a second tap undoes the
            // first.
            binding.ivTextBold -> style({ isTitleBold = !isTitleBold }, { isBold = !isBold })
            binding.ivTextItalic -> style({ isTitleItalic = !isTitleItalic }, { isItalic = !isItalic })
            binding.ivTextUnderline -> style({ isTitleUnderline = !isTitleUnderline }, { isUnderline = !isUnderline })
            binding.ivTextStrikeThrough ->
                style({ isTitleStrikethrough = !isTitleStrikethrough }, { isStrikethrough = !isStrikethrough })
            // Alignment is stored per block only; the diary has no title alignment field.
            binding.ivTextAlignLeft -> style({}, { setGravity(start = true) })
            binding.ivTextAlignCenter -> style({}, { setGravity(center = true) })
            binding.ivTextAlignRight -> style({}, { setGravity(end = true) })
            in fonts.keys -> chooseFont(fonts.getValue(v))
            in colors.keys -> chooseColor(ContextCompat.getColor(this, colors.getValue(v)))
            in backgroundCards -> {
                // The card's position in backgroundCards is stored: 0 for the first card through 7
                // for the eighth.
                diary.backgroundImage = backgroundCards.indexOf(v)
                applyBackground()
            }

            // The font control, the style control and the colour control all open the same text
            // panel, each with its own strip.
            binding.ivTextType, binding.ivTextTypeIcon -> showStrip(binding.svFont)
            binding.ivTextDesign -> showStrip(binding.svTextDesign)
            binding.ivTextColor -> showStrip(binding.svTextColor)
            // Unlike the strip controls this toggles, so a second tap closes the background panel.
            binding.ivBackgroundSelect -> togglePanel(binding.svBackgroundImage)
            // Closing any panel, or tapping the dim layer around it, also drops a running recording.
            binding.ivTextSelect, binding.ivCloseBackground, binding.ivOutsideSideBlackBackground,
            binding.ivCloseRecordingDialog, binding.ivCloseMicrophone -> showPanel(null)

            // Both pickers filter by MIME type, and their results arrive in imagePicker or
            // videoPicker.
            binding.ivAddGallery -> showMediaPickerDialog(
                { imagePicker.launch("image/*") },
                { videoPicker.launch("video/*") })
            binding.ivTag -> askTag()

            // With RECORD_AUDIO already held the panel opens at once; otherwise the system prompt
            // is shown and audioPermissionLauncher decides what happens.
            binding.ivMicrophone -> if (hasPermissions(arrayOf(Manifest.permission.RECORD_AUDIO))) {
                showRecordingPanel()
            } else {
                audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
            binding.ivStartRecording -> startRecording()
            binding.ivStopRecording -> stopRecording()

            binding.ivSpeechToText, binding.ivStartSpeechToText -> startSpeechToText()
        }
    }

    //<editor-fold desc="Save and leave">

    /** Writes the screen's state into the diary model and returns it. */
    private fun currentDiary(): DiaryDataModel = diary.apply {
        // Mutates the shared diary and returns it. Because leave calls this too, even a comparison
        // writes the current edits into the model. The lists are copied into new ArrayLists, but
        // the block objects inside are shared with files.
        title = binding.edtTitle.text.toString()
        tags = ArrayList(this@CreateNoteActivity.tags)
        lstFilesModel = ArrayList(files)
    }

    private fun saveDiary() {
        // Without a database nothing is saved and no result is set.
        val dao = database?.diaryContentDao() ?: return
        val model = currentDiary()
        if (model.id == null) {
            dao.insertData(model)
            // The new row has the highest id; keeping it makes a later save update that row.
            model.id = dao.diaryContentLimit6.firstOrNull()?.id
        } else {
            dao.updateData(model)
        }
        // Refreshing the snapshot after a save lets a later back press leave without asking.
        savedState = Gson().toJson(model)
        // DiaryPreviewActivity reloads the entry on RESULT_OK.
        setResult(RESULT_OK)
        // The overlay stays visible until its close control finishes the screen.
        binding.incLayoutDataSaved.root.visibility = View.VISIBLE
        binding.incLayoutDataSaved.saveDataAnimation.playAnimation()
    }

    private fun leave() {
        // Compares serialised JSON, so an edit that is undone, such as typing a letter and
        // deleting it, counts as no change.
        if (Gson().toJson(currentDiary()) == savedState) {
            finish()
            return
        }
        val dialogBinding = DialogSaveDataBinding.inflate(layoutInflater)
        val dialog = showDialog(dialogBinding.root)
        dialogBinding.tvSaveDiary.setOnClickListener {
            dialog.dismiss()
            saveDiary()
            finish()
        }
        // Discard finishes without writing anything, so the stored entry stays as it was.
        dialogBinding.tvDiscardAudio.setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }

    /** Shows a dialog layout the way app.ui's dialogs do: 90% of the screen width. */
    private fun showDialog(view: View): Dialog = Dialog(this).apply {
        setContentView(view)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(SCREEN_WIDTH - (SCREEN_WIDTH / 10), WindowManager.LayoutParams.WRAP_CONTENT)
        show()
    }

    //</editor-fold>

    //<editor-fold desc="Styles">

    /** The position of the block whose field last gained focus, if it is still a text block. */
    private fun focusedIndex(): Int? =
        entryAdapter.focusedPosition?.takeIf { files.getOrNull(it)?.dataType == 0 }

    /**
     * Null when no text block has focus; refreshTools then shows every toggle as off.
     */
    private fun focusedBlock(): FilesModel? = focusedIndex()?.let { files[it] }

    /** Applies a style change to the title fields or to the focused block, and shows it. */
    private fun style(onTitle: DiaryDataModel.() -> Unit, onBlock: FilesModel.() -> Unit) {
        // When the title is not selected and no text block has focus, the return leaves the model
        // unchanged and skips refreshTools.
        if (titleSelected) {
            diary.onTitle()
            applyTitleStyle()
        } else {
            val index = focusedIndex() ?: return
            files[index].onBlock()
            entryAdapter.notifyItemChanged(index)
        }
        refreshTools()
    }

    /**
     * All three flags are written on every call, so only the requested one is true;
     * setGravity(center = true) clears start and end.
     */
    private fun FilesModel.setGravity(start: Boolean = false, center: Boolean = false, end: Boolean = false) {
        isGravityStart = start
        isGravityCenter = center
        isGravityEnd = end
    }

    /**
     * Each flag is compared against the chosen resource, so at most one of the five is true. Only
     * the title path also stores textFont, which applyTitleStyle falls back to when no flag is
     * set.
     */
    private fun chooseFont(font: Int) = style({
        isOutfit = font == R.font.regular
        isUbuntu = font == R.font.ubuntu_regular
        isRoboto = font == R.font.roboto_regular
        isTangerine = font == R.font.tangerine_regular
        isIndieFlower = font == R.font.indie_flower_regular
        textFont = font
    }, {
        isOutfit = font == R.font.regular
        isUbuntu = font == R.font.ubuntu_regular
        isRoboto = font == R.font.roboto_regular
        isTangerine = font == R.font.tangerine_regular
        isIndieFlower = font == R.font.indie_flower_regular
    })

    /** The title colour also colours the date; the content colour is one for all blocks. */
    private fun chooseColor(color: Int) {
        // refreshTools is not needed here, because it marks only the four toggle controls.
        if (titleSelected) {
            diary.titleTextColor = color
            diary.dateTextColor = color
            applyTitleStyle()
        } else {
            diary.contentTextColor = color
            entryAdapter.textColor = color
            // Every row is redrawn because the one content colour applies to all text blocks.
            entryAdapter.notifyDataSetChanged()
        }
    }

    private fun applyTitleStyle() {
        // The flags take precedence over textFont; when no flag is set and textFont is null, the
        // title keeps the default font family.
        val font = when {
            diary.isOutfit -> R.font.regular
            diary.isUbuntu -> R.font.ubuntu_regular
            diary.isRoboto -> R.font.roboto_regular
            diary.isTangerine -> R.font.tangerine_regular
            diary.isIndieFlower -> R.font.indie_flower_regular
            else -> diary.textFont
        }
        // The bits combine: with bold and italic both on, Typeface.BOLD or Typeface.ITALIC gives
        // BOLD_ITALIC (3).
        val style = (if (diary.isTitleBold) Typeface.BOLD else 0) or (if (diary.isTitleItalic) Typeface.ITALIC else 0)
        binding.edtTitle.setTypeface(font?.let { ResourcesCompat.getFont(this, it) }, style)
        val lineFlags = Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        // Both line bits are cleared first and then set from the model, so turning underline off
        // removes it while the field's other paint flags stay as they were.
        binding.edtTitle.paintFlags = (binding.edtTitle.paintFlags and lineFlags.inv()) or
                (if (diary.isTitleUnderline) Paint.UNDERLINE_TEXT_FLAG else 0) or
                (if (diary.isTitleStrikethrough) Paint.STRIKE_THRU_TEXT_FLAG else 0)
        // A null colour leaves the field's current colour in place.
        diary.titleTextColor?.let { binding.edtTitle.setTextColor(it) }
        diary.dateTextColor?.let { binding.tvDate.setTextColor(it) }
    }

    private fun applyBackground() {
        // A null index keeps whatever image the layout already shows.
        diary.backgroundImage?.let { binding.ivBackgroundImage.setImageResource(backgrounds[it]) }
    }

    /** Marks the style controls that are on for the current target. */
    private fun refreshTools() {
        // Alignment and font are not marked; only the four toggles follow the current target.
        val block = focusedBlock()
        binding.ivTextBold.isSelected = if (titleSelected) diary.isTitleBold else block?.isBold == true
        binding.ivTextItalic.isSelected = if (titleSelected) diary.isTitleItalic else block?.isItalic == true
        binding.ivTextUnderline.isSelected = if (titleSelected) diary.isTitleUnderline else block?.isUnderline == true
        binding.ivTextStrikeThrough.isSelected =
            if (titleSelected) diary.isTitleStrikethrough else block?.isStrikethrough == true
    }

    /** Shows one panel over the tools bar (or none) with the dim layer behind it. */
    private fun showPanel(panel: View?) {
        // A recording in progress is cancelled and its file deleted before the panels change, so
        // switching panels cannot leave the recorder running.
        if (recorder != null) cancelRecording()
        panels.forEach { it.visibility = if (it == panel) View.VISIBLE else View.GONE }
        binding.ivOutsideSideBlackBackground.visibility = if (panel == null) View.GONE else View.VISIBLE
    }

    /**
     * A visible panel closes; a hidden one opens and replaces any other panel.
     */
    private fun togglePanel(panel: View) = showPanel(if (panel.visibility == View.VISIBLE) null else panel)

    /** Shows the text panel with one of its strips: styles, colours or fonts. */
    private fun showStrip(strip: View) {
        showPanel(binding.rlTextType)
        strips.forEach { it.visibility = if (it == strip) View.VISIBLE else View.GONE }
    }

    //</editor-fold>

    //<editor-fold desc="Blocks, media and tags">

    /** Adds a media block after the focused block (or at the end) and a text block after it. */
    private fun addBlock(block: FilesModel) {
        // Example: with 3 blocks and focus on position 1, the media goes to 2 and a new text block
        // to 3. With no focus, or a focus past the end, insertAt is lastIndex + 1 = 3, the end of
        // the list.
        val insertAt = (entryAdapter.focusedPosition?.takeIf { it < files.size } ?: files.lastIndex) + 1
        files.add(insertAt, block)
        // The trailing text block gives a place to keep typing after the media.
        files.add(insertAt + 1, FilesModel(0))
        entryAdapter.notifyDataSetChanged()
    }

    /** Copies a picked file into app storage and returns the copy's absolute path. */
    private fun copyToStorage(uri: Uri): String? {
        // The extension comes from the content's MIME type; an unknown type gives a name with no
        // extension.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
        // The file is named by the current time in milliseconds, for example 1234567890123.jpg for
        // a JPEG.
        val file = File(filesDir, System.currentTimeMillis().toString() + (extension?.let { ".$it" } ?: ""))
        // A null stream makes the method return null before any output file is opened.
        contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return null
        return file.absolutePath
    }

    private fun askTag() {
        val input = EditText(this).apply { id = R.id.edtTag }
        AlertDialog.Builder(this)
            .setTitle(R.string.add_tag)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                tags.add(DiaryTagModel(input.text.toString()))
                // The tag group is refilled from the whole list each time; tags reach the model
                // only on the next save or comparison.
                binding.tgDiary.setTags(tags.map { it.diaryTag })
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun confirmRemove(position: Int, path: String) {
        val dialogBinding = DialogRemoveMediaItemBinding.inflate(layoutInflater)
        val dialog = showDialog(dialogBinding.root)
        dialogBinding.tvMediaName.text = File(path).name
        dialogBinding.tvCancelRemoveMedia.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvRemoveMedia.setOnClickListener {
            dialog.dismiss()
            // Playback stops first because removing a row shifts the positions after it, and
            // playerPosition would then point at the wrong block.
            stopPlayer()
            files.removeAt(position)
            entryAdapter.notifyDataSetChanged()
        }
    }

    override fun onImagePreview(position: Int) {
        val intent = Intent(this, MediaPreviewActivity::class.java)
        intent.putExtra(AdPrefs.imagePathKey(), files[position].image)
        navigateToDifferentScreen(intent)
    }

    override fun onVideoPreview(position: Int) {
        val intent = Intent(this, MediaPreviewActivity::class.java)
        intent.putExtra(AdPrefs.videoPathKey(), files[position].video)
        navigateToDifferentScreen(intent)
    }

    /**
     * Each remove callback passes the path of its own media type to the same confirmation dialog.
     */
    override fun onImageRemove(position: Int) = confirmRemove(position, files[position].image)

    override fun onVideoRemove(position: Int) = confirmRemove(position, files[position].video)

    override fun onAudioRemove(position: Int) = confirmRemove(position, files[position].audio)

    /**
     * The position is not used; focusedIndex reads the adapter's focusedPosition when a style is
     * applied.
     */
    override fun onTextFocused(position: Int) {
        titleSelected = false
        refreshTools()
    }

    //</editor-fold>

    //<editor-fold desc="Audio and speech">

    private fun showRecordingPanel() {
        showPanel(binding.rlStartRecording)
        // Opening the panel always shows the idle state with the start control.
        showRecording(false)
    }

    private fun showRecording(recording: Boolean) {
        val idle = if (recording) View.GONE else View.VISIBLE
        val busy = if (recording) View.VISIBLE else View.GONE
        binding.ivStartRecording.visibility = idle
        binding.laStartRecording.visibility = idle
        binding.ivStopRecording.visibility = busy
        binding.laRecordingAudio.visibility = busy
    }

    private fun startRecording() {
        // Recordings go to app storage as Audio_ followed by a yyyyMMdd_HHmmss stamp; Locale.US
        // keeps the digits the same under any locale.
        val file = File(filesDir, "Audio_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".m4a")
        val mediaRecorder = MediaRecorder()
        // The calls follow MediaRecorder's required order: source, then output format, then
        // encoder and file, then prepare before start.
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (_: IOException) {
            // Only IOException is handled; the recorder is released and the panel stays in its
            // idle state.
            mediaRecorder.release()
            return
        }
        // The fields are set only after start succeeds, so a non-null recorder always means a
        // running recording.
        recorder = mediaRecorder
        recordingFile = file
        // The chronometer counts from this moment, so it shows how long the recording has run.
        binding.chronometer.base = SystemClock.elapsedRealtime()
        binding.chronometer.start()
        binding.laRecordingAudio.playAnimation()
        showRecording(true)
    }

    /** Stops the recorder; false when it had recorded nothing (MediaRecorder.stop throws then). */
    private fun releaseRecorder(): Boolean {
        val stopped = try {
            recorder?.stop()
            true
        } catch (_: RuntimeException) {
            false
        }
        // release runs even when stop threw, so the recorder is freed in both cases.
        recorder?.release()
        // Cleared before showPanel(null), whose recorder check would otherwise call
        // cancelRecording and re-enter this method.
        recorder = null
        binding.chronometer.stop()
        binding.laRecordingAudio.cancelAnimation()
        showPanel(null)
        return stopped
    }

    private fun stopRecording() {
        // Reading and clearing recordingFile first turns a second stop tap into a no-op.
        val file = recordingFile ?: return
        recordingFile = null
        // A failed stop means an empty recording, so its file is deleted instead of named.
        if (releaseRecorder()) askAudioName(file) else file.delete()
    }

    private fun cancelRecording() {
        releaseRecorder()
        recordingFile?.delete()
        recordingFile = null
    }

    /** The name becomes the file name, which the audio row shows; a taken name keeps the default. */
    private fun askAudioName(file: File) {
        val dialogBinding = DialogSetAudioNameBinding.inflate(layoutInflater)
        val dialog = showDialog(dialogBinding.root)
        // Not cancelable, so the recording is either kept through save or deleted through cancel.
        dialog.setCancelable(false)
        dialogBinding.edtAudioName.setText(file.nameWithoutExtension)
        dialogBinding.tvSaveAudioName.setOnClickListener {
            dialog.dismiss()
            val named = File(filesDir, "${dialogBinding.edtAudioName.text}.m4a")
            // Example: typing walk renames the file to walk.m4a; if walk.m4a already exists, or
            // the rename fails, the Audio_ name stays.
            val audio = if (!named.exists() && file.renameTo(named)) named else file
            addBlock(FilesModel(3, audio = audio.absolutePath))
        }
        dialogBinding.tvCancelAudio.setOnClickListener {
            dialog.dismiss()
            file.delete()
        }
    }

    override fun onStartPlaying(position: Int) = startPlayer(position)

    override fun onPlayPause(position: Int, isPlaying: Boolean) {
        // Three cases: a pause keeps the player so it can resume; a resume on the same row
        // continues from where it paused; a tap on another row starts that block from its
        // beginning.
        if (!isPlaying) {
            mediaPlayer?.pause()
            progressHandler.removeCallbacks(progressRunnable)
            entryAdapter.notifyItemChanged(playerPosition)
        } else if (mediaPlayer != null && playerPosition == position) {
            mediaPlayer?.start()
            progressHandler.post(progressRunnable)
        } else {
            startPlayer(position)
        }
    }

    /** Plays one audio block from the start; the adapter has already marked it as playing. */
    private fun startPlayer(position: Int) {
        // The previous player is released first, so at most one plays and only one progress loop
        // runs.
        progressHandler.removeCallbacks(progressRunnable)
        mediaPlayer?.release()
        mediaPlayer = null
        val player = MediaPlayer()
        try {
            player.setDataSource(files[position].audio)
            player.prepare()
        } catch (_: IOException) {
            player.release()
            // When the file cannot be opened, the row is set back to not playing, undoing the
            // state the adapter set on tap.
            entryAdapter.isPlaying = false
            entryAdapter.notifyItemChanged(position)
            return
        }
        // Reaching the end stops and resets the row, the same as a removal does.
        player.setOnCompletionListener { stopPlayer() }
        player.start()
        mediaPlayer = player
        playerPosition = position
        // The progress bar starts from zero for the new block.
        entryAdapter.savedProgress = 0
        progressHandler.post(progressRunnable)
    }

    private fun stopPlayer() {
        progressHandler.removeCallbacks(progressRunnable)
        mediaPlayer?.release()
        mediaPlayer = null
        entryAdapter.isPlaying = false
        entryAdapter.savedProgress = 0
        // Guarded because stopPlayer also runs from onPause and from removals when nothing is
        // playing and playerPosition is -1.
        if (playerPosition >= 0) entryAdapter.notifyItemChanged(playerPosition)
        playerPosition = -1
    }

    private fun startSpeechToText() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // launch throws when no app handles speech recognition, and a toast is shown instead.
        try {
            speechLauncher.launch(intent)
        } catch (_: ActivityNotFoundException) {
            showShortToast(R.string.speech_not_available)
        }
    }

    /** Appends the recognised text to the focused text block, or to the last one. */
    private fun insertSpokenText(text: String) {
        // The focused text block comes first, otherwise the last text block; -1 means the entry
        // has no text block at all.
        val index = focusedIndex() ?: files.indexOfLast { it.dataType == 0 }
        if (index < 0) {
            // With no text block present, a new one holding the text is appended.
            files.add(FilesModel(0, content = text))
            entryAdapter.notifyDataSetChanged()
            return
        }
        val block = files[index]
        // A space joins the old and new text: Hello plus world becomes Hello world.
        block.content = if (block.content.isEmpty()) text else "${block.content} $text"
        entryAdapter.notifyItemChanged(index)
    }

    private fun showShortToast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    //</editor-fold>

    override fun onPause() {
        // Playback stops whenever the screen is left, including for a media preview, and the row
        // resets to the start.
        stopPlayer()
        super.onPause()
    }

    override fun onDestroy() {
        // A recording still running is dropped and its partial file deleted, so the recorder is
        // released together with the screen.
        if (recorder != null) cancelRecording()
        super.onDestroy()
    }
}
