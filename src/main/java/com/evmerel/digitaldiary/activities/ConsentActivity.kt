/*
 * Runs the launch screen: it waits for an interstitial ad or a fallback timer, checks permissions,
 * then routes to the next screen. onCreate may start billing, records the install source and
 * usually calls init. init requests an ad and starts a countdown, and whichever answers calls
 * checkPermissionsThenProceed. The flags permissionRequested and navigationStarted stop later
 * arrivals from asking for permissions or navigating again. proceed picks the destination, may
 * show the ad, sets isLaunchComplete and finishes. Until then, stopping the screen or pressing
 * back ends the process.
 */
package com.evmerel.digitaldiary.activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Process
import app.binding.ActivityConsentBinding
import app.ui.AdPrefs
import app.ui.MediaUtils
import app.ui.dismissPermissionDialog
import app.ui.hasPermissions
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.evmerel.digitaldiary.R
import listener.CompletionListener
import kotlin.system.exitProcess

class ConsentActivity : BillingAdActivity(), CompletionListener {
    lateinit var binding: ActivityConsentBinding
    private var countDownTimer: CountDownTimer? = null
    private var interstitialAd: InterstitialAd? = null
    private var navigationStarted = false
    /**
     * Delay in milliseconds before the fallback timer fires. configureAdDelay sets it to 3000 or
     * 15000 before init builds the timer.
     */
    private var adDelay = 0
    /**
     * Set to true only at the end of proceed. While it is false, onStop and onBackPressed call
     * exitApp.
     */
    private var isLaunchComplete = false
    /**
     * Once true, checkPermissionsThenProceed returns at once on every later call.
     */
    private var permissionRequested = false

    private val handler = Handler(Looper.getMainLooper())
    private var dotIndex = 0
    /**
     * dotIndex steps through these four suffixes, so the text reads Loading, Loading., Loading..,
     * Loading... and then repeats.
     */
    private val dots = arrayOf("", ".", "..", "...")

    override fun getLayoutResId(): Int? = R.layout.activity_consent

    /**
     * Hands this activity to the base class as its completion listener, and onComplete starts the
     * same init sequence as onCreate.
     */
    override fun getCompletionCallback(): CompletionListener = this

    override fun onComplete() {
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val prefs = AppPref.getInstance().sharedPreferences

        // Billing starts when ads are already removed, or when they are not but a purchase is
        // pending. Otherwise it is skipped.
        when {
            !prefs.getBoolean("REMOVE_ADS_KEY", false) -> {
                if (prefs.getBoolean("IS_PURCHASE_PENDING", false)) {
                    initBillingClient()
                }
            }
            else -> {
                initBillingClient()
            }
        }
        AppPref.getInstance()
            .setValue("IS_FROM_PLAY_STORE", MediaUtils.isInstalledFromPlayStore(this))
        // With the Play Store present but no network, init runs here only if ads are removed.
        // Every other case starts it at once.
        if (MediaUtils.isPlayStoreAvailable(this) && !MediaUtils.isNetworkAvailable(this)) {
            if (prefs.getBoolean("REMOVE_ADS_KEY", false)) {
                init()
            }
        } else {
            init()
        }
        startLoadingAnimation()
    }

    override fun onResume() {
        setNeedsRefresh(false)
        super.onResume()
    }

    override fun onStop() {
        if (!isLaunchComplete) {
            exitApp()
        }
        super.onStop()
    }

    /** The loading text stops with the screen, so nothing keeps reposting for a destroyed one. */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun init() {
        setNeedsRefresh(false)
        loadInterstitialAd()
        configureAdDelay()
        // Fallback path: if no ad callback cancels it first, onFinish moves on after adDelay, for
        // example 15000 ms with ads on. onTick does nothing.
        countDownTimer = object : CountDownTimer(adDelay.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                checkPermissionsThenProceed()
            }
        }.start()
    }

    private fun loadInterstitialAd() {
        // With no network or ads turned off, no request is made, so only the timer leads to
        // checkPermissionsThenProceed.
        if (MediaUtils.isNetworkAvailable(this) && getAdCodesConfig().isShowAds) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this, getAdCodesConfig().interstitial, adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        setFullScreenCallback()
                        // Cancelling first stops the fallback timer from running the permission
                        // check a second time.
                        cancelCountDownTimer()
                        checkPermissionsThenProceed()
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        interstitialAd = null
                        cancelCountDownTimer()
                        checkPermissionsThenProceed()
                    }
                }
            )
        }
    }

    private fun configureAdDelay() {
        val removeAds = AppPref.getInstance().sharedPreferences
            .getBoolean("REMOVE_ADS_KEY", false)
        // Example: ads not removed, Play Store present and installed from it gives 15000. Removed
        // ads, no Play Store or another install source each give 3000.
        adDelay = if (removeAds) 3000 else 15000
        if (!MediaUtils.isPlayStoreAvailable(this)) {
            adDelay = 3000
        }
        val isInstalledFromPlayStore = AppPref.getInstance()
            .sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if (!isInstalledFromPlayStore) {
            adDelay = 3000
        }
    }


    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }


    private fun checkPermissionsThenProceed() {
        if (permissionRequested) return

        // An empty permission list, or one whose permissions are all granted, goes straight to
        // proceed.
        if (permissions.isNotEmpty() && !hasPermissions(permissions)) {
            // Request permission only once
            permissionRequested = true
            dismissPermissionDialog()
            requestAppPermissions()
        } else {
            proceed()
        }
    }

    private fun proceed() {
        // If the timer and a later ad callback both reach here, only the first one navigates.
        if (navigationStarted) return
        navigationStarted = true

        val playStoreAvailable = MediaUtils.isPlayStoreAvailable(this)

        // Without the Play Store and with isStatusChanged set, the app opens DemoActivity and
        // skips the password check.
        if (!playStoreAvailable && AppPref.getInstance().sharedPreferences
                .getBoolean("isStatusChanged", false)
        ) {
            startActivity(Intent(this, DemoActivity::class.java))
            finish()
        } else {
            val storedPassword = AppPref.getInstance().sharedPreferences
                .getString(AdPrefs.passwordKey(), "")!!
            // Any non-empty stored value under the password key routes to SetPasswordActivity in
            // verification mode.
            val hasPasswordProtection = storedPassword.isNotEmpty()
            var nextIntent = Intent(this, MainActivity::class.java)
            if (hasPasswordProtection) {
                nextIntent = Intent(this, SetPasswordActivity::class.java);
                nextIntent.putExtra("IS_COME_FOR_PASSWORD_VERIFICATION", true)
            }
            navigateToDifferentScreen(nextIntent)
        }

        // show interstitial if available
        val storedPassword = AppPref.getInstance().sharedPreferences
            .getString(AdPrefs.passwordKey(), "")!!
        val hasPasswordProtection = storedPassword.isNotEmpty()

        // The ad is shown only when no password screen follows, the network is up and ads are
        // enabled. If no ad loaded or it was already shown, interstitialAd is null and nothing is
        // shown.
        if (!hasPasswordProtection && MediaUtils.isNetworkAvailable(this) && getAdCodesConfig().isShowAds) {
            interstitialAd?.show(this)
        }

        // Set before finish so the onStop that follows does not call exitApp.
        isLaunchComplete = true
        finish()
    }

    private fun exitApp() {
        // Sends the task to the back and finishes the activity, then kills the process.
        // exitProcess comes after the kill.
        moveTaskToBack(true)
        finish()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    fun setFullScreenCallback() {
        if (interstitialAd != null) {
            // Keeps the AdPrefs showing flag in step with the ad. The reference is cleared once
            // the ad appears, so the same ad cannot be shown twice.
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    AdPrefs.setAdShowing(false)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    AdPrefs.setAdShowing(false)
                }

                override fun onAdShowedFullScreenContent() {
                    AdPrefs.setAdShowing(true)
                    interstitialAd = null
                }

            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving with back before the launch finishes ends the app instead of returning anywhere.
        if (!isLaunchComplete) {
            exitApp()
        }
    }

    private fun startLoadingAnimation() {
        handler.postDelayed(object : Runnable {
            override fun run() {
                binding.tvLoading.text = "Loading${dots[dotIndex]}"
                // The modulo wraps the index from 3 back to 0. Each run reposts itself every 200
                // ms until onDestroy removes the callbacks.
                dotIndex = (dotIndex + 1) % dots.size
                handler.postDelayed(this, 200)
            }
        }, 200)
    }
}
