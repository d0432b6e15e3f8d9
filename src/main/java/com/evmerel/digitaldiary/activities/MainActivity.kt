/*
 * Serves as the diary app's home screen. It inflates the view binding and routes every button and
 * the drawer to one onClick dispatcher. It also schedules a reminder, starts ad loading and shows
 * the most recent diaries from the DAO in a horizontal list. The `diaries` list is shared by
 * setUpDiaryList, onResume and onDiaryClick, so a position reported by the adapter indexes the
 * entries on screen. Ad, consent and purchase views are shown or hidden from AppPref boolean
 * flags, which are read again at each event (onResume, onComplete, drawer open and close). The
 * base BillingAdActivity reports back through getCompletionCallback and OnAdLoaded: onComplete
 * chooses the banner, and adLoad may redirect to DemoActivity.
 */
package com.evmerel.digitaldiary.activities

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.database.ContentDatabase
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
import com.evmerel.digitaldiary.datalayers.serverad.OnAdLoaded
import com.evmerel.digitaldiary.notification.workmanager.NotificationWorkStart
import com.module.activities.ExitActivity
import com.module.utils.showDialogBuyAdFree
import com.module.utils.showRateAppDialog
import app.ui.ActivityUtils
import app.ui.AdPrefs
import app.ui.MediaUtils
import app.ui.hasPermissions
import app.ui.showBuyDialog
import app.ui.showDialogForCheckUpdate
import app.ui.showInternetDialog
import utils.NotificationUtils
import utils.shareApp
import app.binding.ActivityMainBinding
import app.diary.adapter.DiaryAdapter
import listener.CompletionListener
import app.listener.DiaryClickListener
import java.util.concurrent.TimeUnit

/**
 * The activity implements every listener it needs itself, so `this` is passed wherever a click,
 * drawer, adapter or completion listener is expected.
 */
class MainActivity : BillingAdActivity() , CompletionListener, OnAdLoaded, View.OnClickListener, DiaryClickListener,
    DrawerLayout.DrawerListener {

    private lateinit var binding: ActivityMainBinding
    /**
     * True when the launching intent carries the "comeFromDemo" extra; it stops adLoad from
     * sending the user back to DemoActivity.
     */
    private var fromDemo = false
    /**
     * Stays null until setUpDiaryList runs inside init; onResume reaches it through safe calls.
     */
    private var diaryAdapter: DiaryAdapter? = null
    private var database: ContentDatabase? = null
    /**
     * This instance is handed to the adapter and later refilled in place by onResume, so the
     * adapter and onDiaryClick read the same entries.
     */
    private var diaries: ArrayList<DiaryDataModel> = ArrayList()

    /**
     * Used only on API 33 and above, the first level where this permission is requested at
     * runtime.
     */
    private val notificationPermissions = arrayOf( Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Only the result code from AdPrefs.getExitResultCode() (ExitActivity's No) clears the app-open
     * ad request, so staying in the app shows no ad. Any other result, including a plain back, does
     * nothing.
     */
    private val exitLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == AdPrefs.getExitResultCode()) {
            setNeedsRefresh(false)
        }
    }

    /**
     * The ad-free offer appears only when a network is available; the dialog's callback starts the
     * product-details query from the base class.
     */
    private fun onRemoveAdsClicked() {
        if (MediaUtils.isNetworkAvailable(this)) showDialogBuyAdFree(this) { v ->
            queryProductDetails()
        }
        else showInternetDialog()
    }

    private fun openPrivacyPolicyIfOnline() {
        if (MediaUtils.isNetworkAvailable(this)) {
            openPrivacyPolicy()
        } else {
            showInternetDialog()
        }
    }

    private fun showRateAppDialog() {
        // The dialog's positive callback opens the Play Store listing through MediaUtils.
        showRateAppDialog(this) { v -> MediaUtils.openPlayStore(this) }
    }

    private fun initAds() {
        loadAds(this)
    }

    /**
     * Below Android 13 nothing is requested, because notification posting is not a runtime
     * permission there.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasPermissions(notificationPermissions)) {
                requestPermissions(notificationPermissions, 1234)
            }
        }
    }

    private fun setUpDiaryList() {
        // The DAO result replaces the list instance, and the adapter below receives that same
        // instance.
        diaries = database?.diaryContentDao()?.getDiaryContentLimit6() as ArrayList<DiaryDataModel>
        diaryAdapter = DiaryAdapter(this, diaries, this)
        // Horizontal and not reversed, so the first entry returned by the query is drawn at the
        // left edge.
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.mainScreen.diaryData.layoutManager = layoutManager
        binding.mainScreen.diaryData.adapter = diaryAdapter
    }

    private fun setUpEmptyHook() {}

    private fun showPurchasePendingIfNeeded() {
        // The flag is read from shared preferences each time; this method is called once from init
        // and again from onComplete.
        val isPurchasePending = AppPref.getInstance().sharedPreferences.getBoolean("IS_PURCHASE_PENDING", false)
        if (isPurchasePending) {
            showBuyDialog()
        }
    }

    private fun scheduleNotificationWork() {
        // The delay is in minutes. The request is unique, so each onCreate replaces the pending
        // reminder instead of adding another.
        val delay = NotificationUtils.getNotificationDelay().toLong()
        val notificationWork = OneTimeWorkRequest.Builder(NotificationWorkStart::class.java)
            .setInitialDelay(delay, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(NotificationWorkStart::class.java.name, ExistingWorkPolicy.REPLACE, notificationWork)
    }

    /**
     * Order matters: the database must be assigned before setUpDiaryList queries it, and onCreate
     * inflates the binding before calling init, which the listener and toolbar setup rely on.
     */
    private fun init() {

        // From demo intent check
        fromDemo = intent.hasExtra("comeFromDemo")

        // Database
        database = ContentDatabase.getInstance(this)


        bindClickListeners()
        setUpToolbar()
        scheduleNotificationWork()
        startAds()
        showPurchasePendingIfNeeded()
        setUpEmptyHook()
        setUpDiaryList()
        requestNotificationPermission()
    }

    // ===================== TOOLBAR =====================
    private fun setUpToolbar() {
        // All three icons start visible; onResume and onComplete may hide inAppIcon again
        // according to the stored flags.
        binding.mainScreen.toolbar.apply {
            menuIcon.visibility = android.view.View.VISIBLE
            rateHomeIcon.visibility = android.view.View.VISIBLE
            inAppIcon.visibility = android.view.View.VISIBLE
        }
    }



    // Load ads or initialize ad related features
    private fun startAds() {
        initAds()
    }

    private fun updateBannerAd() {
        // View heights are zero until measured, so the sizing waits for a layout pass; the
        // listener removes itself, so each call measures exactly once.
        binding.mainScreen.rootContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.mainScreen.rootContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val viewHeight = binding.mainScreen.rootContainer.height
                val usedHeight = binding.mainScreen.mainLayout.height + binding.mainScreen.bottomNavigationBar.height
                // For example, with a root of 1920 px, a main layout of 1200 px and a navigation
                // bar of 160 px, 560 px remain; the rectangle ad loads only if
                // rectangleBannerHeight resolves to less than that, otherwise a normal banner is
                // shown.
                val freeHeight = viewHeight - usedHeight
                if (freeHeight > resources.getDimensionPixelSize(R.dimen.rectangleBannerHeight)) {
                    ActivityUtils.loadRectangleBannerAd(this@MainActivity, binding.mainScreen.adsBanner.adsContainer)
                } else {
                    ActivityUtils.showBannerAd(this@MainActivity, binding.mainScreen.adsBanner.adsContainer)
                }
            }
        })
    }

    /**
     * Navigation goes through the base class's navigateToDifferentScreen rather than a direct
     * startActivity.
     */
    private fun openLicenseDetail() {
        navigateToDifferentScreen(
            Intent(this, LicenseDetailActivity::class.java)
        )
    }

    private fun openPrivacyPolicy() {
        val webViewIntent = Intent(this, PrivacyPolicyActivity::class.java)
        // The page address travels to PrivacyPolicyActivity as the "url" extra.
        webViewIntent.putExtra("url", "http://consent-server.example:8081/consent/policy/DiaryApp")
        startActivity(webViewIntent)
    }


    /**
     * Every listed view funnels into onClick, and the drawer listener drives the menu icon swap
     * and the banner visibility.
     */
    private fun bindClickListeners() {
        binding.mainScreen.toolbar.menuIcon.setOnClickListener(this)
        binding.mainScreen.toolbar.rateHomeIcon.setOnClickListener(this)
        binding.mainScreen.toolbar.inAppIcon.setOnClickListener(this)
        binding.mainScreen.gallery.setOnClickListener(this)
        binding.mainScreen.allDiaries.setOnClickListener(this)
        binding.mainScreen.add.setOnClickListener(this)
        binding.mainScreen.more.setOnClickListener(this)
        binding.mainScreen.toolbar.mainScreenSearchIcon.setOnClickListener(this)
        binding.mainScreen.calendar.setOnClickListener(this)
        binding.buyAdFreeVersion.setOnClickListener(this)
        binding.rateApp.setOnClickListener(this)
        binding.shareApp.setOnClickListener(this)
        binding.privacyPolicy.setOnClickListener(this)
        binding.licenceAndCredit.setOnClickListener(this)
        binding.userConsent.setOnClickListener(this)
        binding.checkUpdate.setOnClickListener(this)
        binding.drawerLayout.addDrawerListener(this)
    }

    /**
     * The consent form is offered only when online and only when ads have not been removed; after
     * removal, the consent item is hidden instead.
     */
    private fun loadAdsIfNotRemoved() {
        if (MediaUtils.isNetworkAvailable(this)) {
            val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (!isRemoveAds) {
                loadConsentForm()
            } else {
                binding.userConsent.visibility = android.view.View.GONE
            }
        } else {
            showInternetDialog()
        }
    }

    /**
     * The base class gets the listener here and uses it to deliver onComplete.
     */
    override fun getCompletionCallback(): CompletionListener {
        return this
    }

    /**
     * No layout id is returned; the content view comes from the view binding set in onCreate.
     */
    override fun getLayoutResId(): Int? {
        return null
    }

    override fun onAdFailedToLoad(errorCode: Int) {}

    /**
     * When the stored isStatusChanged flag is true and the activity was not opened from the demo,
     * the user is sent to DemoActivity. The finish call removes this screen, so back does not
     * return to it. The isLoaded argument is not read.
     */
    override fun adLoad(isLoaded: Boolean) {
        if (!fromDemo && AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)) {
            if (AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)) {
                startActivity(Intent(this, DemoActivity::class.java))
                finish()
            }
        }
    }

    override fun onStatusChanged(isChanged: Boolean, status: Int) {}

    override fun onBackPressed() {
        // If the drawer check passes, back is handled here. Otherwise ExitActivity is started
        // through exitLauncher, so its result is read instead of the activity simply
        // finishing.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawer(GravityCompat.START)
        else {
            val exitIntent = Intent(this, ExitActivity::class.java)
            exitLauncher.launch(exitIntent)
        }
    }

    override fun onClick(v: View?) {
        // Branches compare the clicked view with binding references; those that return skip the
        // drawer close at the end.
        when (v) {
            binding.mainScreen.toolbar.inAppIcon -> {
                onRemoveAdsClicked()
                return
            }

            binding.mainScreen.toolbar.rateHomeIcon -> {
                showRateAppDialog()
                return
            }

            // While the drawer is open, the icon shows the back arrow set in onDrawerOpened, and a
            // tap falls through to the final closeDrawer.
            binding.mainScreen.toolbar.menuIcon -> if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.openDrawer(GravityCompat.START)
                return
            }

            binding.mainScreen.gallery -> {
                val searchIntent = Intent(this, SearchDiaryWithMediaActivity::class.java)
                navigateToDifferentScreen(searchIntent)
                return
            }

            binding.mainScreen.allDiaries -> {
                val allDiariesIntent = Intent(this, AllDiariesActivity::class.java)
                navigateToDifferentScreen(allDiariesIntent)
                return
            }

            binding.mainScreen.calendar -> {
                val calendarIntent = Intent(this, CalendarViewActivity::class.java)
                navigateToDifferentScreen(calendarIntent)
                return
            }

            binding.mainScreen.add -> {
                val noteIntent = Intent(this, CreateNoteActivity::class.java)
                navigateToDifferentScreen(noteIntent)
                return
            }

            binding.mainScreen.more -> {
                val moreIntent = Intent(this, MoreActivity::class.java)
                navigateToDifferentScreen(moreIntent)
                return
            }

            binding.mainScreen.toolbar.mainScreenSearchIcon -> {
                val viewAllIntent = Intent(this, AllDiariesActivity::class.java)
                // This flag is the only difference from the allDiaries button, which opens the same
                // activity without it.
                viewAllIntent.putExtra(AdPrefs.finishOnBackKey(), true)
                navigateToDifferentScreen(viewAllIntent)
                return
            }

            // The drawer items have no return, so each one closes the drawer after acting.
            binding.buyAdFreeVersion -> onRemoveAdsClicked()
            binding.rateApp -> showRateAppDialog()
            binding.shareApp -> {
                val shareMsg = getString(R.string.share_app_message)
                shareApp(this, shareMsg)
            }

            binding.privacyPolicy -> openPrivacyPolicyIfOnline()
            binding.licenceAndCredit -> openLicenseDetail()
            binding.userConsent -> loadAdsIfNotRemoved()
            binding.checkUpdate -> showDialogForCheckUpdate()
            else -> return
        }

        // Reached only by the drawer items, and by menuIcon when its drawer check is true.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun onComplete() {
        // The banner is laid out only when both ad gates pass; otherwise its container is removed
        // from layout.
        val isBannerAdVisible = ActivityUtils.isAdsAllowed() && BillingAdActivity.getAdCodesConfig().isShowAds
        if (isBannerAdVisible) {
            updateBannerAd()
        } else {
            binding.mainScreen.adsBanner.adsContainer.visibility = android.view.View.GONE
        }
        // Once the purchase state is known, the toolbar and drawer purchase entries are hidden for
        // users who removed ads.
        val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (isRemoveAds) {
            binding.mainScreen.toolbar.inAppIcon.visibility = android.view.View.GONE
            binding.buyAdFreeVersion.visibility = android.view.View.GONE
        }
        showPurchasePendingIfNeeded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    override fun onDrawerStateChanged(newState: Int) {}

    /**
     * The menu icon is restored. The banner becomes visible again only when ads are allowed, ads
     * are not removed and IS_FROM_PLAY_STORE is true; otherwise it keeps the INVISIBLE or GONE
     * state that onDrawerOpened set.
     */
    override fun onDrawerClosed(drawerView: View) {
        binding.mainScreen.toolbar.menuIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu))
        if (ActivityUtils.isAdsAllowed()) {
            val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (!isRemoveAds) {
                val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
                if (isFromPlayStore) binding.mainScreen.adsBanner.adsContainer.visibility = android.view.View.VISIBLE
            }
        }
    }

    override fun onDrawerOpened(drawerView: View) {
        binding.mainScreen.toolbar.menuIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back_press))
        val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        // INVISIBLE keeps the banner's space while the drawer covers the screen, so the layout
        // does not shift; GONE is used when ads are removed.
        if (isRemoveAds) binding.mainScreen.adsBanner.adsContainer.visibility = android.view.View.GONE
        else binding.mainScreen.adsBanner.adsContainer.visibility = android.view.View.INVISIBLE
    }

    override fun onResume() {
        // This runs on every resume, so visibility follows the flags as they are now rather than
        // as they were in init.
        if (ActivityUtils.isAdsAllowed() && BillingAdActivity.getAdCodesConfig().isShowAds) {
            updateBannerAd()
        } else {
            binding.mainScreen.adsBanner.adsContainer.visibility = android.view.View.GONE
        }
        // The later checks only hide views, so a view hidden by any one rule stays hidden; for
        // example, an EEA user who removed ads still loses the consent item.
        val isEeaUser = AppPref.getInstance().sharedPreferences.getBoolean("EEA_USER", false)
        if (!isEeaUser) binding.userConsent.visibility = android.view.View.GONE
        val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (isRemoveAds) {
            binding.userConsent.visibility = android.view.View.GONE
            binding.mainScreen.adsBanner.adsContainer.visibility = android.view.View.GONE
            binding.mainScreen.toolbar.inAppIcon.visibility = android.view.View.GONE
            binding.buyAdFreeVersion.visibility = android.view.View.GONE
        }
        val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if (!isFromPlayStore) {
            binding.userConsent.visibility = android.view.View.GONE
            binding.mainScreen.toolbar.inAppIcon.visibility = android.view.View.GONE
            binding.buyAdFreeVersion.visibility = android.view.View.GONE
        }
        // Clearing and refilling the existing list keeps the adapter and onDiaryClick on the same
        // contents after returning from another screen.
        diaries.clear()
        diaries.addAll(database?.diaryContentDao()?.getDiaryContentLimit6() as ArrayList<DiaryDataModel>)
        diaryAdapter?.setDiaryDataList(diaries)
        diaryAdapter?.notifyDataSetChanged()
        // With no diaries, the list and the gallery, all-diaries and search entries are hidden,
        // and the add-new prompt, animation and book are shown; otherwise the reverse.
        if (diaries.isEmpty()) {
            binding.mainScreen.diaryData.visibility = android.view.View.INVISIBLE
            binding.mainScreen.gallery.visibility = android.view.View.GONE
            binding.mainScreen.allDiaries.visibility = android.view.View.GONE
            binding.mainScreen.toolbar.mainScreenSearchIcon.visibility = android.view.View.GONE
            binding.mainScreen.toolbar.searchIconMain.visibility = android.view.View.GONE
            binding.mainScreen.addNewDiaryAnimation.visibility = android.view.View.VISIBLE
            binding.mainScreen.addNewDiary.visibility = android.view.View.VISIBLE
            binding.mainScreen.book.visibility = android.view.View.VISIBLE
        } else {
            binding.mainScreen.diaryData.visibility = android.view.View.VISIBLE
            binding.mainScreen.gallery.visibility = android.view.View.VISIBLE
            binding.mainScreen.allDiaries.visibility = android.view.View.VISIBLE
            binding.mainScreen.toolbar.mainScreenSearchIcon.visibility = android.view.View.VISIBLE
            binding.mainScreen.toolbar.searchIconMain.visibility = android.view.View.VISIBLE
            binding.mainScreen.addNewDiaryAnimation.visibility = android.view.View.GONE
            binding.mainScreen.addNewDiary.visibility = android.view.View.GONE
            binding.mainScreen.book.visibility = android.view.View.GONE
        }
        super.onResume()
    }

    /**
     * The position comes from the adapter and indexes `diaries`, which onResume last refreshed.
     */
    override fun onDiaryClick(position: Int) {
        val diaryIntent = Intent(this, DiaryPreviewActivity::class.java)
        diaryIntent.putExtra(AdPrefs.diaryIdKey(), diaries[position].id)
        // The diary id goes under diaryIdKey, and the flag stored under adOnBackKey is set to true
        // for the preview screen.
        diaryIntent.putExtra(AdPrefs.adOnBackKey(), true)
        navigateToDifferentScreen(
            diaryIntent
        )
    }
}
