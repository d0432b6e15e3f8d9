package com.common.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list (until another layout manager is set) that shows an empty view while its
 * adapter holds no rows. setEmptyData fills the empty view's first image and first two texts.
 */
class CustomRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var emptyView: View? = null
    private var loading = false

    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    init {
        layoutManager = LinearLayoutManager(context)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        updateEmptyView()
    }

    fun setEmptyView(view: View?) {
        emptyView = view
        updateEmptyView()
    }

    /** While showLoading is true the empty view stays hidden (the rows are still coming). */
    fun setEmptyData(title: String, imageRes: Int, showLoading: Boolean) {
        setEmptyTexts(title, null, showLoading)
        (find(emptyView, ImageView::class.java).firstOrNull() as ImageView?)?.setImageResource(imageRes)
    }

    fun setEmptyData(title: String, message: String, showLoading: Boolean) {
        setEmptyTexts(title, message, showLoading)
    }

    fun setGrid(spanCount: Int) {
        layoutManager = WrapContentGridLayoutManager(context, spanCount, VERTICAL)
    }

    private fun setEmptyTexts(title: String, message: String?, showLoading: Boolean) {
        loading = showLoading
        val texts = find(emptyView, TextView::class.java)
        (texts.getOrNull(0) as TextView?)?.text = title
        if (message != null) (texts.getOrNull(1) as TextView?)?.text = message
        updateEmptyView()
    }

    private fun updateEmptyView() {
        val empty = !loading && (adapter?.itemCount ?: 0) == 0
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /** The views of the given type in view and its descendants, in layout order. */
    private fun find(view: View?, type: Class<out View>): List<View> = when {
        view == null -> emptyList()
        type.isInstance(view) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), type) }
        else -> emptyList()
    }
}
