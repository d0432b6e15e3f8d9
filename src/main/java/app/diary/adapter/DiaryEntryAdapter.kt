/*
 * Shows a diary entry's list of FilesModel items as a RecyclerView of text, image, video and audio
 * rows, with the row kind chosen by each item's dataType. getItemViewType maps dataType to a view
 * type, onCreateViewHolder inflates the matching binding into a DiaryViewHolder, and
 * onBindViewHolder fills that binding from diaryList. Text rows write every edit back into their
 * list item and report focus through TextFocusListener. Image, video and audio clicks are
 * forwarded by position to PreviewClickListener, and audio play or pause goes to
 * AudioPlayListener. Playback state lives in isPlaying, playingPosition and savedProgress, which
 * every audio row reads when it binds.
 */
package app.diary.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAddNewAudioBinding
import app.binding.ItemAddNewEditTextBinding
import app.binding.ItemAddNewImageBinding
import app.binding.ItemAddNewVideoBinding
import app.listener.AudioPlayListener
import app.listener.TextFocusListener
import app.listener.PreviewClickListener
import app.ui.MediaUtils
import com.bumptech.glide.Glide
import com.evmerel.digitaldiary.datalayers.model.FilesModel
import com.module.R

/**
 * The adapter keeps a reference to diaryList, reads items from it by position on every bind, and
 * writes text rows' content back into those items. A caller that changes or replaces the list must
 * notify the adapter itself.
 */
class DiaryEntryAdapter(
    context: Context,
    var diaryList: ArrayList<FilesModel>,
    audioPlayListener: AudioPlayListener,
    private val onClickListenerForPreview: PreviewClickListener,
    private val textFocusListener: TextFocusListener
) :
    RecyclerView.Adapter<DiaryEntryAdapter.DiaryViewHolder>() {
    /**
     * Assigned in init from the constructor parameter; Glide, font and drawable lookups and the
     * MediaUtils calls all use this context.
     */
    private val context: Context
    private val playListener: AudioPlayListener
    /**
     * A single flag for the whole adapter, not one per row. onPlayButtonClicked flips it, and
     * audio rows read it at bind to choose their icon and progress.
     */
    var isPlaying = false
    /**
     * Set only when a text field gains focus, never when it loses focus, so it holds the last text
     * field that was focused.
     */
    var focusedEditText: EditText? = null
        private set
    /**
     * Read at bind for the playing row's seekbar and time label, and read in onPlayButtonClicked,
     * where a value of 0 means playback starts fresh. The adapter never writes it, so callers must
     * keep it current.
     */
    var savedProgress: Int? = null


    /**
     * Set only when playback starts. It stays on the last started row after a pause, so the next
     * click on that row resumes it.
     */
    var playingPosition: Int? = null
    /**
     * The adapter position of the text row that last gained focus; it is also passed to
     * TextFocusListener.onTextFocused.
     */
    var focusedPosition: Int? = null
        private set

    /**
     * Applied to the text and hint of each text row at bind, so a new value shows only on rows
     * that are bound again.
     */
    @ColorInt
    var textColor: Int = ContextCompat.getColor(context, R.color.heather)

    init {
        this.context = context
        playListener = audioPlayListener
    }

    /**
     * Each constructor fills one binding and leaves the other three null. Bind code reaches them
     * through ?., so a holder whose type does not match the item's dataType just skips those
     * calls.
     */
    class DiaryViewHolder : RecyclerView.ViewHolder {
        var textBinding: ItemAddNewEditTextBinding? = null
            private set
        var imageBinding: ItemAddNewImageBinding? = null
            private set
        var audioBinding: ItemAddNewAudioBinding? = null
            private set
        var videoBinding: ItemAddNewVideoBinding? = null
            private set

        constructor(binding: ItemAddNewEditTextBinding) : super(
            binding.root
        ) {
            textBinding = binding
        }

        constructor(binding: ItemAddNewImageBinding) : super(
            binding.root
        ) {
            imageBinding = binding
        }

        constructor(binding: ItemAddNewAudioBinding) : super(
            binding.root
        ) {
            audioBinding = binding
        }

        constructor(binding: ItemAddNewVideoBinding) : super(
            binding.root
        ) {
            videoBinding = binding
        }
    }

    override fun getItemCount(): Int {
        return diaryList.size
    }

    /**
     * dataType 0 to 3 is returned unchanged and any other value gives -1. For example, dataType 7
     * gives -1, which onCreateViewHolder inflates as a text row, while onBindViewHolder's else
     * branch leaves that row unfilled.
     */
    override fun getItemViewType(position: Int): Int {
        return when (diaryList[position].dataType) {
            // text
            0 -> {
                0
            }

            // image
            1 -> {
                1
            }

            // video
            2 -> {
                2
            }

            // audio
            3 -> {
                3
            }

            else -> {
                -1
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: DiaryViewHolder, position: Int) {
        val currentItem = diaryList[holder.adapterPosition]
        when (currentItem.dataType) {
            // text
            0 -> {
                holder.textBinding?.edtCreateNewContent?.setText(diaryList[holder.adapterPosition].content)

                // Acts only on gaining focus: it records the field and its position, then tells
                // the listener which row is focused.
                holder.textBinding?.edtCreateNewContent?.onFocusChangeListener =
                    View.OnFocusChangeListener { view, isEditTextFocused ->

                        if (isEditTextFocused) {
                            focusedEditText = holder.textBinding?.edtCreateNewContent
                            focusedPosition = holder.adapterPosition
                            focusedPosition?.let { textFocusListener.onTextFocused(it) }
                        }
                    }

                // set text color to selected color
                holder.textBinding?.edtCreateNewContent?.setTextColor(textColor)
                holder.textBinding?.edtCreateNewContent?.setHintTextColor(textColor)

                // Font flags are checked in this order and the first true one wins. If none is
                // set, the default Outfit font replaces any font left from a recycled row.
                if (diaryList[position].isOutfit) { //set selected font in editText field
                    holder.textBinding?.edtCreateNewContent?.typeface =
                        ResourcesCompat.getFont(context, R.font.regular)
                } else if (diaryList[position].isUbuntu) {
                    holder.textBinding?.edtCreateNewContent?.typeface =
                        ResourcesCompat.getFont(context, R.font.ubuntu_regular)
                } else if (diaryList[position].isRoboto) {
                    holder.textBinding?.edtCreateNewContent?.typeface =
                        ResourcesCompat.getFont(context, R.font.roboto_regular)
                } else if (diaryList[position].isTangerine) {
                    holder.textBinding?.edtCreateNewContent?.typeface =
                        ResourcesCompat.getFont(context, R.font.tangerine_regular)
                } else if (diaryList[position].isIndieFlower) {
                    holder.textBinding?.edtCreateNewContent?.typeface =
                        ResourcesCompat.getFont(context, R.font.indie_flower_regular)
                } else {
                    holder.textBinding?.edtCreateNewContent?.typeface =
                        ResourcesCompat.getFont(context, R.font.regular)
                }

                // set text alignment
                if (diaryList[position].isGravityEnd) {
                    // End wins over center when both flags are set, and start is the fallback, so
                    // a recycled row never keeps an older alignment.
                    holder.textBinding?.edtCreateNewContent?.gravity =
                        Gravity.END
                } else if (diaryList[position].isGravityCenter) {
                    holder.textBinding?.edtCreateNewContent?.gravity =
                        Gravity.CENTER // Center
                } else {
                    holder.textBinding?.edtCreateNewContent?.gravity =
                        Gravity.START
                }

                // reset text style
                holder.textBinding?.edtCreateNewContent?.setTypeface(
                    holder.textBinding?.edtCreateNewContent?.typeface,
                    Typeface.NORMAL
                )

                // Both the bold and italic style and the paint flag reset sit inside this check. A
                // blank field stays NORMAL and keeps whatever underline or strike flags its view
                // already had.
                if (!holder.textBinding?.edtCreateNewContent?.text.isNullOrBlank()) {
                    // Italic is checked first, so italic with bold gives BOLD_ITALIC, italic alone
                    // gives ITALIC, bold alone gives BOLD, and neither leaves the NORMAL set just
                    // above.
                    if (diaryList[position].isItalic) {
                        if (!diaryList[position].isBold) {
                            // The base typeface passed in is the font chosen above, so the style
                            // is applied on top of that font rather than the system default.
                            holder.textBinding?.edtCreateNewContent?.setTypeface(
                                holder.textBinding?.edtCreateNewContent?.typeface,
                                Typeface.ITALIC
                            )
                        } else {
                            // set bold italic in editText field
                            holder.textBinding?.edtCreateNewContent?.setTypeface(
                                holder.textBinding?.edtCreateNewContent?.typeface,
                                Typeface.BOLD_ITALIC
                            )
                        }
                    } else if (diaryList[position].isBold) {
                        if (!diaryList[position].isItalic) {
                            holder.textBinding?.edtCreateNewContent?.setTypeface(
                                holder.textBinding?.edtCreateNewContent?.typeface,
                                Typeface.BOLD
                            )
                        } else {
                            // set bold italic in editText field
                            holder.textBinding?.edtCreateNewContent?.setTypeface(
                                holder.textBinding?.edtCreateNewContent?.typeface,
                                Typeface.BOLD_ITALIC
                            )
                        }
                    }

                    // reset line or border from selected text; other paint flags such as
                    // anti-aliasing stay
                    holder.textBinding?.edtCreateNewContent?.let {
                        it.paintFlags = it.paintFlags and (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG).inv()
                    }

                    // set line or border from selected text
                    if (diaryList[position].isUnderline && diaryList[position].isStrikethrough) {
                        holder.textBinding?.edtCreateNewContent?.let {
                            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    } else if (diaryList[position].isUnderline) {
                        holder.textBinding?.edtCreateNewContent?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
                    } else if (diaryList[position].isStrikethrough) {
                        holder.textBinding?.edtCreateNewContent?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
                    }
                }

                // Each edit writes the field's text back into diaryList at the holder's current
                // adapter position, so the list holds the latest text. A null text is stored as
                // "". The watcher of an earlier bind, kept in the field's tag, is removed first.
                (holder.textBinding?.edtCreateNewContent?.tag as? TextWatcher)?.let {
                    holder.textBinding?.edtCreateNewContent?.removeTextChangedListener(it)
                }
                val textWatcher = object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence, start: Int, before: Int, count: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable) {
                        // The position is read when the edit happens, not at bind time, so the
                        // text lands on the item this holder shows now even after rows above it
                        // have moved.
                        diaryList[holder.adapterPosition].content =
                            holder.textBinding?.edtCreateNewContent?.text?.toString() ?: ""
                    }
                }
                // The tag stores this watcher so the next bind of the same view can find and
                // remove it. Without it, watchers would pile up and each would write to the list.
                holder.textBinding?.edtCreateNewContent?.tag = textWatcher
                holder.textBinding?.edtCreateNewContent?.addTextChangedListener(textWatcher)
            }

            // image
            1 -> {
                holder.imageBinding?.let {
                    // Glide loads the image value into the view. Because this runs on every bind,
                    // a recycled image row shows the new item's picture.
                    Glide.with(context).load(diaryList[holder.adapterPosition].image)
                        .into(it.ivAddNoteImage)
                }

                // The click reports the bind-time position, so a row that moves without being
                // bound again reports its old index.
                holder.imageBinding?.ivAddNoteImage?.setOnClickListener {
                    onImageClicked(position, it)
                }
                holder.imageBinding?.ivRemoveImageItem?.setOnClickListener {
                    onImageRemoveClicked(position, it)
                }
            }

            // video
            2 -> {
                holder.videoBinding?.let {
                    // The video thumbnail is loaded by Glide from the item's video value, in the
                    // same way image rows load theirs.
                    Glide.with(context).load(diaryList[holder.adapterPosition].video)
                        .into(it.ivAddNoteVideo)
                }
                // Shows "00" when getDurationText returns null.
                holder.videoBinding?.ivVideoDuration?.text =
                    MediaUtils.getDurationText(context, diaryList[position].video) ?: "00"
                holder.videoBinding?.ivAddNoteVideo?.setOnClickListener {
                    onVideoClicked(position, it)
                }
                holder.videoBinding?.ivRemoveVideoItem?.setOnClickListener {
                    onVideoRemoveClicked(position, it)
                }
            }

            // audio
            3 -> {
                // The audio value is parsed as a Uri to get a display name, while the duration
                // helpers below take the raw string.
                holder.audioBinding?.tvRecordedAudioName?.text =
                    MediaUtils.getFileName(context, Uri.parse(diaryList[position].audio))
                // Shows "00" when getDurationText returns null.
                holder.audioBinding?.tvFinishRecordingTime?.text =
                    MediaUtils.getDurationText(context, diaryList[position].audio) ?: "00"
                // Disabled so the user cannot drag it; progress changes only from this bind code.
                holder.audioBinding?.wfSeekbarDiary?.isEnabled = false
                holder.audioBinding?.wfSeekbarDiary?.sampleFrom = diaryList[position].audio
                // The seekbar range comes from getDuration. The default progress is half of it,
                // so a max of 200 shows 100 until the playback state below overrides it.
                holder.audioBinding?.wfSeekbarDiary?.maxProgress =
                    MediaUtils.getDuration(diaryList[position].audio)
                holder.audioBinding?.wfSeekbarDiary?.maxProgress?.let { maxProgress ->
                    holder.audioBinding?.wfSeekbarDiary?.progress = maxProgress / 2F
                }

                // When playback is off, every row shows 0 and "0:00". When it is on and
                // savedProgress is set, only the playing row shows it: with savedProgress 42 and
                // playingPosition 3, row 3 shows progress 42 and formatTime(42), and the other
                // rows reset. When it is on but savedProgress is null, the half-of-max default
                // stays.
                if (isPlaying) {
                    if (savedProgress != null) {
                        if (holder.adapterPosition == playingPosition) {
                            holder.audioBinding?.wfSeekbarDiary?.progress =
                                savedProgress?.toFloat() ?: 0F
                            holder.audioBinding?.tvStartRecordingTime?.text =
                                savedProgress?.let { progress ->
                                    MediaUtils.formatTime(progress)
                                }

                        } else {
                            holder.audioBinding?.wfSeekbarDiary?.progress = 0F
                            holder.audioBinding?.tvStartRecordingTime?.text = "0:00"
                        }
                    }
                } else {
                    holder.audioBinding?.wfSeekbarDiary?.progress = 0F
                    holder.audioBinding?.tvStartRecordingTime?.text = "0:00"
                }

                //set play button icons
                if (isPlaying && playingPosition == position) {
                    holder.audioBinding?.ivPlayRecordedAudio?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, com.evmerel.digitaldiary.R.drawable.ic_pause_recorded_audio
                        )
                    )
                } else {
                    holder.audioBinding?.ivPlayRecordedAudio?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, com.evmerel.digitaldiary.R.drawable.ic_play_recorded_audio
                        )
                    )
                }

                // The holder is passed so the handler can change this row's icon at once, without
                // waiting for a rebind.
                holder.audioBinding?.ivPlayRecordedAudio?.setOnClickListener {
                    onPlayButtonClicked(holder, position, it)
                }
                holder.audioBinding?.ivRemoveAudioItem?.setOnClickListener {
                    // Removal is left to the listener. This adapter neither edits the list nor
                    // notifies for it here.
                    onAudioRemoveClicked(position, it)
                }
            }

            else -> {}
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiaryViewHolder {
        // viewType comes from getItemViewType. The -1 case falls to the text layout, so every
        // holder gets some binding.
        return when (viewType) {
            // text
            0 -> {
                ItemAddNewEditTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).run { DiaryViewHolder(this) }
            }

            // image
            1 -> {
                ItemAddNewImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).run { DiaryViewHolder(this) }
            }

            // video
            2 -> {
                ItemAddNewVideoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).run { DiaryViewHolder(this) }
            }

            // audio
            3 -> {
                ItemAddNewAudioBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).run { DiaryViewHolder(this) }
            }

            else -> {
                ItemAddNewEditTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).run { DiaryViewHolder(this) }
            }
        }
    }

    /**
     * Forwards the bind-time position only; updating the list and notifying the adapter are the
     * listener's job.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onAudioRemoveClicked(position: Int, view: View) {
        // remove audio item
        onClickListenerForPreview.onAudioRemove(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onPlayButtonClicked(holder: DiaryViewHolder, position: Int, view: View?) {

        // One isPlaying flag covers the whole adapter. Only the playing row's button reports a
        // pause; another row's button starts that row. playingPosition changes only when playback
        // starts, and the row it leaves is redrawn with the play icon.
        if (isPlaying && playingPosition == position) {
            //stop audio
            isPlaying = false
            // The icon is changed directly for immediate feedback. playingPosition stays the same,
            // so a later click on this row takes the play path and resumes it.
            holder.audioBinding?.ivPlayRecordedAudio?.setImageDrawable(
                ContextCompat.getDrawable(context, com.evmerel.digitaldiary.R.drawable.ic_play_recorded_audio)
            )
            playListener.onPlayPause(position, isPlaying)

        } else {
            //play audio
            isPlaying = true
            holder.audioBinding?.ivPlayRecordedAudio?.setImageDrawable(
                ContextCompat.getDrawable(context, com.evmerel.digitaldiary.R.drawable.ic_pause_recorded_audio)
            )
            // Only savedProgress exactly 0 starts a fresh playback. A null value or any other
            // number goes to onPlayPause with isPlaying true, which resumes; this method does not
            // change savedProgress.
            if (savedProgress == 0) {//first time play
                playListener.onStartPlaying(position)
            } else {
                playListener.onPlayPause(position, isPlaying) //resume or pause
            }
            // The old row is notified before playingPosition moves, and its rebind runs later
            // against the new value. For example, moving from row 2 to row 5 rebinds row 2 with
            // the play icon. Resuming row 5 notifies row 5 itself, which rebinds with pause.
            playingPosition?.let { notifyItemChanged(it) }
            playingPosition = position
        }
    }

    /**
     * Forwards the bind-time position for the listener to open a preview.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onImageClicked(position: Int, view: View) {
        //Preview of image
        onClickListenerForPreview.onImagePreview(position)
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun  onImageRemoveClicked(position: Int, view: View) {
        // Forwards the bind-time position; the listener removes the image and refreshes the
        // adapter.
        onClickListenerForPreview.onImageRemove(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onVideoClicked(position: Int, view: View) {
        //Preview of video
        onClickListenerForPreview.onVideoPreview(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onVideoRemoveClicked(position: Int, view: View) {
        // Forwards the bind-time position; the listener handles removing the video and notifying
        // the adapter.
        onClickListenerForPreview.onVideoRemove(position)
    }


}
