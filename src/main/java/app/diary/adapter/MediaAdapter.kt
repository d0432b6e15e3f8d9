/*
 * Feeds a RecyclerView from a flat list that mixes item kinds, choosing each row's view type from
 * the runtime class of the item at that position. Title rows reuse TextItemBinding. Media cells
 * are built in code as square frames that stack an image, an audio label and a play icon, and
 * onBindViewHolder shows the right ones for the file's dataType. Taps reach the listener with the
 * holder's current adapter position, so the caller maps them back into mediaList.
 */
package app.diary.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextItemBinding
import app.ui.MediaUtils
import com.bumptech.glide.Glide
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import com.evmerel.digitaldiary.datalayers.model.FilesModel
import com.evmerel.digitaldiary.datalayers.model.MediaDataModel
import listeners.MediaItemClickListener

/**
 * The media gallery: per diary a title row (DiaryDataModel), one square cell per image, video or
 * audio file (FilesModel), and a spacer row (plain MediaDataModel). A tap on a cell reports its
 * position.
 */
class MediaAdapter(
    private val context: Context,
    private val mediaList: ArrayList<MediaDataModel>,
    private val listener: MediaItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class HeaderHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the three child views found at creation, so binding needs no lookups.
     */
    private class CellHolder(cell: SquareFrame, val image: ImageView, val play: ImageView, val name: TextView) :
        RecyclerView.ViewHolder(cell)

    private class FooterHolder(view: View) : RecyclerView.ViewHolder(view)

    /** As tall as it is wide. */
    private class SquareFrame(context: Context) : FrameLayout(context) {
        /**
         * Measures the height with the width spec, so a 120 px column yields a cell 120 px tall.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    /**
     * The subtype checks come first; any other MediaDataModel, including a plain one, falls to
     * FOOTER.
     */
    override fun getItemViewType(position: Int): Int = when (mediaList[position]) {
        is DiaryDataModel -> HEADER
        is FilesModel -> CELL
        else -> FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val density = parent.resources.displayMetrics.density
        return when (viewType) {
            HEADER -> HeaderHolder(TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            CELL -> {
                val cell = SquareFrame(parent.context)
                // 2 dp of padding, for example 6 px at density 3, leaves a gap between
                // neighbouring cells.
                val padding = (2 * density).toInt()
                cell.setPadding(padding, padding, padding, padding)
                val image = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
                val play = ImageView(parent.context).apply { setImageResource(android.R.drawable.ic_media_play) }
                val name = TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE)
                    setBackgroundColor(AUDIO_COLOR)
                    maxLines = 3
                }
                val match = FrameLayout.LayoutParams.MATCH_PARENT
                cell.addView(image, FrameLayout.LayoutParams(match, match))
                // The label covers the same area as the image, and binding shows only one of them.
                cell.addView(name, FrameLayout.LayoutParams(match, match))
                // Added last, so the 32 dp play icon draws above both and sits centred in the
                // cell.
                cell.addView(play, FrameLayout.LayoutParams((32 * density).toInt(), (32 * density).toInt(), Gravity.CENTER))
                CellHolder(cell, image, play, name)
            }
            else -> FooterHolder(View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (16 * density).toInt())
            })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mediaList[position]
        if (holder is HeaderHolder && item is DiaryDataModel) {
            holder.binding.tvContent.text = item.title
            holder.binding.tvContent.setTypeface(holder.binding.tvContent.typeface, Typeface.BOLD)
        } else if (holder is CellHolder && item is FilesModel) {
            // dataType 3 shows the file name on the coloured label instead of the image. 2 adds
            // the play icon, 1 loads item.image, and any other value loads item.video without a
            // play icon.
            val audio = item.dataType == 3
            holder.image.visibility = if (audio) View.GONE else View.VISIBLE
            holder.name.visibility = if (audio) View.VISIBLE else View.GONE
            holder.play.visibility = if (item.dataType == 2) View.VISIBLE else View.GONE
            if (audio) {
                holder.name.text = MediaUtils.getFileName(context, Uri.parse(item.audio))
            } else {
                // Glide clears the previous request on this ImageView, so a recycled cell does not
                // show a late image from its old item.
                Glide.with(context).load(if (item.dataType == 1) item.image else item.video).into(holder.image)
            }
            // The position is read at tap time rather than captured here, so the reported position
            // follows inserts and moves made after binding.
            holder.itemView.setOnClickListener { listener.onItemClick(holder.adapterPosition) }
        }
    }

    override fun getItemCount(): Int = mediaList.size

    private companion object {
        const val HEADER = 0
        const val CELL = 1
        const val FOOTER = 2
        const val AUDIO_COLOR = 0xFF5C6BC0.toInt()
    }
}
