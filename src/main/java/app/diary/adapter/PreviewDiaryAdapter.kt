/*
 * Shows a diary entry's items read-only in a RecyclerView, with one row per FilesModel chosen by
 * its dataType: text, image, video or audio. getItemViewType passes dataType on,
 * onCreateViewHolder inflates the matching binding into a PreviewViewHolder, and onBindViewHolder
 * fills whichever binding that holder carries and hides each remove icon. Image and video taps go
 * to the PreviewClickListener with the row position. Audio rows share playing, playingPosition and
 * playbackPosition across the whole list, so the bind code gives only the current row the pause
 * icon and live progress, and taps call AudioPlayListener to start, pause or switch clips. Nothing
 * here writes playbackPosition, so progress only appears after it is set from outside and the row
 * is rebound.
 */
package app.diary.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAddNewAudioBinding
import app.binding.ItemAddNewImageBinding
import app.binding.ItemAddNewVideoBinding
import app.binding.TextItemBinding
import app.listener.AudioPlayListener
import app.listener.PreviewClickListener
import app.ui.MediaUtils
import com.bumptech.glide.Glide
import com.evmerel.digitaldiary.datalayers.model.FilesModel
import com.module.R

class PreviewDiaryAdapter(
    private val context: Context,
    lstPreviewDiary: ArrayList<FilesModel>,
    private val audioPlayListener: AudioPlayListener,
    private val onClickListenerForPreview: PreviewClickListener
) : RecyclerView.Adapter<PreviewDiaryAdapter.PreviewViewHolder>() {

    /**
     * The list that every bind and getItemCount read. It is the caller's list, held by reference
     * rather than copied.
     */
    private var diaryItems: ArrayList<FilesModel>
    /**
     * Playback point of the current clip, used as the seek-bar progress and as the
     * MediaUtils.formatTime input for that row. This class never writes it, so it stays 0 until it
     * is set from outside.
     */
    var playbackPosition = 0
    /**
     * True while a clip plays. The audio play button flips it, and every audio bind reads it to
     * pick the icon and progress.
     */
    var playing = false
    /**
     * Position of the row whose clip is current, null until the first play tap. The button handler
     * also treats -1 as no current row, a value that is only set from outside.
     */
    var playingPosition: Int? = null
    /**
     * Default font for text rows, set before the item's font flags. The first of those flags that
     * is true replaces it.
     */
    var typeface: Typeface? = ResourcesCompat.getFont(context, R.font.regular)
    /**
     * Text colour for every text row; no item flag changes it.
     */
    var textColor = ContextCompat.getColor(context, R.color.heather)

    init {
        diaryItems = lstPreviewDiary
    }

    /**
     * Swaps the list reference only. It makes no notify call, so rows already bound keep their old
     * content until the adapter is told to rebind.
     */
    fun setItems(lstPreviewDiary: ArrayList<FilesModel>) {
        diaryItems = lstPreviewDiary
    }

    /**
     * Holds one of four bindings, set by whichever constructor built it, while the other three
     * stay null. Bind code reaches the right views through the non-null one, and safe calls on the
     * null ones do nothing.
     */
    class PreviewViewHolder : RecyclerView.ViewHolder {
        var textBinding: TextItemBinding? = null
            private set
        var imageBinding: ItemAddNewImageBinding? = null
            private set
        var videoBinding: ItemAddNewVideoBinding? = null
            private set
        var audioBinding: ItemAddNewAudioBinding? = null
            private set

        constructor(binding: TextItemBinding) : super(binding.root) {
            textBinding = binding
        }

        constructor(binding: ItemAddNewImageBinding) : super(binding.root) {
            imageBinding = binding
        }

        constructor(binding: ItemAddNewVideoBinding) : super(binding.root) {
            videoBinding = binding
        }

        constructor(binding: ItemAddNewAudioBinding) : super(binding.root) {
            audioBinding = binding
        }
    }

    // 0 = text, 1 = image, 2 = video, 3 = audio
    override fun getItemViewType(position: Int): Int {
        // Passes dataType straight through for 0 to 3 and maps any other value to -1.
        // onCreateViewHolder's else branch then gives -1 a text layout.
        val viewType : Int
        when (diaryItems[position].dataType) {
            0 -> {
                viewType = 0
            }
            1 -> {
                viewType = 1
            }
            2 -> {
                viewType = 2
            }
            3 -> {
                viewType = 3
            }
            else -> {
                viewType = -1
            }
        }
        return viewType
    }

    /**
     * Inflates with attachToParent false, since RecyclerView attaches the row itself. Types 0 and
     * -1 both end in the else branch and get a TextItemBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        return when (viewType) {
            1 -> {
                val addNewImageBinding =
                    ItemAddNewImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PreviewViewHolder(addNewImageBinding)
            }
            2 -> {
                val addNewVideoBinding =
                    ItemAddNewVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PreviewViewHolder(addNewVideoBinding)
            }
            3 -> {
                val addNewAudioBinding =
                    ItemAddNewAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PreviewViewHolder(addNewAudioBinding)
            }
            else -> {
                val textItemBinding =
                    TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PreviewViewHolder(textItemBinding)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        // Branches on the same dataType as getItemViewType, so the holder reaching each branch
        // carries the binding that branch uses. A dataType outside 0 to 3 matches no branch, and
        // its row is left as it was inflated or recycled.
        when (diaryItems[position].dataType) {
            1 -> {
                holder.imageBinding?.let { binding ->
                    Glide.with(context).load(diaryItems[position].image)
                        .into(binding.ivAddNoteImage)
                }
                // The remove icon is hidden because this is a preview. The tap passes position as
                // captured when the row was bound.
                holder.imageBinding?.ivRemoveImageItem?.visibility = View.GONE
                holder.imageBinding?.ivAddNoteImage?.setOnClickListener {
                    onClickListenerForPreview.onImagePreview(position)
                }
            }
            2 -> {
                holder.videoBinding?.let {
                    Glide.with(context).load(diaryItems[position].video).into(it.ivAddNoteVideo)
                }
                // Duration text from MediaUtils, or "00" when that returns null.
                holder.videoBinding?.ivVideoDuration?.text =
                    MediaUtils.getDurationText(context, diaryItems[position].video) ?: "00"
                holder.videoBinding?.ivRemoveVideoItem?.visibility = View.GONE
                holder.videoBinding?.ivAddNoteVideo?.setOnClickListener {
                    onClickListenerForPreview.onVideoPreview(position)
                }
            }
            3 -> {

                // The name comes from the audio string parsed as a Uri. The end time uses the same
                // "00" fallback as video.
                holder.audioBinding?.tvRecordedAudioName?.text =
                    MediaUtils.getFileName(
                        context,
                        Uri.parse(diaryItems[position].audio)
                    )

                holder.audioBinding?.tvFinishRecordingTime?.text =
                    MediaUtils.getDurationText(context, diaryItems[position].audio) ?: "00"

                // The seek bar is shown but can't be dragged. Its waveform comes from the audio
                // file and its maximum from MediaUtils.getDuration, and playbackPosition is later
                // drawn against that maximum.
                holder.audioBinding?.wfSeekbarDiary?.isEnabled = false
                holder.audioBinding?.ivRemoveAudioItem?.visibility = View.GONE
                holder.audioBinding?.wfSeekbarDiary?.setSampleFrom(diaryItems[position].audio)

                holder.audioBinding?.wfSeekbarDiary?.setMaxProgress(
                    MediaUtils.getDuration(
                        diaryItems[position].audio
                    )
                )

                holder.audioBinding?.wfSeekbarDiary?.maxProgress?.let {
                    holder.audioBinding?.wfSeekbarDiary?.setProgress(it / 2f)
                }

                // Only the current row shows playbackPosition while playing. Every other row
                // resets to 0 and "0:00", which also clears values left on a recycled view.
                if (playing && (holder.adapterPosition == playingPosition)) {
                    holder.audioBinding?.wfSeekbarDiary?.progress =
                        playbackPosition.toFloat()
                    holder.audioBinding?.tvStartRecordingTime?.text =
                        MediaUtils.formatTime(playbackPosition)
                } else {
                    holder.audioBinding?.wfSeekbarDiary?.progress = 0f
                    holder.audioBinding?.tvStartRecordingTime?.text = "0:00"
                }
                // The pause icon shows only when playing is true and playingPosition equals this
                // row. For example, playing = true with playingPosition = 2 gives pause on row 2
                // and play on every other row.
                if (!playing || playingPosition == null || (playingPosition != position)) {
                    holder.audioBinding?.ivPlayRecordedAudio?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            com.evmerel.digitaldiary.R.drawable.ic_play_recorded_audio
                        )
                    )
                } else {
                    holder.audioBinding?.ivPlayRecordedAudio?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            com.evmerel.digitaldiary.R.drawable.ic_pause_recorded_audio
                        )
                    )
                }

                // Only the row that is playing takes the pause branch. Tapping another row while
                // audio plays starts that row instead.
                holder.audioBinding?.ivPlayRecordedAudio?.setOnClickListener {
                    // Pause branch: clears playing, shows the play icon and reports
                    // onPlayPause(position, false). playingPosition is kept, so a later tap on
                    // this row resumes through onPlayPause.
                    if (playing && playingPosition == position) {
                        playing = false
                        holder.audioBinding?.ivPlayRecordedAudio?.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                com.evmerel.digitaldiary.R.drawable.ic_play_recorded_audio
                            )
                        )
                        audioPlayListener.onPlayPause(position, playing)
                    } else {
                        // Play branch: playing is set first, so onPlayPause below receives true.
                        // The icon is changed directly on this holder without a rebind.
                        playing = true
                        holder.audioBinding?.ivPlayRecordedAudio?.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                com.evmerel.digitaldiary.R.drawable.ic_pause_recorded_audio
                            )
                        )


                        // With no row current (none yet, or -1 once a clip ended or the screen
                        // left) playback starts afresh. Otherwise onPlayPause with playing = true
                        // resumes this row, or stops the current row's clip and starts this one.
                        if (playingPosition == null || playingPosition == -1) {
                            audioPlayListener.onStartPlaying(position)
                        } else {
                            audioPlayListener.onPlayPause(position, playing)
                        }

                        // Recorded after the listener call, so during that call this adapter still
                        // holds the previous row while the listener gets the new one as its
                        // argument.
                        playingPosition = position
                    }

                }
                holder.audioBinding?.ivRemoveAudioItem?.setOnClickListener {
                    onClickListenerForPreview.onAudioRemove(position)
                }
            }
            0 -> {
                // Content, default font and colour are set first, so a recycled view starts from
                // these defaults before the item's flags apply.
                holder.textBinding?.tvContent?.text = diaryItems[position].content
                holder.textBinding?.tvContent?.typeface = typeface
                holder.textBinding?.tvContent?.setTextColor(textColor)
                // The first true font flag wins in the order written; for example, isUbuntu and
                // isRoboto both true give Ubuntu. With none true, the default typeface stays.
                when {
                    diaryItems[position].isOutfit -> {
                        holder.textBinding?.tvContent?.typeface =
                            ResourcesCompat.getFont(context, R.font.regular)
                    }
                    diaryItems[position].isUbuntu -> {
                        holder.textBinding?.tvContent?.typeface =
                            ResourcesCompat.getFont(context, R.font.ubuntu_regular)
                    }
                    diaryItems[position].isRoboto -> {
                        holder.textBinding?.tvContent?.typeface =
                            ResourcesCompat.getFont(context, R.font.roboto_regular)
                    }
                    diaryItems[position].isTangerine -> {
                        holder.textBinding?.tvContent?.typeface =
                            ResourcesCompat.getFont(context, R.font.tangerine_regular)
                    }
                    diaryItems[position].isIndieFlower -> {
                        holder.textBinding?.tvContent?.typeface =
                            ResourcesCompat.getFont(context, R.font.indie_flower_regular)
                    }
                }

                when {
                    // isGravityEnd beats isGravityCenter, and with neither the text goes to START,
                    // so a recycled view never keeps an old alignment.
                    diaryItems[position].isGravityEnd -> {
                        holder.textBinding?.tvContent?.gravity = Gravity.END
                    }
                    diaryItems[position].isGravityCenter -> {
                        holder.textBinding?.tvContent?.gravity = Gravity.CENTER
                    }
                    else -> {
                        holder.textBinding?.tvContent?.gravity = Gravity.START
                    }
                }

                // Resets the style to NORMAL on the chosen font, so bold or italic from a recycled
                // row doesn't carry over before the flags below apply.
                holder.textBinding?.tvContent?.setTypeface(
                    holder.textBinding?.tvContent?.typeface,
                    Typeface.NORMAL
                )

                // Styles are applied only when there is visible text
                if (!holder.textBinding?.tvContent?.text.isNullOrBlank()) {

                    // isItalic with isBold gives BOLD_ITALIC, isItalic alone gives ITALIC and
                    // isBold alone gives BOLD. With neither, the NORMAL set above stays.
                    if (diaryItems[position].isItalic) {
                        if (!diaryItems[position].isBold) {
                            holder.textBinding?.tvContent?.setTypeface(
                                holder.textBinding?.tvContent?.typeface, Typeface.ITALIC
                            )
                        } else {
                            holder.textBinding?.tvContent?.setTypeface(
                                holder.textBinding?.tvContent?.typeface, Typeface.BOLD_ITALIC
                            )
                        }
                    } else if (diaryItems[position].isBold) {
                        if (!diaryItems[position].isItalic) {
                            holder.textBinding?.tvContent?.setTypeface(
                                holder.textBinding?.tvContent?.typeface, Typeface.BOLD
                            )
                        } else {
                            holder.textBinding?.tvContent?.setTypeface(
                                holder.textBinding?.tvContent?.typeface, Typeface.BOLD_ITALIC
                            )
                        }
                    }

                    // Clears underline and strikethrough left on a recycled view before this
                    // item's flags are set. The view's other paint flags, such as anti-aliasing,
                    // stay.
                    holder.textBinding?.tvContent?.let {
                        it.paintFlags = it.paintFlags and (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG).inv()
                    }
                    when {
                        // Both flags set both bits on top of the cleared flags, so a row marked
                        // underline and strikethrough draws both lines.
                        diaryItems[position].isUnderline && diaryItems[position].isStrikethrough -> {
                            holder.textBinding?.tvContent?.let {
                                it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                            }
                        }
                        diaryItems[position].isUnderline -> {
                            holder.textBinding?.tvContent?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
                        }
                        diaryItems[position].isStrikethrough -> {
                            holder.textBinding?.tvContent?.let {
                                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The count comes from the current list, so after setItems it reflects the new list at once.
     */
    override fun getItemCount(): Int {
        return diaryItems.size
    }
}
