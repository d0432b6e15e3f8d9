package app.ui

import android.app.Activity
import android.view.ViewGroup
import android.view.WindowManager
import com.common.module.storage.AppPref
import com.evmerel.digitaldiary.activities.BillingAdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Banner and interstitial ads of the screens, and their window transitions. Ads are requested only
 * when consent allows them, the ad codes turn them on and they were not bought off.
 */
object ActivityUtils {
    private var adsAllowed = false
    internal var interstitialAd: InterstitialAd? = null

    fun isAdsAllowed() = adsAllowed

    fun setAdsAllowed(allowed: Boolean) {
        adsAllowed = allowed
    }

    private fun adsOn() = adsAllowed && BillingAdActivity.getAdCodesConfig().isShowAds &&
        !AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)

    /** Loads an interstitial for the next showInterstitialAd, unless one is waiting. */
    fun prepareAds(activity: Activity) {
        if (!adsOn() || interstitialAd != null) return
        InterstitialAd.load(activity, BillingAdActivity.getAdCodesConfig().interstitial, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
    }

    fun showInterstitialAd(activity: Activity) {
        interstitialAd?.show(activity)
        interstitialAd = null
    }

    fun showBannerAd(activity: Activity, container: ViewGroup) =
        addBanner(activity, container, AdSize.BANNER, BillingAdActivity.getAdCodesConfig().bannerSmartId)

    fun loadRectangleBannerAd(activity: Activity, container: ViewGroup) =
        addBanner(activity, container, AdSize.MEDIUM_RECTANGLE, BillingAdActivity.getAdCodesConfig().bannerRectSmartId)

    private fun addBanner(activity: Activity, container: ViewGroup, size: AdSize, adUnitId: String) {
        container.removeAllViews()
        if (!adsOn()) return
        val adView = AdView(activity)
        adView.setAdSize(size)
        adView.setAdUnitId(adUnitId)
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Transition of a screen closed with back. */
    fun applyExitAnimation(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    fun finishWithTransition(activity: Activity) {
        activity.finish()
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /** The PIN screen has its own keypad, so the soft keyboard stays hidden. */
    fun setupWindow(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }
}
