/*
 * Shows all stored diaries in a list that can be filtered, sorted, swiped to delete and
 * multi-selected, and switches the toolbar between three modes: normal, search and selection. An
 * observed database query refills the shared diaries list and tagList on every emission, and the
 * adapter reads that same list. Selection state is split between each model's isSelected flag and
 * the selectedCount counter, which every path must keep in step. The AdPrefs flags
 * selectionLocked, isMainMode and isSearchActive are set here to mirror the current mode. init has
 * to run after onCreate inflates the binding, because every setup step reads binding.
 */
package com.evmerel.digitaldiary.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityAllDiariesBinding
import app.diary.adapter.DiaryListAdapter
import app.ui.ActivityUtils
import app.ui.AdPrefs
import app.ui.MediaUtils
import app.ui.getFileUri
import com.common.module.utils.SCREEN_WIDTH
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.database.ContentDatabase
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import com.evmerel.digitaldiary.utils.TagGroup
import listener.CompletionListener
import app.listener.DiaryClickListener
import java.io.File

/**
 * The activity is its own click, tag-click, diary-list and completion listener, so every callback
 * below runs on this one instance and shares its fields.
 */
class AllDiariesActivity : CompletionListener, View.OnClickListener, DiaryClickListener, BillingAdActivity(),
    TagGroup.OnTagClickListener {
    /**
     * Returns this activity as the completion listener, so onComplete below receives that
     * callback.
     */
    override fun getCompletionCallback(): CompletionListener = this
    override fun getLayoutResId(): Int? = null
    private lateinit var binding: ActivityAllDiariesBinding
    private var adapter: DiaryListAdapter? = null
    private var database: ContentDatabase? = null
    /**
     * Loaded from the database in onItemAction just before shareSelectedDiary reads it; it stays
     * null when the tapped diary has no id.
     */
    private var diaryToShare: DiaryDataModel? = null
    private var shareLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Null until handleSearchIntent reads the launch extra. True means the activity was opened
     * straight into search and finishes when search is closed.
     */
    private var finishOnBack: Boolean? = null
    /**
     * Number of diaries whose isSelected flag is set. Toolbar state is decided from this number
     * rather than by rescanning diaries, so any change to the flags must adjust it too.
     */
    private var selectedCount = 0
    /**
     * Handed to DiaryListAdapter by reference. The observer clears and refills it in place, so the
     * adapter keeps the same instance.
     */
    private val diaries = ArrayList<DiaryDataModel>()
    /**
     * Sort toggle: true means the next press sorts by title, false means the next press sorts by
     * descending id.
     */
    private var sortAscending = true
    /**
     * Cleared once the note editor is opened from here, so a later back exit skips the
     * interstitial call.
     */
    private var showInterstitialOnExit = true
    /**
     * Flat list of every tag of every diary, with duplicates kept. It is rebuilt on each query
     * emission and pushed to tagGroup.
     */
    private val tagList = ArrayList<String>()

    private fun registerResultLauncher() {
        shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The callback runs after the share chooser returns, so no app-open ad follows the
            // return from the share target.
            setNeedsRefresh(false)
        }
    }

    /**
     * Removes every selected diary in three steps: media files on disk, then database rows, then
     * list entries. The DAO gets its filtered list before removeAll runs, because after that no
     * selected entries remain to pass.
     */
    private fun deleteSelectedDiaries() {
        // delete files from disk
        for (diary in diaries) {
            if (diary.isSelected) {
                diary.lstFilesModel?.forEach { file ->
                    if (File(file.image).exists()) File(file.image).delete()
                    if (File(file.video).exists()) File(file.video).delete()
                    if (File(file.audio).exists()) File(file.audio).delete()
                }
            }
        }

        // delete from DB
        database?.diaryContentDao()?.deleteSelectedDiaryData(diaries.filter { it.isSelected })

        // remove from list
        diaries.removeAll { it.isSelected }

        // A bulk delete always ends selection mode, so the counter resets and the select-all icon
        // hides.
        selectedCount = 0
        binding.searchToolbar.allDiarySelectionIcon.visibility = View.GONE

        if (selectedCount == 0) {
            binding.searchToolbar.deleteIcon.visibility = View.GONE
            binding.searchToolbar.rateHomeIcon.visibility = View.VISIBLE
            binding.searchToolbar.searchIcon.visibility = View.VISIBLE
            // Releases the selection lock and returns the shared flags to main mode, the same
            // reset the other exit paths perform.
            AdPrefs.selectionLocked = false
            AdPrefs.isMainMode = true
            binding.searchToolbar.toolbarTitle.text = getString(R.string.all_diaries)
        } else {
            binding.searchToolbar.toolbarTitle.text = "$selectedCount Selected"
        }
        binding.addButton.visibility = View.VISIBLE
    }

    /**
     * pos indexes diaries and is the swiped row's diary. This method leaves
     * diaries itself unchanged, so the row drops out only when the observed query emits again.
     */
    private fun deleteDiary(diaryId: Int, pos: Int) {
        // The row is deleted by id first. The file cleanup then reads diaries[pos], which still
        // holds the entry because only the observer rewrites the list.
        database?.diaryContentDao()?.deleteById(diaryId)

        diaries[pos].lstFilesModel?.forEach { file ->
            if (File(file.image).exists()) File(file.image).delete()
            if (File(file.video).exists()) File(file.video).delete()
            if (File(file.audio).exists()) File(file.audio).delete()
        }

        // This is the same toolbar reset as after a bulk delete, but it is chosen by
        // selectedCount, so an active multi-selection keeps its count title.
        if (selectedCount == 0) {
            binding.searchToolbar.deleteIcon.visibility = View.GONE
            binding.searchToolbar.rateHomeIcon.visibility = View.VISIBLE
            binding.searchToolbar.searchIcon.visibility = View.VISIBLE
            AdPrefs.selectionLocked = false
            AdPrefs.isMainMode = true

            binding.searchToolbar.toolbarTitle.text = getString(R.string.all_diaries)
        } else {
            binding.searchToolbar.toolbarTitle.text = "$selectedCount Selected"
        }
    }

    /**
     * When the launching intent carries the finish-on-back extra as true, the activity opens
     * directly in search mode: the tag strip is shown and the add button is hidden. A missing
     * extra reads as false and leaves the normal toolbar.
     */
    private fun handleSearchIntent() {
        intent ?: return
        finishOnBack = intent.getBooleanExtra(AdPrefs.finishOnBackKey(), false)
        // finishOnBack was just assigned a non-null Boolean, so only its value decides this
        // branch.
        if (finishOnBack?:return) {
            AdPrefs.isSearchActive=true
            binding.searchToolbar.apply {
                searchIcon.visibility = View.GONE
                toolbarTitle.visibility = View.GONE
                rateHomeIcon.visibility = View.GONE
                searchEditText.visibility = View.VISIBLE
                clearSearchIcon.visibility = View.VISIBLE
                searchEditText.requestFocus()
            }

            binding.addButton.visibility = View.GONE
            binding.tagListContainer.visibility = View.VISIBLE

            // Open the keyboard after a delay
            binding.searchToolbar.searchEditText.post {
                Handler(Looper.getMainLooper()).postDelayed({
                    showKeyboard()
                }, 1500)
            }

        }
    }
    /**
     * The order matters. database must be set before setupRecycler observes its query.
     * setUpToolbar must run before handleSearchIntent overrides the toolbar for search mode.
     * registerResultLauncher runs during onCreate, which AndroidX requires before the activity is
     * started.
     */
    private fun init() {
        ActivityUtils.prepareAds(this)
        ActivityUtils.showBannerAd(this, binding.adContainer.adsContainer)
        database = ContentDatabase.getInstance(this)

        (binding.searchToolbar.deleteIcon.layoutParams as RelativeLayout.LayoutParams)
            .addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)

        // setPadding takes pixels, so this 30 is raw pixels and is not scaled by screen density.
        binding.searchToolbar.deleteIcon.setPadding(0, 0, 30, 0)
        setUpToolbar()
        setupRecycler()
        handleSearchIntent()
        setClickListeners()
        setupSearch()
        registerResultLauncher()
    }

    /**
     * Each text change, including clearing the field, passes the whole current text to the
     * adapter's filter. Tag taps also arrive here, because onTagClick writes into this field.
     */
    private fun setupSearch() {
        binding.searchToolbar.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter?.filter?.filter(s)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupRecycler() {
        adapter = DiaryListAdapter(this, diaries, this)
        binding.recyclerView.setEmptyView(findViewById(R.id.llEmptyViewMain))
        binding.recyclerView.setEmptyData("", "", true)
        binding.recyclerView.setEmptyData("No Diary Data Found", R.drawable.ic_book, false)
        binding.recyclerView.setAdapter(adapter)

        binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_fall_down)

        // Each emission replaces diaries and tagList wholesale. Local changes such as isSelected
        // flags or a sort order therefore last only until the next database change.
        database?.diaryContentDao()?.descendingDiaryContent?.observe(this) { list ->
            diaries.clear()
            tagList.clear()
            diaries.addAll(list)
            adapter?.resetFilteredList()

            // Sets the visibility of the search and sort icons. An empty list gives INVISIBLE,
            // which keeps their space; search-launched mode gives GONE; otherwise VISIBLE.
            // Example: an empty database with finishOnBack true still gives INVISIBLE, because the
            // first branch wins.
            val visibility = when {
                diaries.isEmpty() -> View.INVISIBLE
                finishOnBack == true -> View.GONE
                else -> View.VISIBLE
            }
            binding.searchToolbar.searchIcon.visibility = visibility
            binding.searchToolbar.rateHomeIcon.visibility = visibility

            // Collects each diary's tags in list order, so a tag used by three diaries appears
            // three times.
            diaries.forEach { it.tags?.forEach { tag -> tagList.add(tag.diaryTag) } }
            binding.tagGroup.tags = tagList
        }

        // Drag flags are 0 and the only swipe direction is RIGHT, so rows can only be swiped right
        // and never dragged.
        val helper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // adapterPosition indexes the filtered list, so the diary is taken from there.
                // indexOf then maps it back to its index in diaries using equals. A diary with a
                // null id makes the swipe return without showing a dialog.
                val diary = adapter!!.getFilteredList()[viewHolder.adapterPosition]
                val diaryId = diary.id ?: return
                showSwipeDeleteDialog(this@AllDiariesActivity,
                    diaryId, diaries.indexOf(diary)
                )
            }

            // Swiping is off whenever AdPrefs.isSearchActive is set.
            override fun isItemViewSwipeEnabled() = !AdPrefs.isSearchActive

            // Paints the crystal blue background and the white delete icon behind the row as it
            // slides, then lets the default callback move the row by dX.
            override fun onChildDraw(
                c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
            ) {
                SwipeDeleteDrawerBuilder(
                    this@AllDiariesActivity, c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive
                ).setLeftBackground(ContextCompat.getColor(this@AllDiariesActivity, R.color.crystal_blue))
                    .setLeftIcon(R.drawable.ic_delete_white).build().drawSwipeActions()
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        })
        helper.attachToRecyclerView(binding.recyclerView)
    }

    /**
     * Every listener is this activity, so all of these taps go through onClick and are told apart
     * by view identity.
     */
    private fun setClickListeners() {
        with(binding.searchToolbar) {
            menuIcon.setOnClickListener(this@AllDiariesActivity)
            searchIcon.setOnClickListener(this@AllDiariesActivity)
            rateHomeIcon.setOnClickListener(this@AllDiariesActivity)
            allDiarySelectionIcon.setOnClickListener(this@AllDiariesActivity)
        }
        binding.addButton.setOnClickListener(this)
        binding.searchToolbar.deleteIcon.setOnClickListener(this)
        binding.searchToolbar.clearSearchIcon.setOnClickListener(this)
    }

    /**
     * The menu icon is shown as a back arrow and rateHomeIcon is reused as the sort button. Tag
     * taps are routed to onTagClick.
     */
    private fun setUpToolbar() {
        binding.searchToolbar.apply {
            menuIcon.setImageDrawable(ContextCompat.getDrawable(this@AllDiariesActivity, R.drawable.ic_back_press))
            toolbarTitle.text = getString(R.string.all_diaries)
            rateHomeIcon.setImageDrawable(ContextCompat.getDrawable(this@AllDiariesActivity, R.drawable.ic_sort))
            rateHomeIcon.visibility = View.VISIBLE
            searchIcon.visibility = View.VISIBLE
        }
        binding.tagGroup.setOnTagClickListener(this)
    }

    /**
     * Builds one share intent from diaryToShare. Text entries are joined into the message body,
     * and media entries become URIs through getFileUri. Example: a diary with two text entries and
     * one image sends one URI and a message holding both texts.
     */
    private fun shareSelectedDiary() {
        val uris = ArrayList<Uri>()
        val title = diaryToShare?.title
        val tagsBuilder = StringBuilder()
        val contentBuilder = StringBuilder()

        val shareIntent = Intent().apply { action = Intent.ACTION_SEND }

        // Data types: 0 text, 1 image, 2 video, 3 audio
        diaryToShare?.lstFilesModel?.forEach { model ->
            when (model.dataType) {
                0 -> contentBuilder.append("\n${model.content}\n")
                1 -> uris.add(getFileUri(File(model.image), this))
                2 -> uris.add(getFileUri(File(model.video), this))
                3 -> uris.add(getFileUri(File(model.audio), this))
                else -> {}
            }
        }

        // With at least one file, the action switches to ACTION_SEND_MULTIPLE and the URIs go in
        // EXTRA_STREAM. A text-only diary stays ACTION_SEND.
        if (uris.isNotEmpty()) {
            shareIntent.apply {
                action = Intent.ACTION_SEND_MULTIPLE
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            }
        }

        // Each tag becomes "#tag, ", so tags a and b give "#a, #b, ", including the trailing
        // separator.
        diaryToShare?.tags?.forEach { tag -> tagsBuilder.append("#${tag.diaryTag}, ") }

        // The message stacks the title, tags, text content and the share_app_message string, and
        // ends with a store link that includes packageName.
        val msg = """$title 

 $tagsBuilder 
$contentBuilder 

 ${getString(R.string.share_app_message)}  

 https://play.google.com/store/apps/details?id=$packageName"""

        shareIntent.apply {
            // Set after the action change: any type once files are attached, else plain text.
            type = if (uris.isNotEmpty()) "*/*" else "text/plain"
            putExtra(Intent.EXTRA_TEXT, msg)
        }

        // Launched through shareLauncher so its callback fires when the chooser returns.
        shareLauncher?.launch(Intent.createChooser(shareIntent, null))
    }

    /**
     * Confirmation for bulk delete. Unlike the swipe dialog it stays cancelable, so tapping
     * outside it or pressing back dismisses it without deleting anything.
     */
    private fun showDeleteSelectedDialog(context: Context) {
        val mDialog = Dialog(context)
        mDialog.setContentView(R.layout.dialog_diary_delete)

        val params = WindowManager.LayoutParams()
        mDialog.window?.let { window ->
            params.copyFrom(window.attributes)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // This overwrites the MATCH_PARENT width above with 90 percent of SCREEN_WIDTH, using
            // integer division: 1080 px gives 1080 - 108 = 972 px.
            params.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
            window.attributes = params
        }

        // The !! asserts that both buttons exist in dialog_diary_delete; findViewById returns null
        // otherwise, and this line would throw.
        val btnCancel = mDialog.findViewById<AppCompatTextView>(R.id.btnDialogCancel)!!
        val btnDelete = mDialog.findViewById<AppCompatTextView>(R.id.btnDialogDelete)!!
        btnCancel.setOnClickListener { mDialog.dismiss() }
        btnDelete.setOnClickListener {
            mDialog.dismiss()
            deleteSelectedDiaries()
        }
        mDialog.show()
    }

    /**
     * Sets the window's soft input mode to visible and also asks InputMethodManager directly.
     * SHOW_IMPLICIT is only a request, which the system may decline.
     */
    private fun showKeyboard() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.searchToolbar.searchEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The dialog is not cancelable, so one of its two buttons must be tapped. Cancel clears every
     * isSelected flag and redraws the whole list with notifyDataSetChanged; Delete calls
     * deleteDiary with the id and list index from the swipe.
     */
    private fun showSwipeDeleteDialog(context: Context, diaryId: Int, pos: Int) {
        val mDialog = Dialog(context)
        mDialog.setContentView(R.layout.dialog_diary_delete)
        val params = WindowManager.LayoutParams()
        mDialog.window?.let { window ->
            params.copyFrom(window.attributes)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
            window.attributes = params
        }
        mDialog.setCancelable(false)

        val btnCancel = mDialog.findViewById<AppCompatTextView>(R.id.btnDialogCancel)!!
        val btnDelete = mDialog.findViewById<AppCompatTextView>(R.id.btnDialogDelete)!!
        btnCancel.setOnClickListener {
            diaries.forEach { it.isSelected = false }
            adapter?.resetFilteredList()
            adapter?.notifyDataSetChanged()
            mDialog.dismiss()
        }
        btnDelete.setOnClickListener {
            deleteDiary(diaryId, pos)
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * Reloads the diary from the database by id instead of using the list entry, then shares
     * whatever was loaded.
     */
    override fun onItemAction(position: Int) {
        diaryToShare = diaries[position].id?.let {
            database?.diaryContentDao()?.getDiaryModelById(it)
        }
        shareSelectedDiary()
    }

    /**
     * Writing the tag into the search field fires the TextWatcher, so tapping a tag filters the
     * list by that tag's text.
     */
    override fun onTagClick(tag: String?) { binding.searchToolbar.searchEditText.setText(tag) }

    /**
     * Keeps selectedCount in step with the flag on diaries[position] and switches the toolbar. The
     * first selection hides add, sort and search, and shows delete unless the search field has
     * focus. Dropping back to zero restores them. Example: with 3 diaries, selecting all three
     * shows the filled select-all icon; unselecting one shows the empty icon and "2 Selected".
     * Calls are ignored while AdPrefs.selectionLocked is set.
     */
    override fun onSelectionChanged(isSelected: Boolean, position: Int) {
        if (AdPrefs.selectionLocked) return
        val toolbar = binding.searchToolbar

        if (isSelected) {
            diaries[position].isSelected = true
            selectedCount++
            binding.addButton.visibility = View.GONE
            toolbar.deleteIcon.visibility = if (toolbar.searchEditText.isFocused) View.GONE else View.VISIBLE
            toolbar.rateHomeIcon.visibility = View.GONE
            toolbar.searchIcon.visibility = View.GONE
        } else {
            diaries[position].isSelected = false
            selectedCount--
            if (selectedCount == 0) {
                toolbar.deleteIcon.visibility = View.GONE
                toolbar.rateHomeIcon.visibility = View.VISIBLE
                toolbar.searchIcon.visibility = View.VISIBLE
                AdPrefs.selectionLocked = false
            }
        }

        if (selectedCount == 0) {
            AdPrefs.isMainMode = true
            toolbar.allDiarySelectionIcon.visibility = View.GONE
            toolbar.toolbarTitle.text = getString(R.string.all_diaries)
            binding.addButton.visibility = View.VISIBLE
        } else {
            toolbar.toolbarTitle.text = "$selectedCount Selected"
            toolbar.allDiarySelectionIcon.visibility = View.VISIBLE
            if (selectedCount == diaries.size) {
                toolbar.allDiarySelectionIcon.setImageResource(R.drawable.ic_all_diaries_selected)
            } else {
                toolbar.allDiarySelectionIcon.setImageResource(R.drawable.ic_all_diaries_unselected)
            }
        }
    }

    /**
     * Back presses go through the same layered exit as the toolbar's menu icon.
     */
    override fun onBackPressed() { exitSelectionOrSearch() }

    /**
     * Closes one layer per call. An open search field closes first, then an active selection, and
     * only when neither is active does the activity exit. When the activity was opened for search,
     * closing search finishes it immediately.
     */
    private fun exitSelectionOrSearch() {
        val toolbar = binding.searchToolbar

        if (toolbar.searchEditText.visibility == View.VISIBLE) {
            // Clear text and collapse search
            toolbar.searchEditText.setText("")
            toolbar.searchEditText.visibility = View.GONE
            toolbar.clearSearchIcon.visibility = View.GONE
            toolbar.searchIcon.visibility = View.VISIBLE
            toolbar.rateHomeIcon.visibility = View.VISIBLE
            toolbar.toolbarTitle.visibility = View.VISIBLE

            binding.addButton.visibility = View.VISIBLE
            binding.tagListContainer.visibility = View.GONE

            // Hide keyboard
            MediaUtils.hideKeyboard(this, toolbar.searchEditText)
            AdPrefs.isSearchActive = false

            if (this@AllDiariesActivity.finishOnBack == true) {
                finish()
                return
            }

        } else if (selectedCount != 0) {
            // Exit multi-selection mode
            selectedCount = 0
            toolbar.deleteIcon.visibility = View.GONE
            toolbar.rateHomeIcon.visibility = View.VISIBLE
            toolbar.searchIcon.visibility = View.VISIBLE

            binding.addButton.visibility = View.VISIBLE
            AdPrefs.selectionLocked = false

            // Unselect all diaries
            diaries.forEach { it.isSelected = false }
            adapter?.resetFilteredList()
            adapter?.notifyDataSetChanged()

            toolbar.toolbarTitle.text = getString(R.string.all_diaries)
            toolbar.allDiarySelectionIcon.setImageResource(R.drawable.ic_all_diaries_unselected)
            toolbar.allDiarySelectionIcon.visibility = View.GONE
            AdPrefs.isMainMode = true
        } else {
            // Fully exit activity
            super.onBackPressed()
            if (showInterstitialOnExit) {
                ActivityUtils.showInterstitialAd(this@AllDiariesActivity)
            }
        }
    }

    override fun onClick(v: View?) {
        val toolbar = binding.searchToolbar
        when (v) {
            toolbar.menuIcon -> exitSelectionOrSearch()

            toolbar.searchIcon -> {
                AdPrefs.isSearchActive = true
                // Rows are rebound after the flag flips. The same flag also turns swiping off
                // through isItemViewSwipeEnabled in setupRecycler.
                adapter?.notifyDataSetChanged()

                toolbar.searchIcon.visibility = View.GONE
                toolbar.rateHomeIcon.visibility = View.GONE

                binding.addButton.visibility = View.GONE
                toolbar.toolbarTitle.visibility = View.GONE
                toolbar.searchEditText.visibility = View.VISIBLE
                toolbar.clearSearchIcon.visibility = View.VISIBLE

                toolbar.searchEditText.requestFocus()
                showKeyboard()

                // The tag strip appears only when at least one tag exists.
                if (toolbar.searchEditText.visibility == View.VISIBLE && tagList.isNotEmpty()) {
                    binding.tagListContainer.visibility = View.VISIBLE
                } else {
                    binding.tagListContainer.visibility = View.GONE
                }

            }

            // Clearing takes two steps. A tap on a non-empty field only empties it; a tap on an
            // empty field closes search the same way the search branch of exitSelectionOrSearch
            // does.
            toolbar.clearSearchIcon -> {
                when {
                    toolbar.searchEditText.length() > 0 -> {
                        toolbar.searchEditText.setText("")
                    }
                    toolbar.searchEditText.visibility == View.VISIBLE -> {
                        toolbar.searchEditText.setText("")
                        toolbar.searchEditText.visibility = View.GONE
                        toolbar.clearSearchIcon.visibility = View.GONE
                        toolbar.searchIcon.visibility = View.VISIBLE
                        toolbar.rateHomeIcon.visibility = View.VISIBLE
                        toolbar.toolbarTitle.visibility = View.VISIBLE
                        binding.addButton.visibility = View.VISIBLE
                        binding.tagListContainer.visibility = View.GONE
                        MediaUtils.hideKeyboard(this, toolbar.searchEditText)
                        AdPrefs.isSearchActive = false
                        if (this@AllDiariesActivity.finishOnBack == true) {
                            finish()
                        }
                    }
                }
            }

            // The sort button alternates between title ascending and id descending, and resets the
            // adapter's filtered list either way. Lists with 0 or 1 entries are not sorted. The
            // order holds only until the observer refills diaries.
            toolbar.rateHomeIcon -> {
                if (sortAscending) {
                    if (diaries.size > 1) diaries.sortWith(TitleComparator())
                    adapter?.resetFilteredList()
                    sortAscending = false
                } else {
                    if (diaries.size > 1) diaries.sortWith(IdDescComparator())
                    adapter?.resetFilteredList()
                    sortAscending = true
                }
            }

            // Select-all toggle. If every diary is selected, it clears them all and leaves
            // selection mode. Otherwise it selects all of them and sets selectedCount to
            // diaries.size. Example: with 2 of 5 selected, a tap selects all 5 and the title shows
            // 5 followed by the selected string.
            toolbar.allDiarySelectionIcon -> {
                if (selectedCount == diaries.size) {
                    diaries.forEachIndexed { i, d ->
                        d.isSelected = false
                        adapter?.notifyItemChanged(i)
                    }
                    selectedCount = 0
                    AdPrefs.isMainMode = true
                    toolbar.allDiarySelectionIcon.visibility = View.GONE
                    toolbar.toolbarTitle.text = getString(R.string.all_diaries)
                    binding.addButton.visibility = View.VISIBLE
                    toolbar.deleteIcon.visibility = View.GONE
                    toolbar.rateHomeIcon.visibility = View.VISIBLE
                    toolbar.searchIcon.visibility = View.VISIBLE
                    AdPrefs.selectionLocked = false
                } else {
                    diaries.forEachIndexed { i, d ->
                        d.isSelected = true
                        adapter?.notifyItemChanged(i)
                    }
                    toolbar.deleteIcon.visibility = View.VISIBLE
                    selectedCount = diaries.size
                    toolbar.toolbarTitle.text = "$selectedCount ${getString(R.string.selected)}"
                }
                if (selectedCount == diaries.size) {
                    toolbar.allDiarySelectionIcon.setImageResource(R.drawable.ic_all_diaries_selected)
                } else {
                    toolbar.allDiarySelectionIcon.setImageResource(R.drawable.ic_all_diaries_unselected)
                }
            }

            binding.addButton -> {
                // Opening the editor from here disables the interstitial call on a later back
                // exit.
                navigateToDifferentScreen(Intent(this, CreateNoteActivity::class.java))
                showInterstitialOnExit = false
            }

            toolbar.deleteIcon -> showDeleteSelectedDialog(this)
        }
    }

    /**
     * When the completion callback fires, ads are prepared again and the banner is reloaded into
     * its container.
     */
    override fun onComplete() {
        ActivityUtils.prepareAds(this)
        ActivityUtils.showBannerAd(this, binding.adContainer.adsContainer)
    }

    /**
     * binding must be inflated and set as the content view before init, because every setup step
     * reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllDiariesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    /**
     * Opens the preview for diaryId, passed under AdPrefs.diaryIdKey, then collapses any open
     * search so the list returns in normal mode. Unlike exitSelectionOrSearch, it does not finish
     * the activity even when finishOnBack is set.
     */
    override fun onPreviewRequested(diaryId: Int) {
        val intent = Intent(this, DiaryPreviewActivity::class.java)
        intent.putExtra(AdPrefs.diaryIdKey(), diaryId)
        navigateToDifferentScreen(intent)
        val toolbar = binding.searchToolbar
        if (toolbar.searchEditText.visibility == View.VISIBLE) {
            toolbar.searchEditText.setText("")
            toolbar.searchEditText.visibility = View.GONE
            toolbar.clearSearchIcon.visibility = View.GONE
            toolbar.searchIcon.visibility = View.VISIBLE
            toolbar.rateHomeIcon.visibility = View.VISIBLE
            toolbar.toolbarTitle.visibility = View.VISIBLE
            binding.addButton.visibility = View.VISIBLE
            binding.tagListContainer.visibility = View.GONE
            MediaUtils.hideKeyboard(this, toolbar.searchEditText)
            AdPrefs.isSearchActive = false
        }
    }
}
