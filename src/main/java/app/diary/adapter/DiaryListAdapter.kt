/*
 * Shows diary entries as colored cards in a searchable RecyclerView with a long-press selection
 * mode. Rows are drawn from filteredList, which starts empty, so nothing appears until
 * resetFilteredList copies diaryList in or a filter pass publishes its matches; getFilter builds
 * the matches off the main thread, and publishResults swaps the list and redraws. Each entry's
 * isSelected holds the selection, while the mode is read from and written to the shared AdPrefs
 * flags isMainMode and selectionLocked. Long press enters selection mode, later taps toggle rows,
 * and outside that mode a tap requests a preview by the entry's id.
 */
package app.diary.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.listener.DiaryClickListener
import app.ui.AdPrefs
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import app.binding.ItemAllDiaryDataBinding
import java.util.Locale

class DiaryListAdapter(
    private val context: Context,
    lstDiaryData: ArrayList<DiaryDataModel>,
    private val listener: DiaryClickListener
) : RecyclerView.Adapter<DiaryListAdapter.DiaryViewHolder>(), Filterable {
    /**
     * The full source list; filter passes and resetFilteredList take their entries from it.
     */
    private var diaryList: ArrayList<DiaryDataModel>
    /**
     * What the rows display; getItemCount uses its size, so the list shows no rows until it is
     * filled.
     */
    private var filteredList: ArrayList<DiaryDataModel> = ArrayList()

    init {
        diaryList = lstDiaryData
    }

    fun getDiaryList(): ArrayList<DiaryDataModel> {
        return diaryList
    }

    /**
     * Returns the live list, not a copy, so changes by the caller alter what the adapter shows.
     */
    fun getFilteredList(): ArrayList<DiaryDataModel> {
        return filteredList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiaryViewHolder {
        val binding = ItemAllDiaryDataBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DiaryViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: DiaryViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.binding.title.text = filteredList[position].title
        // Needs at least 11 characters: characters 0–1 go on the first line, 3–10 on the second,
        // and character 2 is dropped.
        val dateText = filteredList[position].date.substring(0, 2) + "\n" +
            filteredList[position].date.substring(3, 11)
        val spannableString: SpannableString = SpannableString(dateText)
        spannableString.setSpan(
            RelativeSizeSpan(1.5f), 0, 2, 0
        )
        holder.binding.date.text = spannableString

        // Picks one of six illustration and badge pairs by on-screen position, so colors follow
        // the filtered order: position 8 gives 8 % 6 = 2 and the _3 drawables.
        when (position % 6) {
            0 -> {
                holder.binding.image.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_item_all_diary_1)
                )
                holder.binding.date.background = ContextCompat.getDrawable(
                    context, R.drawable.ic_item_all_item_date_1
                )
            }

            1 -> {
                holder.binding.image.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_item_all_diary_2)
                )
                holder.binding.date.background = ContextCompat.getDrawable(
                    context, R.drawable.ic_item_all_item_date_2
                )
            }

            2 -> {
                holder.binding.image.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_item_all_diary_3)
                )
                holder.binding.date.background = ContextCompat.getDrawable(
                    context, R.drawable.ic_item_all_item_date_3
                )
            }

            3 -> {
                holder.binding.image.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_item_all_diary_4)
                )
                holder.binding.date.background = ContextCompat.getDrawable(
                    context, R.drawable.ic_item_all_item_date_4
                )
            }

            4 -> {
                holder.binding.image.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_item_all_diary_5)
                )
                holder.binding.date.background = ContextCompat.getDrawable(
                    context, R.drawable.ic_item_all_item_date_5
                )
            }

            else -> {
                holder.binding.image.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_item_all_diary_6)
                )
                holder.binding.date.background = ContextCompat.getDrawable(
                    context, R.drawable.ic_item_all_item_date_6
                )
            }
        }

        // Outside main mode each row shows the check icon matching isSelected and hides share with
        // INVISIBLE, which keeps its space; in main mode both checks are GONE.
        if (!AdPrefs.isMainMode) {
            if (filteredList[position].isSelected) {
                holder.binding.selectedCheck.visibility = View.VISIBLE
                holder.binding.unselectedCheck.visibility = View.INVISIBLE
            } else if (!filteredList[position].isSelected) {
                holder.binding.selectedCheck.visibility = View.INVISIBLE
                holder.binding.unselectedCheck.visibility = View.VISIBLE
            }
            holder.binding.shareButton.visibility = View.INVISIBLE
        } else {
            holder.binding.selectedCheck.visibility = View.GONE
            holder.binding.unselectedCheck.visibility = View.GONE
            holder.binding.shareButton.visibility = View.VISIBLE
        }

        // Long press only starts selection. From main mode it leaves main mode, marks this row,
        // reports it and redraws every row so all check icons appear; otherwise it does nothing.
        // Returning true consumes the press, so the click listener does not also fire.
        holder.itemView.setOnLongClickListener { view: View? ->
            if (!AdPrefs.selectionLocked) {
                if (AdPrefs.isMainMode) {
                    AdPrefs.isMainMode = false
                    filteredList[position].isSelected = true
                    // indexOf compares with equals and gives -1 if the entry is not in diaryList.
                    listener.onSelectionChanged(true, diaryList.indexOf(filteredList[position]))
                    notifyDataSetChanged()
                }
                AdPrefs.selectionLocked = false
            }

            true
        }

        // A tap toggles the row only when unlocked and outside main mode. Otherwise, including
        // when selectionLocked is set during selection mode, it asks for a preview, and an entry
        // with a null id gives no callback.
        holder.itemView.setOnClickListener { view: View? ->
            if (!AdPrefs.selectionLocked && !AdPrefs.isMainMode) {
                filteredList[position].isSelected = !filteredList[position].isSelected
                listener.onSelectionChanged(filteredList[position].isSelected, diaryList.indexOf(filteredList[position]))
                notifyDataSetChanged()
            } else {
                filteredList[position].id?.let { listener.onPreviewRequested(it.toInt()) }
            }
        }

        // Selection and the menu action report the row's position in diaryList.
        holder.binding.shareButton.setOnClickListener { view: View? ->
            listener.onItemAction(
                diaryList.indexOf(filteredList[position])
            )
        }
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    /**
     * Replaces the reference without notifying; publishResults pairs it with notifyDataSetChanged.
     */
    fun setFilteredList(filteredList: ArrayList<DiaryDataModel>) {
        this.filteredList = filteredList
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetFilteredList() {
        filteredList.clear()
        filteredList.addAll(diaryList)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on a worker thread, so the matches go into a new list and the displayed list is
             * only replaced in publishResults. Empty input gives the full list. Any other input is
             * trimmed and compared case-insensitively as a substring of the title or of any tag.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // A null query turns into the text "null" through Kotlin's nullable toString and
                // is searched as that word.
                val input = charSequence.toString()
                // This local list shadows the field, which the worker thread leaves alone.
                val filteredList = ArrayList<DiaryDataModel>()
                // Only a zero-length query takes this branch. Whitespace-only input goes to the
                // loop, trims to an empty needle that every title contains, and so also returns
                // all entries.
                if (input.isEmpty()) {
                    filteredList.addAll(diaryList)
                } else {
                    for (model in diaryList) {
                        if (model.title.lowercase(Locale.ROOT).trim()
                                .contains(input.lowercase(Locale.ROOT).trim())
                        ) {
                            filteredList.add(model)
                        }
                        // The contains check keeps each entry once, whether it matched by title or
                        // by several tags; with query "trip", tags "trip" and "road trip" add the
                        // entry a single time. The isBlank guard means blank input never matches
                        // by tag.
                        if (model.tags != null) {
                            for (tag in model.tags!!) {
                                if (!input.isBlank()
                                    && tag.diaryTag.lowercase(Locale.ROOT).trim()
                                        .contains(input.lowercase(Locale.ROOT).trim())
                                    && !filteredList.contains(model)
                                ) {
                                    filteredList.add(model)
                                }
                            }
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Swaps in the list built by performFiltering and redraws every row, since matches
                // can change anywhere in the list.
                setFilteredList(filterResults?.values as ArrayList<DiaryDataModel>)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Keeps the row binding so that bind reaches its views directly.
     */
    class DiaryViewHolder(val binding: ItemAllDiaryDataBinding) :
        RecyclerView.ViewHolder(binding.root)
}
