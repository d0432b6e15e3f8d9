/*
 * Shows a month calendar of diary entries and, below it, the entries for the selected day. On
 * creation the activity reads the diary store to bound the calendar between the month from
 * getDiaryContentLimit1 and the current month, marks each stored diary date as an event, and lists
 * today's entries. Selecting a date, or returning from the preview screen, refills the shared
 * diaryItems list for the calendar's selected date and notifies the adapter that holds it. Dates
 * are matched as "dd MMM,yyyy" text, so both lookups build that format. Page changes keep the
 * previous and next buttons in step with the calendar's page.
 */
package com.evmerel.digitaldiary.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.binding.ActivityCalendarBinding
import app.diary.adapter.DiaryCalendarAdapter
import listener.CompletionListener
import app.listener.DiaryClickListener
import app.ui.ActivityUtils
import app.ui.AdPrefs
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.database.ContentDatabase
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import com.evmerel.digitaldiary.utils.calendar.views.EventsCalendar.CalendarEventListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarViewActivity : BillingAdActivity(),
    View.OnClickListener,
    CalendarEventListener,
    DiaryClickListener,
    CompletionListener {

    /**
     * Set in onCreate before init runs; every setup step reads views through it.
     */
    private lateinit var binding: ActivityCalendarBinding
    /**
     * Null until init fetches the instance; all queries use safe calls on it.
     */
    private var database: ContentDatabase? = null
    /**
     * This same list object is handed to the adapter in setupList and is cleared and refilled in
     * place, so the adapter and onDiaryClick always index the rows currently shown.
     */
    private var diaryItems: ArrayList<DiaryDataModel> = ArrayList()
    private var adapter: DiaryCalendarAdapter? = null
    /**
     * Result of the last query for a selected date; kept only until it is copied into diaryItems.
     */
    private var selectedDiaries: List<DiaryDataModel>? = null
    /**
     * Registered in init during onCreate, so it is ready before any diary row can be clicked.
     */
    private var previewLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set only in setupCalendar from the current month's text; used to set the upper end of the
     * calendar range.
     */
    private var selectedMonth: Int? = null

    /**
     * The layout comes from the inflated ActivityCalendarBinding in onCreate, not from a resource
     * id.
     */
    override fun getLayoutResId(): Int? = null

    /**
     * Hands this activity out as the completion callback, so onComplete below receives it.
     */
    override fun getCompletionCallback(): CompletionListener = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * The order matters: the database must be set before the calendar, list and today's query read
     * it, and setupList must run before loadTodayDiaries or the adapter is still null and the
     * first load is never shown.
     */
    private fun init() {
        ActivityUtils.prepareAds(this)
        ActivityUtils.showBannerAd(this, binding.ads.adsContainer)
        database = ContentDatabase.getInstance(this)

        setupToolbar()
        setupClickListeners()
        setupCalendar()
        setupList()

        loadTodayDiaries()
        registerResultLaunchers()
    }

    private fun registerResultLaunchers() {
        // The callback ignores the result code and the returned data, so any return from the
        // preview screen reloads the list.
        previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPreviewResult()
        }
    }

    /**
     * Reloads the currently selected day, as onDateSelected does, so edits or deletions made in
     * the preview appear on return.
     */
    private fun onPreviewResult() {
        setNeedsRefresh(false)
        val date = formatDate(binding.calendar.currentSelectedDate?.timeInMillis)
        selectedDiaries = database?.diaryContentDao()?.getDiariesByDate(date)
        diaryItems.clear()
        if (selectedDiaries != null) {
            diaryItems.addAll(selectedDiaries!!)
            adapter?.setDiaryList(diaryItems)
        }
        adapter?.notifyDataSetChanged()
    }

    private fun setupCalendar() {
        // The range starts at the month of the entry returned by getDiaryContentLimit1 and ends at the current month
        val min = Calendar.getInstance()
        // The date text is "dd MMM,yyyy", so for "05 Mar,yyyy" characters 3 to 5 give "Mar" and
        // characters 7 to 10 give the year.
        val oldestDiaries = database?.diaryContentDao()?.getDiaryContentLimit1() as ArrayList<DiaryDataModel>
        if (oldestDiaries.isNotEmpty()) {
            val month = when (oldestDiaries[0].date.substring(3, 6)) {
                "Jan" -> Calendar.JANUARY
                "Feb" -> Calendar.FEBRUARY
                "Mar" -> Calendar.MARCH
                "Apr" -> Calendar.APRIL
                "May" -> Calendar.MAY
                "Jun" -> Calendar.JUNE
                "Jul" -> Calendar.JULY
                "Aug" -> Calendar.AUGUST
                "Sep" -> Calendar.SEPTEMBER
                "Oct" -> Calendar.OCTOBER
                "Nov" -> Calendar.NOVEMBER
                "Dec" -> Calendar.DECEMBER
                else -> null
            }
            // A year that won't parse falls back to the current year.
            var year: Int
            try {
                year = oldestDiaries[0].date.substring(7, 11).toInt()
            } catch (e: Exception) {
                year = Calendar.getInstance()[Calendar.YEAR]
            }
            min[Calendar.YEAR] = year
            // An unmatched month name leaves the current month in min, so only the year moves.
            if (month != null) {
                min[Calendar.MONTH] = month
            }
        }
        val max = Calendar.getInstance()
        // The same "dd MMM,yyyy" text is built for today so month and year can be read back by
        // position.
        val df = SimpleDateFormat("dd MMM,yyyy", Locale.getDefault())
        val time: String = df.format(Calendar.getInstance().time)
        val yearText = time.substring(7, 11)
        // If the locale's month text matches none of these names, selectedMonth stays null and max
        // keeps the current month it was created with.
        when (time.substring(3, 6)) {
            "Jan" -> {
                selectedMonth = Calendar.JANUARY
            }
            "Feb" -> {
                selectedMonth = Calendar.FEBRUARY
            }
            "Mar" -> {
                selectedMonth = Calendar.MARCH
            }
            "Apr" -> {
                selectedMonth = Calendar.APRIL
            }
            "May" -> {
                selectedMonth = Calendar.MAY
            }
            "Jun" -> {
                selectedMonth = Calendar.JUNE
            }
            "Jul" -> {
                selectedMonth = Calendar.JULY
            }
            "Aug" -> {
                selectedMonth = Calendar.AUGUST
            }
            "Sep" -> {
                selectedMonth = Calendar.SEPTEMBER
            }
            "Oct" -> {
                selectedMonth = Calendar.OCTOBER
            }
            "Nov" -> {
                selectedMonth = Calendar.NOVEMBER
            }
            "Dec" -> {
                selectedMonth = Calendar.DECEMBER
            }
        }
        try {
            max[Calendar.YEAR] = yearText.toInt()
        } catch (e: Exception) {
            max[Calendar.YEAR] = Calendar.getInstance()[Calendar.YEAR]
        }
        if (selectedMonth != null) {
            max[Calendar.MONTH] = selectedMonth!!
        }
        val headerFont = ResourcesCompat.getFont(this@CalendarViewActivity, R.font.regular)
        // The calendar is configured and built only when both fonts load; otherwise it is left
        // unconfigured, although events are still added below.
        if (headerFont != null) {
            val dayFont = ResourcesCompat.getFont(this@CalendarViewActivity, R.font.semibold)
            if (dayFont != null) {
                binding.calendar.setSelectionMode(binding.calendar.SINGLE_SELECTION)
                    .setTodayDate(Calendar.getInstance())
                    .setDateRange(min, max)
                    .setDisplayOption(Calendar.SUNDAY, false)
                    .setHeaderFont(headerFont)
                    .setShowDaysOfWeek(true)
                    .setDayFont(dayFont)
                    .setDayTextColor(ContextCompat.getColor(this, R.color.rich_black))
                    .setHeaderTextColor(ContextCompat.getColor(this, R.color.rich_black))
                    .setEventListener(this)
                    .build()
            }
        }
        val dates: MutableList<String> = ArrayList()
        // Each returned diary supplies one date, and each date becomes one event mark; duplicate
        // dates are added again.
        val calendarDiaries = database?.diaryContentDao()?.getAscendingDiaryDateForCalendar() as ArrayList<DiaryDataModel>
        for (diary: DiaryDataModel in calendarDiaries) {
            dates.add(diary.date)
        }
        if (dates.isNotEmpty()) {
            // Parts that fail to parse keep the values of the previous date
            var month: Int? = null
            var day: Int? = null
            var year: Int? = null
            for (date: String in dates) {
                try {
                    day = date.substring(0, 2).toInt()
                } catch (e: Exception) {
                }
                when (date.substring(3, 6)) {
                    "Jan" -> month = Calendar.JANUARY
                    "Feb" -> month = Calendar.FEBRUARY
                    "Mar" -> month = Calendar.MARCH
                    "Apr" -> month = Calendar.APRIL
                    "May" -> month = Calendar.MAY
                    "Jun" -> month = Calendar.JUNE
                    "Jul" -> month = Calendar.JULY
                    "Aug" -> month = Calendar.AUGUST
                    "Sep" -> month = Calendar.SEPTEMBER
                    "Oct" -> month = Calendar.OCTOBER
                    "Nov" -> month = Calendar.NOVEMBER
                    "Dec" -> month = Calendar.DECEMBER
                }
                try {
                    year = date.substring(7, 11).toInt()
                } catch (e: Exception) {
                }
                // Starting from now, only the parsed day, month and year are replaced, so the time
                // of day is the current one.
                val calendar = Calendar.getInstance()
                if (day != null) {
                    calendar[Calendar.DAY_OF_MONTH] = day
                }
                if (month != null) {
                    calendar[Calendar.MONTH] = month
                }
                if (year != null) {
                    calendar[Calendar.YEAR] = year
                }
                binding.calendar.addEvent(calendar)
            }
        }
        // Run after building so the buttons match the page the calendar opens on.
        updateNavigation()
    }

    // Builds the "dd MMM,yyyy" text used as the diary date key
    private fun formatDate(time: Long?): String {
        // Stays empty when time is null or parsing fails, and that empty value is what gets
        // returned.
        var dateStr = ""
        if (time != null) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            var month = ""
            when (calendar[Calendar.MONTH]) {
                Calendar.JANUARY -> month = "January"
                Calendar.FEBRUARY -> month = "February"
                Calendar.MARCH -> month = "March"
                Calendar.APRIL -> month = "April"
                Calendar.MAY -> month = "May"
                Calendar.JUNE -> month = "June"
                Calendar.JULY -> month = "July"
                Calendar.AUGUST -> month = "August"
                Calendar.SEPTEMBER -> month = "September"
                Calendar.OCTOBER -> month = "October"
                Calendar.NOVEMBER -> month = "November"
                Calendar.DECEMBER -> month = "December"
            }
            // For example, day 5 of month index 2 gives "5 March,yyyy". Parsing with MMM accepts
            // the full name, and reformatting gives "05 Mar,yyyy", the key getDiariesByDate expects.
            val date: String = calendar[Calendar.DAY_OF_MONTH].toString() + " " + month + "," + calendar[Calendar.YEAR]
            val format: DateFormat = SimpleDateFormat("dd MMM,yyyy")
            try {
                val parsedDate = format.parse(date)
                dateStr = format.format(parsedDate!!)
            } catch (ignored: Exception) {
            }
        }
        return dateStr
    }

    private fun setupList() {
        // The second argument is the shared diaryItems list and the last one routes row clicks to
        // onDiaryClick.
        adapter = DiaryCalendarAdapter(this, diaryItems, this)
        // The empty view with its message and icon shows whenever the list has no rows.
        binding.diaryList.setEmptyView(findViewById(R.id.incEmptyViewMain))
        binding.diaryList.setEmptyData("Diary Data Not Found", R.drawable.ic_book, false)
        binding.diaryList.adapter = adapter
    }

    private fun setupToolbar() {
        binding.toolbar.menuIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.ic_back_press
            )
        )
        binding.toolbar.toolbarTitle.text = getString(R.string.calendar)
    }

    // Shows the paging buttons according to the first and last page of the calendar
    private fun updateNavigation() {
        val currentPageIndex: Int = binding.calendar.currentItem
        // Null when the calendar has no adapter, in which case isAtLastPage is false.
        val lastPageIndex: Int? = binding.calendar.adapter?.count?.minus(1)
        val isAtLastPage: Boolean = binding.calendar.currentItem == lastPageIndex
        // With a single page (index 0 is also the last), both buttons are hidden.
        // Page 0 is the oldest month and the last page the current one, so there is nothing before
        // page 0 and nothing after the last page.
        if (currentPageIndex == 0) {
            binding.previousButton.visibility = View.GONE
            binding.nextButton.visibility = if (isAtLastPage) View.GONE else View.VISIBLE
        } else {
            if (isAtLastPage) {
                binding.previousButton.visibility = View.VISIBLE
                binding.nextButton.visibility = View.GONE
            } else {
                binding.nextButton.visibility = View.VISIBLE
                binding.previousButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Today's key is built with SimpleDateFormat directly, while later selections go through
     * formatDate.
     */
    private fun loadTodayDiaries() {
        val df = SimpleDateFormat("dd MMM,yyyy", Locale.getDefault())
        val time: String = df.format(Calendar.getInstance().time)
        val todayDiaries = database?.diaryContentDao()?.getDiariesByDate(time)
        // A null result, such as when the database is missing, still clears the list, so no stale
        // rows remain.
        if (todayDiaries != null) {
            diaryItems.clear()
            diaryItems.addAll(todayDiaries)
            adapter?.setDiaryList(diaryItems)
            adapter?.notifyDataSetChanged()
        } else {
            diaryItems.clear()
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onPageSelected(position: Int) {}
    /**
     * The calendar reports a new page here after a swipe or a button tap, so the buttons are
     * refreshed each time.
     */
    override fun onPageChanged(calendar: Calendar) {
        updateNavigation()
    }

    override fun onDateSelected(calendar: Calendar) {
        // Reads the calendar's current selection instead of the passed calendar argument.
        val date = formatDate(binding.calendar.currentSelectedDate?.timeInMillis)
        selectedDiaries = database?.diaryContentDao()?.getDiariesByDate(date)
        diaryItems.clear()
        if (selectedDiaries != null) {
            diaryItems.addAll(selectedDiaries!!)
            adapter?.setDiaryList(diaryItems)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onSelectionChanged(isSelected: Boolean, position: Int) {}
    override fun onDateLongPressed(calendar: Calendar) {}
    /**
     * The exit animation is applied after the base back handling; the toolbar icon also comes
     * through here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityUtils.applyExitAnimation(this)
    }

    /**
     * Views are told apart by identity against the bound views registered in setupClickListeners.
     */
    override fun onClick(v: View) {
        if (v == binding.toolbar.menuIcon) {
            onBackPressed()
        } else if (v == binding.nextButton) {
            // nextPage and previousPage turn the page, and the calendar's page callback then
            // updates the buttons.
            binding.calendar.nextPage(true)
        } else if (v == binding.previousButton) {
            binding.calendar.previousPage(true)
        }
    }

    /**
     * Repeats the first two steps of init, preparing ads and showing the banner again.
     */
    override fun onComplete() {
        ActivityUtils.prepareAds(this)
        ActivityUtils.showBannerAd(this, binding.ads.adsContainer)
    }

    override fun onResume() { super.onResume() }
    override fun onDiaryClick(position: Int) {
        val intent = Intent(this@CalendarViewActivity, DiaryPreviewActivity::class.java)
        // position indexes diaryItems, which is the adapter's own list, so the id belongs to the
        // clicked row.
        intent.putExtra(AdPrefs.diaryIdKey(), diaryItems[position].id)
        // Launching through previewLauncher makes the return run onPreviewResult.
        previewLauncher?.launch(intent)
    }

    /**
     * Called from init before the calendar is set up; until then, taps on these views do nothing.
     */
    fun setupClickListeners() {
        binding.toolbar.menuIcon.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)
        binding.previousButton.setOnClickListener(this)
    }

}
