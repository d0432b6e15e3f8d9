/*
 * Binds diary entries to calendar-style rows in a RecyclerView. Each row gets the entry's title, a
 * two-line date badge on one of six rotating backgrounds, the first text entry, and a strip of up
 * to three media previews followed by tags. The source list is held by reference and swapped by
 * setDiaryList, which does not notify, so callers must refresh the adapter themselves. Row taps go
 * to the DiaryClickListener with the position the row was bound at. Every row's content is rebuilt
 * on each bind because recycled holders still carry the views of the previous entry.
 */
package app.diary.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.listener.DiaryClickListener
import app.ui.MediaUtils
import com.bumptech.glide.Glide
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import com.evmerel.digitaldiary.datalayers.model.FilesModel
import app.binding.ItemAudioBinding
import app.binding.ItemDiaryCalendarViewBinding
import app.binding.ItemTagsBackgroundBinding
import java.io.File

class DiaryCalendarAdapter(
    private val context: Context,
    lstDiaryCalendar: ArrayList<DiaryDataModel>,
    private val listener: DiaryClickListener
) : RecyclerView.Adapter<DiaryCalendarAdapter.CalendarViewHolder>() {
    /**
     * Held by reference, not copied, so changes the caller makes to the same list show up at the
     * next bind or notify.
     */
    private var diaryList: ArrayList<DiaryDataModel>

    init {
        diaryList = lstDiaryCalendar
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        val binding: ItemDiaryCalendarViewBinding = ItemDiaryCalendarViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CalendarViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        holder.binding.title.text = diaryList[position].title
        // Needs a date of at least 11 characters or substring throws. Characters 0–1 go on the
        // first line and 3–10 on the second, dropping character 2, so "ab-cdefghij" becomes "ab"
        // then "cdefghij" on a new line.
        val dateText = diaryList[position].date.substring(0, 2) + "\n" +
            diaryList[position].date.substring(3, 11)
        val spannableString: SpannableString = SpannableString(dateText)
        // Enlarges only the first two characters, the top line, to 1.5 times the view's text size.
        spannableString.setSpan(
            RelativeSizeSpan(1.5f), 0, 2, 0
        )
        holder.binding.date.text = spannableString

        // Cycles the six badge backgrounds by position, e.g. position 7 gives 7 % 6 = 1 and
        // ic_item_date_2.
        when (position % 6) {
            0 -> holder.binding.date.background =
                ContextCompat.getDrawable(context, R.drawable.ic_item_date_1)

            1 -> holder.binding.date.background =
                ContextCompat.getDrawable(context, R.drawable.ic_item_date_2)

            2 -> holder.binding.date.background =
                ContextCompat.getDrawable(context, R.drawable.ic_item_date_3)

            3 -> holder.binding.date.background =
                ContextCompat.getDrawable(context, R.drawable.ic_item_date_4)

            4 -> holder.binding.date.background =
                ContextCompat.getDrawable(context, R.drawable.ic_item_date_5)

            else -> holder.binding.date.background =
                ContextCompat.getDrawable(context, R.drawable.ic_item_date_6)
        }

        // The container is emptied first so that previews and tags from the entry previously bound
        // to this holder do not pile up.
        holder.binding.container.removeAllViews()
        // Show the text of the first text entry
        holder.binding.content.text = ""
        // With the clearing above, a row whose entry has no dataType 0 item shows empty text
        // instead of the previous entry's text.
        if (diaryList[position].lstFilesModel != null) {
            diaryList[position].lstFilesModel
                ?.filter { file -> file.dataType == 0 }
                ?.take(1)
                ?.forEach { file ->
                    holder.binding.content.text = file.content
                }
        }
        // At most three media previews (image, video, audio)
        var mediaPreviewCount = 0
        if (diaryList[position].lstFilesModel != null) {
            // Media items are collected first so that the cap below counts only dataType 1, 2 and
            // 3 items, in list order.
            val mediaFiles: MutableList<FilesModel> = ArrayList()
            for (model in diaryList[position].lstFilesModel!!) {
                if (model.dataType == 1 || model.dataType == 2 || model.dataType == 3) {
                    mediaFiles.add(model)
                }
            }
            for (model in mediaFiles) {
                // The check comes before each add, so with five media files only the first three
                // in list order get a preview.
                if (mediaPreviewCount == 3) {
                    break
                }
                when (model.dataType) {
                        1, 2 -> {
                            val imageCardView = CardView(context)
                            val imageView = ImageView(context)
                            // Fixed 150 x 150 pixel thumbnail, center-cropped to fill the square.
                            imageView.layoutParams = LinearLayout.LayoutParams(150, 150)
                            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                            // dataType 1 reads its path from image and dataType 2 from video; both
                            // then go through the same Glide thumbnail.
                            val file = if (model.dataType == 1) {
                                File(model.image)
                            } else {
                                File(model.video)
                            }
                            // Glide loads asynchronously into imageView, so the picture may arrive
                            // after the row is already on screen.
                            Glide.with(context).load(file.absoluteFile).into(imageView)
                            imageCardView.radius = 10f
                            imageCardView.useCompatPadding = true
                            imageCardView.addView(imageView)
                            holder.binding.container.addView(imageCardView)
                            ++mediaPreviewCount
                        }

                        3 -> {
                            // Inflated without a parent, so the container gives the root default
                            // layout params when it is added.
                            val audioBinding = ItemAudioBinding.inflate(
                                LayoutInflater.from(context)
                            )
                            var duration = MediaUtils.getDurationText(
                                context, model.audio
                            )
                            // A null duration from MediaUtils is shown as "00".
                            if (duration == null) duration = "00"
                            audioBinding.durationText.text = duration
                            audioBinding.durationText.gravity = Gravity.CENTER_VERTICAL
                            holder.binding.container.addView(audioBinding.getRoot())
                            ++mediaPreviewCount
                        }
                    }
            }
        }
        // Tags fill the row until it holds more than three views
        if (diaryList[position].tags != null) {
            for (tag in diaryList[position].tags!!) {
                // The check runs before each add, so tags stop at four views in the row: with no
                // media, four tags; with three previews, one tag; with two previews and five tags,
                // tags go in at counts 2 and 3.
                if (holder.binding.container.childCount > 3) {
                    break
                }
                val tagBinding = ItemTagsBackgroundBinding.inflate(
                    LayoutInflater.from(context)
                )
                tagBinding.getRoot().gravity = Gravity.CENTER_VERTICAL
                tagBinding.tagsName.text = tag.diaryTag
                tagBinding.tagsName.gravity = Gravity.CENTER_VERTICAL
                holder.binding.container.addView(tagBinding.getRoot())
            }
        }

        // The position captured here is the one from this bind and is passed to the listener
        // unchanged.
        holder.itemView.setOnClickListener { view: View? ->
            listener.onDiaryClick(
                position
            )
        }
    }

    override fun getItemCount(): Int {
        return diaryList.size
    }

    /**
     * Replaces the reference only; nothing is redrawn until the caller notifies the adapter.
     */
    fun setDiaryList(lstDiaryCalendar: ArrayList<DiaryDataModel>) {
        diaryList = lstDiaryCalendar
    }

    /**
     * Keeps the row binding so that bind reaches its views directly.
     */
    class CalendarViewHolder(val binding: ItemDiaryCalendarViewBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
