/*
 * Robolectric tests that open MainActivity through ScreenFollower. They check the ad-free
 * purchase, a pending purchase, a server reply that sends the app to DemoActivity, start-up with a
 * saved status change, and the daily reminder. The purchase put in BillingClient.purchase decides
 * what the buy flow finds, and the ad codes are written into a static field of BillingAdActivity
 * by reflection. These values, the ads flag, AppPref values and the content database outlive a
 * test, so reset() puts them back after each one.
 */
package com.evmerel.digitaldiary.activities

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.ui.ActivityUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.common.module.storage.AppPref
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.model.AdCodesConfig
import com.evmerel.digitaldiary.notification.workmanager.NotificationWorkStart
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.NotificationUtils
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import com.evmerel.digitaldiary.datalayers.closeContentDatabase

/** Remove ads, the pending purchase, the ad server's status change and the reminder (issue 12, jobs J28–J32). */
@RunWith(RobolectricTestRunner::class)
class AdsAndBillingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = AppPref.getInstance().sharedPreferences
    private lateinit var screens: ScreenFollower

    @Before
    fun startWorkManager() {
        // The reminder that MainActivity schedules goes into this test WorkManager, which the last
        // test inspects and drives.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // As ConsentActivity stores it for an install from the Play Store.
        AppPref.getInstance().setValue("IS_FROM_PLAY_STORE", true)
    }

    @After
    fun reset() {
        // Static state outlives the test, so the purchase, the ad flag and the ad codes go back to
        // their defaults.
        BillingClient.purchase = null
        ActivityUtils.setAdsAllowed(false)
        setAdCodes(AdCodesConfig())
        closeContentDatabase()
    }

    /** What loadAdConfig takes from Remote Config; its stand-in never answers. */
    private fun setAdCodes(config: AdCodesConfig) =
        BillingAdActivity::class.java.getDeclaredField("adCodesConfig").apply { isAccessible = true }.set(null, config)

    private fun openMain() {
        screens = ScreenFollower().launch(Intent(app, MainActivity::class.java))
    }

    /**
     * The !! makes a missing view fail at once.
     */
    private fun view(id: Int) = screens.top.findViewById<View>(id)!!

    /** Taps a remove-ads entry and Buy in the dialog it shows, then lets the billing stand-in answer. */
    private fun buyFrom(entry: Int) {
        view(entry).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.module.R.id.tvBuy)!!.performClick()
        // Runs the work queued by the clicks, including the billing answer, before the checks.
        screens.settle(Duration.ZERO)
    }

    @Test
    fun unpaidPurchaseChangesNothing() {
        // No purchase is set, so the flag stays off and both buy entries stay visible.
        openMain()
        buyFrom(R.id.ivInApp)

        assertFalse(prefs.getBoolean("REMOVE_ADS_KEY", false))
        assertEquals(View.VISIBLE, view(R.id.ivInApp).visibility)
        assertEquals(View.VISIBLE, view(R.id.tvNavigationBuyAdFreeVersion).visibility)
    }

    @Test
    fun paidPurchaseRemovesAdsAndBuyEntries() {
        // With ads allowed and showAds on, the ad box rlAds shows first, so its GONE check below
        // means something.
        ActivityUtils.setAdsAllowed(true)
        setAdCodes(Gson().fromJson("{\"showAds\":true}", AdCodesConfig::class.java))
        BillingClient.purchase = Purchase("ad_free", Purchase.PurchaseState.PURCHASED, false)
        openMain()
        assertEquals(View.VISIBLE, view(R.id.rlAds).visibility)
        buyFrom(R.id.tvNavigationBuyAdFreeVersion)

        assertTrue(prefs.getBoolean("REMOVE_ADS_KEY", false))
        assertEquals(View.GONE, view(R.id.ivInApp).visibility)
        assertEquals(View.GONE, view(R.id.tvNavigationBuyAdFreeVersion).visibility)
        assertEquals(View.GONE, view(R.id.rlAds).visibility)
    }

    @Test
    fun pendingPurchaseShowsPendingDialog() {
        BillingClient.purchase = Purchase("ad_free", Purchase.PurchaseState.PENDING, false)
        openMain()
        buyFrom(R.id.ivInApp)
        assertFalse(prefs.getBoolean("REMOVE_ADS_KEY", false))

        // The pending dialog is looked for on a freshly opened main screen.
        openMain()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tvDesc)!!.visibility)
    }

    @Test
    fun serverStatusChangeLeadsToDemoScreen() {
        // Counts answered requests so the test can wait for the second one.
        val requests = AtomicInteger()
        // buttonText splits at ## into the name "New app" and the button text "Open", as the
        // checks below expect.
        val body = """{"isError":false,"data":[{"adsOfThisCategory":[{}]}],
            "changeStatus":{"description":"Moved","buttonText":"New app##Open","playStoreUrl":"https://example.org/new"}}""".toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18080), 0)
        server.createContext("/app/getAds") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
            // Counted after the body is written and closed, so a count of 2 means the second reply
            // has been sent.
            requests.incrementAndGet()
        }
        server.start()
        // The finally block stops the server even when a check fails, freeing its port for later
        // tests.
        try {
            openMain()
            waitFor { screens.top is DemoActivity }
            assertEquals("New app", (view(R.id.tvName) as TextView).text.toString())
            assertEquals("Open", (view(R.id.tvNavigate) as TextView).text.toString())

            // Skip makes the app ask the server again.
            view(R.id.tvSkip).performClick()
            waitFor { requests.get() == 2 }
            // The count rises before the app has handled the reply, hence a short pause before the
            // last settle.
            Thread.sleep(200)
            screens.settle(Duration.ZERO)
            assertEquals("MainActivity", screens.top.javaClass.simpleName)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aStatusChangeWithoutItsAdFileGoesOnToHome() {
        AppPref.getInstance().setValue("isStatusChanged", true)
        // Starts from the launcher; four seconds let the start-up flow's delays pass.
        screens = ScreenFollower.startApp(app).also { it.settle(Duration.ofSeconds(4)) }
        assertEquals(listOf("MyActivity", "ConsentActivity", "DemoActivity", "MainActivity"), screens.reached)
    }

    /** Retrofit answers on an OkHttp thread: follows the screens, for at most 5 s, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // 100 rounds of 50 ms, about 5 s in all. On timeout it just returns, and the next check
        // fails.
        for (i in 0 until 100) {
            screens.settle(Duration.ZERO)
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun reminderIsScheduledAndPostsNotification() {
        openMain()
        // a second start replaces the pending reminder instead of adding another
        openMain()
        val work = WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorkStart::class.java.name).get()
            .filter { it.state == WorkInfo.State.ENQUEUED }.single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // 24 × 60 minutes is 86,400,000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(NotificationUtils.getNotificationDelay().toLong()), work.initialDelayMillis)

        // Marking the delay as met makes the worker run now, and it posts exactly one
        // notification.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.reminder_channel_id), notification.channelId)
        // Tapping the notification opens the app's launch screen.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component,
            shadowOf(notification.contentIntent).savedIntent.component)
    }
}
