/*
 * Lists the media files of every diary in a grid, grouped under each diary, and opens that diary's
 * preview when a row is tapped. onCreate inflates the view binding and sets it as the content view
 * before init, which gets the database and wires the toolbar, click listener, adapter, empty view
 * and grid layout. Each onResume rebuilds mediaList from the database as a header, the files and a
 * footer for each diary, and MediaSpanSizeLookup reads that same list to size cells. Banner and
 * interstitial ads are requested only while the list has entries, and also from onComplete.
 */
package com.evmerel.digitaldiary.activities

import app.diary.adapter.MediaAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.module.view.WrapContentGridLayoutManager
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.database.ContentDatabase
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import com.evmerel.digitaldiary.datalayers.model.FilesModel
import com.evmerel.digitaldiary.datalayers.model.MediaDataModel
import app.binding.SearchDiaryWithMediaBinding
import listener.CompletionListener
import listeners.MediaItemClickListener
import app.ui.AdPrefs
import app.ui.ActivityUtils

class SearchDiaryWithMediaActivity : BillingAdActivity(), MediaItemClickListener, View.OnClickListener,
    CompletionListener {

    private var adapter: MediaAdapter? = null
    /**
     * Flat list of rows in display order: a DiaryDataModel header, that diary's FilesModel
     * entries, then a plain MediaDataModel footer. It is cleared and refilled in place and never
     * reassigned.
     */
    private val mediaList: ArrayList<MediaDataModel> = ArrayList()

    private var database: ContentDatabase? = null
    private lateinit var binding: SearchDiaryWithMediaBinding

    /**
     * setupRecyclerView needs the binding and looks up the empty view in the content view, so init
     * must run only after setContentView in onCreate.
     */
    private fun init() {
        database = ContentDatabase.getInstance(this@SearchDiaryWithMediaActivity)
        setupToolbar()
        setupClickListeners()
        setupRecyclerView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMediaFromDatabase() {
        // Clearing first makes each resume rebuild from scratch instead of appending a second copy
        // of the earlier rows.
        mediaList.clear()
        val diaries: List<DiaryDataModel>? =
            database?.diaryContentDao()?.getDescendingDiaryContentForMedia()
        diaries?.forEach { diary ->
            val lstFilesModel = diary.lstFilesModel ?: return@forEach
            // Keeps only files whose dataType is 1, 2 or 3; for diary 7 with files of types 1, 3
            // and 5 this keeps two files, giving rows header 7, file, file, footer 7.
            val filteredFiles = lstFilesModel.filter { fileModel ->
                fileModel.dataType == 3 ||
                        fileModel.dataType == 2 ||
                        fileModel.dataType == 1
            }.toMutableList()
            if (filteredFiles.isNotEmpty()) {
                mediaList.add(DiaryDataModel(id = diary.id, title = diary.title))
                // Stamps each kept file with its diary's id so that onItemClick can open the right
                // diary from a file row.
                filteredFiles.forEach { it.diaryId = diary.id }
                mediaList.addAll(filteredFiles)
                mediaList.add(MediaDataModel(diary.id))
            }
        }
        // adapter is set in setupRecyclerView during onCreate, which runs before onResume calls
        // this.
        adapter?.notifyDataSetChanged()
    }

    private fun setupClickListeners() {
        binding.searchToolbar.menuIcon.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        adapter = MediaAdapter(this@SearchDiaryWithMediaActivity, mediaList, this)

        // The empty view is found with findViewById in the activity layout, which is why
        // setContentView has to come first.
        binding.searchRecyclerView.setEmptyView(findViewById(R.id.llEmptyViewMain))
        binding.searchRecyclerView.setEmptyData(
            getString(R.string.no_diary_data_found),
            R.drawable.ic_book,
            false,
        )
        binding.searchRecyclerView.setAdapter(adapter)
        // Passes the field itself, so the lookup sees rows that loadMediaFromDatabase adds later
        // without being rebuilt; the grid has 4 columns.
        setupLayoutManager(4, mediaList)

        //Setting an animation
        val controller = AnimationUtils.loadLayoutAnimation(
            this@SearchDiaryWithMediaActivity,
            R.anim.layout_fall_down
        )
        binding.searchRecyclerView.setLayoutAnimation(controller)
    }

    private fun setupLayoutManager(spanCount: Int, mediaList: ArrayList<MediaDataModel>?) {
        // A null list falls back to setGrid with plain columns; any exception is printed and the
        // recycler keeps its earlier layout manager.
        try {
            mediaList?.let {
                val layoutManager = WrapContentGridLayoutManager(this, spanCount, RecyclerView.VERTICAL)
                layoutManager.spanSizeLookup = MediaSpanSizeLookup(it, spanCount)
                binding.searchRecyclerView.layoutManager = layoutManager
            } ?: binding.searchRecyclerView.setGrid(spanCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupToolbar() {
        binding.searchToolbar.menuIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this@SearchDiaryWithMediaActivity, R.drawable.ic_back_press
            )
        )
        binding.searchToolbar.toolbarTitle.text = getString(R.string.media)
    }

    /**
     * Returns null because onCreate sets the content from the view binding instead of a layout id.
     */
    override fun getLayoutResId(): Int? = null

    /**
     * Gives BillingAdActivity this activity as the listener, whose onComplete prepares ads and
     * shows the banner.
     */
    override fun getCompletionCallback(): CompletionListener {
        return this
    }

    override fun onItemClick(position: Int) {
        val previewIntent =
            Intent(this@SearchDiaryWithMediaActivity, DiaryPreviewActivity::class.java)
        // position indexes mediaList directly, so the adapter's positions must follow this list's
        // order.
        previewIntent.putExtra(AdPrefs.diaryIdKey(), mediaList[position].diaryId)
        navigateToDifferentScreen(previewIntent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The interstitial is shown only when the screen had media rows to show.
        if (mediaList.isNotEmpty())
            ActivityUtils.showInterstitialAd(this)
    }

    override fun onClick(view: View?) {
        // Only the toolbar menu icon, which setupToolbar turns into a back arrow, is handled; taps
        // on other views are ignored.
        if (view == binding.searchToolbar.menuIcon) {
            onBackPressed()
        }
    }

    override fun onComplete() {
        ActivityUtils.prepareAds(this)
        ActivityUtils.showBannerAd(this, binding.bannerAds.adsContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchDiaryWithMediaBinding.inflate(layoutInflater)

        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        // Reloading on every resume shows media that changed on other screens when the user comes
        // back.
        loadMediaFromDatabase()
        if (mediaList.isNotEmpty()) {
            ActivityUtils.prepareAds(this)
            ActivityUtils.showBannerAd(this, binding.bannerAds.adsContainer)
        }
        super.onResume()
    }

    // Media files take a single cell; diary headers and footers span the whole row.
    private class MediaSpanSizeLookup(
        private val items: ArrayList<MediaDataModel>,
        private val spanCount: Int
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // With spanCount 4, a header at 0 spans 4, files at 1 and 2 take 1 each, and a footer
            // spans 4; a position past the list size also gets the full span instead of throwing.
            return if (items.size > position && items[position] is FilesModel) 1 else spanCount
        }
    }
}
