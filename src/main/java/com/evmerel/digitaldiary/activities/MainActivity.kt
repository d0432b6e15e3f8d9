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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import utils.NotificationUtils
import utils.hasPermissions
import utils.isNetworkAvailable
import utils.openPlayStore
import utils.requestPermissions
import utils.shareApp
import utils.showAppUpdateDialog
import utils.showBuyDialog
import utils.showInternetDialog
import app.binding.ActivityMainBinding
import app.diary.adapter.DiaryAdapter
import listeners.CompletionListener
import listeners.DiaryClickListener
import java.util.concurrent.TimeUnit

class MainActivity : BillingAdActivity() , CompletionListener, OnAdLoaded, View.OnClickListener, DiaryClickListener {

    private lateinit var binding: ActivityMainBinding
    private var fromDemo = false
    private var diaryAdapter: DiaryAdapter? = null
    private var database: ContentDatabase? = null
    private var diaries: ArrayList<DiaryDataModel> = ArrayList()

    private val notificationPermissions = arrayOf( Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Only the result code from AdPrefs.getExitResultCode() calls removeFromAds(false). Any other
     * result from ExitActivity, including a plain back, does nothing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == AdPrefs.getExitResultCode()) {
            removeFromAds(false)
        }
    }

    private fun onRemoveAdsClicked() {
        // The buy dialog needs a connection. Product details are queried only from the dialog's
        // callback.
        if (isNetworkAvailable(this)) showDialogBuyAdFree(this) { v ->
            queryProductDetails()
        }
        else showInternetDialog(this)
    }

    private fun openPrivacyPolicyIfConsented() {
        if (isNetworkAvailable(this)) {
            openPrivacyPolicy()
        } else {
            showInternetDialog(this)
        }
    }

    private fun showRateAppDialog() {
        showRateAppDialog(this) { v -> openPlayStore(this) }
    }

    private fun initAds() {
        loadAds(this)
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasPermissions(this, notificationPermissions)) {
                requestPermissions( this, notificationPermissions, 1234)
            }
        }
    }

    private fun setUpDiaryList() {
        // Loads at most the rows that getDiaryContentLimit6 returns. onResume reloads this same
        // list on every return to the screen.
        diaries = database?.diaryContentDao()?.getDiaryContentLimit6() as ArrayList<DiaryDataModel>
        diaryAdapter = DiaryAdapter(this, diaries, this)
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.mainContent.diaryList.layoutManager = layoutManager
        binding.mainContent.diaryList.adapter = diaryAdapter
    }

    private fun setUpEmptyHook() {}

    private fun showPurchasePendingIfNeeded() {
        val isPurchasePending = AppPref.getInstance().sharedPreferences.getBoolean("IS_PURCHASE_PENDING", false)
        if (isPurchasePending) {
            showBuyDialog(this)
        }
    }

    private fun scheduleNotificationWork() {
        // The delay is in minutes. A new one-time request is built on every init, so each onCreate
        // schedules another run.
        val delay = NotificationUtils.getNotificationDelay().toLong()
        val notificationWork = OneTimeWorkRequest.Builder(NotificationWorkStart::class.java)
            .k(delay, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(applicationContext).b(notificationWork)
    }

    /**
     * Runs after setContentView in onCreate, because every step reads binding. database must be
     * set before setUpDiaryList queries it.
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
        binding.mainContent.toolbar.apply {
            menuButton.visibility = android.view.View.VISIBLE
            rateButton.visibility = android.view.View.VISIBLE
            removeAdsButton.visibility = android.view.View.VISIBLE
        }
    }



    // Load ads or initialize ad related features
    private fun startAds() {
        initAds()
    }

    private fun updateBannerAd() {
        // The listener removes itself on its first call, so the size check and the ad load run
        // once per registration. Heights are read inside the callback because they are only set
        // after layout. Each onResume and onComplete with ads shown adds another listener, and
        // each loads one ad.
        binding.mainContent.contentContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.mainContent.contentContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val viewHeight = binding.mainContent.contentContainer.height
                val nativeHeight = binding.mainContent.topContent.height + binding.mainContent.bottomContent.height
                val freeHeight = viewHeight - nativeHeight
                // Worked example: container 1000px, top 300px plus bottom 400px leaves 300px free.
                // If the dimension is 250px, the rectangle banner loads. The test is strict, so
                // free space equal to the dimension gets the standard banner.
                if (freeHeight > resources.getDimensionPixelSize(R.dimen.rectangleBannerHeight)) {
                    ActivityUtils.loadRectangleBannerAd(this@MainActivity, binding.mainContent.adLayout.adContainer)
                } else {
                    ActivityUtils.loadBannerAd(this@MainActivity, binding.mainContent.adLayout.adContainer)
                }
            }
        })
    }

    private fun openLicenseDetail() {
        launchActivity(
            Intent(this, LicenseDetailActivity::class.java)
        )
    }

    private fun openPrivacyPolicy() {
        val webViewIntent = Intent(this, PrivacyPolicyActivity::class.java)
        webViewIntent.putExtra("url", "http://consent-server.example:8081/consent/policy/DiaryApp")
        startActivity(webViewIntent)
    }


    private fun bindClickListeners() {
        binding.mainContent.toolbar.menuButton.setOnClickListener(this)
        binding.mainContent.toolbar.rateButton.setOnClickListener(this)
        binding.mainContent.toolbar.removeAdsButton.setOnClickListener(this)
        binding.mainContent.searchButton.setOnClickListener(this)
        binding.mainContent.viewAllDiaries.setOnClickListener(this)
        binding.mainContent.createNoteButton.setOnClickListener(this)
        binding.mainContent.moreButton.setOnClickListener(this)
        binding.mainContent.toolbar.allDiariesButton.setOnClickListener(this)
        binding.mainContent.calendarButton.setOnClickListener(this)
        binding.drawerRemoveAds.setOnClickListener(this)
        binding.drawerRateApp.setOnClickListener(this)
        binding.drawerShareApp.setOnClickListener(this)
        binding.drawerPrivacyPolicy.setOnClickListener(this)
        binding.drawerLicenses.setOnClickListener(this)
        binding.drawerAdConsent.setOnClickListener(this)
        binding.drawerCheckUpdate.setOnClickListener(this)
    }

    /**
     * The consent form needs a network connection and is skipped once ads are removed. In that
     * case the drawer entry is hidden instead.
     */
    private fun loadAdsIfNotRemoved() {
        if (isNetworkAvailable(this)) {
            val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (!isRemoveAds) {
                loadConsentForm()
            } else {
                binding.drawerAdConsent.visibility = android.view.View.GONE
            }
        } else {
            showInternetDialog(this)
        }
    }

    override fun getCompletionCallback(): CompletionListener {
        return this
    }

    /**
     * The layout comes from ActivityMainBinding in onCreate, so no resource id is supplied.
     */
    override fun getLayoutResId(): Int? {
        return null
    }

    override fun onAdFailedToLoad(errorCode: Int) {}

    override fun adLoad(isLoaded: Boolean) {
        // isLoaded is ignored. The redirect depends only on the isStatusChanged flag. fromDemo,
        // taken from the comeFromDemo extra, stops an activity started with that extra from
        // redirecting to DemoActivity.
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
        // through permissionLauncher, so its result is read instead of the activity simply
        // finishing.
        if (binding.drawerLayout.C(GravityCompat.START)) binding.drawerLayout.d(GravityCompat.START)
        else {
            val exitIntent = Intent(this, ExitActivity::class.java)
            permissionLauncher.launch(exitIntent)
        }
    }

    /**
     * Toolbar and main-content branches return early. The drawer branches fall through to the
     * final drawerLayout call, and unmatched views return without it.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.mainContent.toolbar.removeAdsButton -> {
                onRemoveAdsClicked()
                return
            }

            binding.mainContent.toolbar.rateButton -> {
                showRateAppDialog()
                return
            }

            // This branch returns only inside its if. When the check is true it falls through to
            // the final drawerLayout call.
            binding.mainContent.toolbar.menuButton -> if (!binding.drawerLayout.C(GravityCompat.START)) {
                binding.drawerLayout.J(GravityCompat.START)
                return
            }

            binding.mainContent.searchButton -> {
                val searchIntent = Intent(this, SearchDiaryWithMediaActivity::class.java)
                launchActivity(searchIntent)
                return
            }

            binding.mainContent.viewAllDiaries -> {
                val allDiariesIntent = Intent(this, AllDiariesActivity::class.java)
                launchActivity(allDiariesIntent)
                return
            }

            binding.mainContent.calendarButton -> {
                val calendarIntent = Intent(this, CalendarViewActivity::class.java)
                launchActivity(calendarIntent)
                return
            }

            binding.mainContent.createNoteButton -> {
                val noteIntent = Intent(this, CreateNoteActivity::class.java)
                launchActivity(noteIntent)
                return
            }

            binding.mainContent.moreButton -> {
                val moreIntent = Intent(this, MoreActivity::class.java)
                launchActivity(moreIntent)
                return
            }

            binding.mainContent.toolbar.allDiariesButton -> {
                val viewAllIntent = Intent(this, AllDiariesActivity::class.java)
                // This flag is the only difference from viewAllDiaries, which opens the same
                // activity without it.
                viewAllIntent.putExtra(AdPrefs.getExtraAllDiariesFlag(), true)
                launchActivity(viewAllIntent)
                return
            }

            binding.drawerRemoveAds -> onRemoveAdsClicked()
            binding.drawerRateApp -> showRateAppDialog()
            binding.drawerShareApp -> {
                val shareMsg = getString(R.string.share_app_message)
                shareApp(this, shareMsg)
            }

            binding.drawerPrivacyPolicy -> openPrivacyPolicyIfConsented()
            binding.drawerLicenses -> openLicenseDetail()
            binding.drawerAdConsent -> loadAdsIfNotRemoved()
            binding.drawerCheckUpdate -> showAppUpdateDialog(this)
            else -> return
        }

        // Reached only by the drawer items, and by menuButton when its drawer check is true.
        binding.drawerLayout.d(GravityCompat.START)
    }

    override fun onComplete() {
        // Uses the same rule as onResume, so the banner is sized again once this completion
        // callback fires.
        val isBannerAdVisible = ActivityUtils.isAdsEnabled() && BillingAdActivity.getAdConfig().isShowAds
        if (isBannerAdVisible) {
            updateBannerAd()
        } else {
            binding.mainContent.adLayout.adContainer.visibility = android.view.View.GONE
        }
        val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (isRemoveAds) {
            binding.mainContent.toolbar.removeAdsButton.visibility = android.view.View.GONE
            binding.drawerRemoveAds.visibility = android.view.View.GONE
        }
        // Also checked in init, so a pending purchase is reported both at start-up and after
        // completion.
        showPurchasePendingIfNeeded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun onDrawerClosed(drawerView: View) {
        binding.mainContent.toolbar.menuButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu))
        // The banner is shown again only when ads are enabled, not removed, and IS_FROM_PLAY_STORE
        // is set. Otherwise it keeps the visibility set when the drawer opened.
        if (ActivityUtils.isAdsEnabled()) {
            val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (!isRemoveAds) {
                val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
                if (isFromPlayStore) binding.mainContent.adLayout.adContainer.visibility = android.view.View.VISIBLE
            }
        }
    }

    fun onDrawerOpened(drawerView: View) {
        binding.mainContent.toolbar.menuButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back_press))
        val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        // INVISIBLE keeps the banner's layout space while the drawer is open, so content does not
        // shift. GONE is used once ads are removed.
        if (isRemoveAds) binding.mainContent.adLayout.adContainer.visibility = android.view.View.GONE
        else binding.mainContent.adLayout.adContainer.visibility = android.view.View.INVISIBLE
    }

    override fun onResume() {
        if (ActivityUtils.isAdsEnabled() && BillingAdActivity.getAdConfig().isShowAds) {
            updateBannerAd()
        } else {
            binding.mainContent.adLayout.adContainer.visibility = android.view.View.GONE
        }
        // The consent entry stays visible only for EEA users who have not removed ads and whose
        // IS_FROM_PLAY_STORE flag is set. Each check below can only hide views, never show them.
        val isEEADeviceAd = AppPref.getInstance().sharedPreferences.getBoolean("EEA_USER", false)
        if (!isEEADeviceAd) binding.drawerAdConsent.visibility = android.view.View.GONE
        val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (isRemoveAds) {
            binding.drawerAdConsent.visibility = android.view.View.GONE
            binding.mainContent.adLayout.adContainer.visibility = android.view.View.GONE
            binding.mainContent.toolbar.removeAdsButton.visibility = android.view.View.GONE
            binding.drawerRemoveAds.visibility = android.view.View.GONE
        }
        // When the flag is false, the consent and remove-ads entries are hidden even for EEA
        // users.
        val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if (!isFromPlayStore) {
            binding.drawerAdConsent.visibility = android.view.View.GONE
            binding.mainContent.toolbar.removeAdsButton.visibility = android.view.View.GONE
            binding.drawerRemoveAds.visibility = android.view.View.GONE
        }
        // The list is cleared and refilled in place rather than replaced, so the same object given
        // to the adapter in setUpDiaryList stays current.
        diaries.clear()
        diaries.addAll(database?.diaryContentDao()?.getDiaryContentLimit6() as ArrayList<DiaryDataModel>)
        diaryAdapter?.setDiaryDataList(diaries)
        diaryAdapter?.notifyDataSetChanged()
        // With no diaries, the list, search and view-all controls are hidden and the empty-state
        // views are shown. A non-empty result reverses every one of these.
        if (diaries.isEmpty()) {
            binding.mainContent.diaryList.visibility = android.view.View.INVISIBLE
            binding.mainContent.searchButton.visibility = android.view.View.GONE
            binding.mainContent.viewAllDiaries.visibility = android.view.View.GONE
            binding.mainContent.toolbar.allDiariesButton.visibility = android.view.View.GONE
            binding.mainContent.toolbar.allDiariesIndicator.visibility = android.view.View.GONE
            binding.mainContent.emptyImage.visibility = android.view.View.VISIBLE
            binding.mainContent.emptyTitle.visibility = android.view.View.VISIBLE
            binding.mainContent.emptyMessage.visibility = android.view.View.VISIBLE
        } else {
            binding.mainContent.diaryList.visibility = android.view.View.VISIBLE
            binding.mainContent.searchButton.visibility = android.view.View.VISIBLE
            binding.mainContent.viewAllDiaries.visibility = android.view.View.VISIBLE
            binding.mainContent.toolbar.allDiariesButton.visibility = android.view.View.VISIBLE
            binding.mainContent.toolbar.allDiariesIndicator.visibility = android.view.View.VISIBLE
            binding.mainContent.emptyImage.visibility = android.view.View.GONE
            binding.mainContent.emptyTitle.visibility = android.view.View.GONE
            binding.mainContent.emptyMessage.visibility = android.view.View.GONE
        }
        super.onResume()
    }

    /**
     * position indexes diaries, the list refilled in onResume, and only its id is passed on,
     * together with the preview flag.
     */
    override fun onDiaryClicked(position: Int) {
        val diaryIntent = Intent(this, DiaryPreviewActivity::class.java)
        diaryIntent.putExtra(AdPrefs.getExtraDiaryId(), diaries[position].id)
        diaryIntent.putExtra(AdPrefs.getExtraPreviewFlag(), true)
        launchActivity(
            diaryIntent
        )
    }
}
