/*
 * Shows diary entries as a horizontally scrolling list of cards in a RecyclerView. Each card gets
 * the entry's title, its date split over two lines with the first two characters enlarged, and an
 * image and date background picked by position from six drawable pairs. When attached, the adapter
 * adds a snap helper and a scroll listener, so scrolling settles on one card and the cards around
 * it shrink. Taps go back to the listener as the row's index in the current list.
 */
package app.diary.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.DiaryItemBinding
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import app.listener.DiaryClickListener

/**
 * The list reference can be swapped through setDiaryDataList, and getItemCount and binding always
 * read the current reference.
 */
class DiaryAdapter(private val context: Context, private var lstDiaryData: ArrayList<DiaryDataModel>, private val listener: DiaryClickListener) : RecyclerView.Adapter<DiaryAdapter.DiaryViewHolder>() {

    // Shrinks children the farther their centre is from the horizontal centre of the list.
    class ScaleOnScrollListener(private val distanceFraction: Float, private val scaleDelta: Float) : RecyclerView.OnScrollListener() {

        /**
         * The layout manager must already be set, because the non-null assertion throws otherwise.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager!!
            val parentMidpoint = layoutManager.width / 2f
            val maxDistance = parentMidpoint * distanceFraction
            for (i in 0 until layoutManager.childCount) {
                val child = layoutManager.getChildAt(i)
                val childMidpoint = (layoutManager.getDecoratedRight(child!!) + layoutManager.getDecoratedLeft(
                    child))/2f
                // The distance is capped at maxDistance, so every child beyond half the half-width gets the
                // same minimum scale.
                val distance = Math.min(maxDistance, Math.abs(parentMidpoint - childMidpoint))
                // Scale runs linearly from 1 at the centre down to 1 - scaleDelta at maxDistance. With a
                // 1000 px list and the values set below, maxDistance is 250, so a child 125 px off centre
                // gets 0.925 and one 250 px or more off centre gets 0.85.
                val scale = 1 + -scaleDelta * distance / maxDistance
                child.scaleX = scale
                child.scaleY = scale
            }
        }
    }

    /**
     * The holder keeps the inflated binding so binding can reach the views without looking them
     * up.
     */
    class DiaryViewHolder(val binding: DiaryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: DiaryViewHolder, position: Int) {
        holder.binding.tvTitle.text = lstDiaryData[position].title

        // Day on the first line, the rest of the date below it.
        val dateText = try {
            // For a date of at least 11 characters, characters 0–1 form the first line, character
            // 2 is dropped, and characters 3–10 form the second line. A shorter string makes
            // substring throw, and the date is then shown unchanged on one line.
            lstDiaryData[position].date.substring(0, 2) + "\n" + lstDiaryData[position].date.substring(
                3, 11)
        } catch (e: Exception) {
            lstDiaryData[position].date
        }

        val dateSpan = SpannableString(dateText)
        /**
         * Characters 0–1 are enlarged 1.5 times, which in the split case is the whole first line.
         */
        dateSpan.setSpan(RelativeSizeSpan(1.5f), 0, 2, 0)
        holder.binding.tvDate.text = dateSpan

        /**
         * The six pairs repeat in a cycle, so position 7 gives 7 % 6 = 1 and uses the second pair.
         * Each branch sets both drawables, so a recycled row never keeps the images of the row it
         * showed before.
         */
        when (position % 6) {
            0 -> {
                holder.binding.ivDiary.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_item_diary_1))
                holder.binding.tvDate.background = ContextCompat.getDrawable(context, R.drawable.ic_item_date_1)
            }

            1 -> {
                holder.binding.ivDiary.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_item_diary_2))
                holder.binding.tvDate.background = ContextCompat.getDrawable(context, R.drawable.ic_item_date_2)
            }

            2 -> {
                holder.binding.ivDiary.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_item_diary_3))
                holder.binding.tvDate.background = ContextCompat.getDrawable(context, R.drawable.ic_item_date_3)
            }

            3 -> {
                holder.binding.ivDiary.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_item_diary_4))
                holder.binding.tvDate.background = ContextCompat.getDrawable(context, R.drawable.ic_item_date_4)
            }

            4 -> {
                holder.binding.ivDiary.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_item_diary_5))
                holder.binding.tvDate.background = ContextCompat.getDrawable(context, R.drawable.ic_item_date_5)
            }

            5 -> {
                holder.binding.ivDiary.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_item_diary_6))
                holder.binding.tvDate.background = ContextCompat.getDrawable(context, R.drawable.ic_item_date_6)
            }

        }
        /**
         * The lambda captures the position given to this bind call, and that index is what the
         * listener receives.
         */
        holder.itemView.setOnClickListener {
            listener.onDiaryClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiaryViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view to itself.
        val binding = DiaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiaryViewHolder(binding)
    }

    fun setDiaryDataList(lstDiaryData: ArrayList<DiaryDataModel>) {
        this.lstDiaryData = lstDiaryData
    }

    override fun getItemCount(): Int {
        return lstDiaryData.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The snap helper moves the card nearest the centre into the centre when scrolling stops.
        // Together with the scale listener, this leaves that card at full size.
        LinearSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(ScaleOnScrollListener(0.5f, 0.15f))
    }

}
