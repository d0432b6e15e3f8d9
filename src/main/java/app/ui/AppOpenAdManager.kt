package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.evmerel.digitaldiary.activities.BillingAdActivity
import com.evmerel.digitaldiary.application.BaseApplication
import java.util.Date

/**
 * Registers itself for activity lifecycle callbacks on construction, so each new instance adds
 * another registration. Use getOrCreate to keep a single one.
 */
class AppOpenAdManager(myApplication: BaseApplication) :
    Application.ActivityLifecycleCallbacks {
    private var currentActivity: Activity? = null
    private val application: BaseApplication = myApplication
    private var adExpiryHours: Long = 4
    private var loadTime: Long = 0

    init {
        myApplication.registerActivityLifecycleCallbacks(this)
    }

    /**
     * The cached ad and the showing flag live in the companion object, so every instance shares
     * them.
     */
    companion object {
        private var appOpenAd: AppOpenAd? = null

        private var isShowingAd = false

        @SuppressLint("StaticFieldLeak")
        private var instance: AppOpenAdManager? = null

        fun getOrCreate(baseApplication: BaseApplication): AppOpenAdManager? {
            if (instance == null) {
                instance = AppOpenAdManager(baseApplication)
            }
            return instance
        }
    }

    private fun isAdAvailable(): Boolean {
        // An ad counts as available only while it is cached and younger than adExpiryHours. The
        // initial loadTime of 0 does no harm because appOpenAd is null until a load succeeds.
        return appOpenAd != null && wasLoadedWithin(adExpiryHours)
    }

    private fun wasLoadedWithin(hours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // The comparison is strict. With 4 hours the limit is 4 × 3,600,000 = 14,400,000 ms, and
        // an ad exactly that old is treated as stale.
        return dateDifference < numMilliSecondsPerHour * hours
    }

    /**
     * Loads a new app open ad unless a fresh one is already cached.
     */
    fun loadAd(
        isOnline: Boolean,
        isUserSubscribed: Boolean,
        isDeviceValidForAdsAndFullVer: Boolean
    ) {

        // Nothing is loaded unless all three flags pass: online, isUserSubscribed true, and device
        // valid.
        if (!isOnline || !isUserSubscribed || isDeviceValidForAdsAndFullVer.not()) return
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return
        }

        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                appOpenAd = ad
                // Records when the ad arrived, which starts the expiry window checked by
                // wasLoadedWithin.
                loadTime = Date().time


            }
        }

        // Request an ad.
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            application,
            BillingAdActivity.getAdCodesConfig().appOpen,
            request,
            loadCallback
        )
    }

    fun showAdIfAvailable(
        isOnline: Boolean,
        isUserSubscribed: Boolean,
        isDeviceValidForAdsAndFullVer: Boolean
    ) {


        // Same gate as loadAd. If any flag fails, nothing is shown or loaded.
        if (!isOnline || !isUserSubscribed || isDeviceValidForAdsAndFullVer.not()) return
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {

            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    // Drops the used ad, clears the flag, and requests a new ad with the flags
                    // captured when show was called.
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        loadAd(isOnline, isUserSubscribed, isDeviceValidForAdsAndFullVer)
                    }

                    // The ad that failed is dropped, so the next call loads a new one.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenAd = null
                    }

                    override fun onAdShowedFullScreenContent() {

                        // The flag is set only once the ad is actually on screen, and it is reset
                        // only on dismissal.
                        isShowingAd = true

                    }
                }
            // Nothing is shown when no activity is current, for example after the last one was
            // destroyed.
            currentActivity?.let {
                appOpenAd?.show(it)
            }
            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
        } else {

            // Runs when an ad is already showing or none is fresh. loadAd itself returns early if
            // a fresh ad is still cached.
            loadAd(isOnline, isUserSubscribed, isDeviceValidForAdsAndFullVer)
        }
    }

    //region Life Cycle
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference only when the current activity itself is destroyed, so a destroyed
        // activity is never used to show an ad and a newer one stays current.
        if (currentActivity === activity) currentActivity = null
    }
    //endregion

}
