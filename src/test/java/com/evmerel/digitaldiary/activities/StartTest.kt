/*
 * Drives the start chain, the home list and the drawer through the screens' own controls. startApp
 * starts the launcher intent, and home also lets four seconds pass, so the start-up wait is over
 * and the screen after the splash is on top. The tap extension clicks and then settles for the
 * default 500 ms. Assertions read ScreenFollower.reached for screen names in the order they were
 * reached, top for the current screen, and external for intents aimed at other apps. WorkManager
 * gets a test instance before each test, and the Room singleton is closed after it.
 */
package com.evmerel.digitaldiary.activities

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.ui.AdPrefs
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.datalayers.database.ContentDatabase
import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel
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
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import com.evmerel.digitaldiary.datalayers.closeContentDatabase

/** The start chain, the home list and the drawer, driven through the screens' own controls. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startWorkManager() {
        // Robolectric does not run the manifest's InitializationProvider, which starts WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @After
    fun closeDatabase() {
        closeContentDatabase()
    }

    private fun startApp(): ScreenFollower = ScreenFollower.startApp(app)

    /**
     * Four seconds covers the three-second start-up wait with a margin.
     */
    private fun home(): ScreenFollower = startApp().also { it.settle(Duration.ofSeconds(4)) }

    /**
     * Settles for 500 ms by default, unlike LockTest's zero, so screens that act after a short
     * delay have done so when it returns.
     */
    private fun ScreenFollower.tap(id: Int) {
        top.findViewById<View>(id)!!.performClick()
        settle()
    }

    /** The drawer moves in computeScroll, which only drawing calls; Robolectric draws no frames. */
    private fun slide(drawer: DrawerLayout) = repeat(50) {
        // Each of the 50 steps advances the drawer's slide and then lets 16 ms of posted work run,
        // about 800 ms in total.
        drawer.computeScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    @Test
    fun launcherWaitsThreeSecondsThenOpensHome() {
        val screens = startApp()
        // At 2.5 s the consent screen is still on top and home has not been reached.
        screens.settle(Duration.ofMillis(2500))
        assertEquals(listOf("MyActivity", "ConsentActivity"), screens.reached)
        val loading = screens.top.findViewById<TextView>(R.id.tvLoading)!!

        // At 3.5 s in total, the three-second wait has passed and home has opened.
        screens.settle(Duration.ofMillis(1000))
        assertEquals(listOf("MyActivity", "ConsentActivity", "MainActivity"), screens.reached)
        // the closed start screen's loading dots stop with it
        val shown = loading.text.toString()
        screens.settle(Duration.ofMillis(500))
        assertEquals(shown, loading.text.toString())
    }

    @Test
    fun storedPinAsksForItBeforeHome() {
        AppPref.getInstance().setValue(AdPrefs.passwordKey(), "1234")
        val screens = home()
        assertEquals("SetPasswordActivity", screens.reached.last())

        // Each tap settles for 500 ms, so the pause after the fourth digit has passed and the PIN
        // has been checked.
        listOf(R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour).forEach { screens.tap(it) }
        assertEquals("MainActivity", screens.reached.last())
    }

    @Test
    fun homeShowsTheSixNewestAndOpensTheTappedOne() {
        val dao = ContentDatabase.getInstance(app)!!.diaryContentDao()
        // Eight diaries dated 01 to 08 Mar,2024 and titled to match.
        for (i in 1..8) dao.insertData(DiaryDataModel(date = "%02d Mar,2024".format(i), title = "Diary $i"))
        val screens = home()

        val list = screens.top.findViewById<RecyclerView>(R.id.rvDiaryData)!!
        // Home lists only six of the eight.
        assertEquals(6, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screens.settle()

        assertEquals("DiaryPreviewActivity", screens.reached.last())
        // Position 0 holds Diary 8, the last inserted and the latest by date.
        assertEquals("Diary 8", screens.top.findViewById<TextView>(R.id.tvPreviewDiaryTitle)!!.text.toString())
    }

    @Test
    fun homeWithoutDiariesShowsTheEmptyState() {
        val main = home().top
        // With no diaries the list is INVISIBLE rather than GONE, and the add-diary prompt shows
        // instead.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.rvDiaryData)!!.visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvAddNewDiary)!!.visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvAllDiaries)!!.visibility)
    }

    @Test
    fun calendarPagingOffersOnlyTheMonthsThatExist() {
        val twoMonthsAgo = Calendar.getInstance().apply { add(Calendar.MONTH, -2) }.time
        ContentDatabase.getInstance(app)!!.diaryContentDao()
            .insertData(DiaryDataModel(date = SimpleDateFormat("dd MMM,yyyy", Locale.getDefault()).format(twoMonthsAgo), title = "Old"))
        val screens = home()
        screens.tap(R.id.ivCalendar)
        val previous = screens.top.findViewById<View>(R.id.tvPreviousMonth)!!
        val next = screens.top.findViewById<View>(R.id.tvNextMonth)!!

        // it opens on the current month, the last page
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(previous.visibility, next.visibility))
        // One step back, the month in between still has a later month to go to, so both arrows
        // show.
        screens.tap(R.id.tvPreviousMonth)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(previous.visibility, next.visibility))
        // Two steps back reach the oldest month with a diary, so the previous arrow hides.
        screens.tap(R.id.tvPreviousMonth)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(previous.visibility, next.visibility))
    }

    @Test
    fun drawerOpensClosesAndBackAsksBeforeLeaving() {
        val screens = home()
        // The drawer is taken as the first child of the content view and is kept for the open and
        // close checks.
        val drawer = screens.top.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as DrawerLayout
        screens.tap(R.id.ivMenu)
        slide(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        screens.tap(R.id.ivMenu)
        slide(drawer)
        assertFalse(drawer.isDrawerVisible(GravityCompat.START))

        // Back on home opens the exit screen, and its No button brings MainActivity back on top.
        screens.top.onBackPressed()
        screens.settle()
        assertEquals("ExitActivity", screens.reached.last())
        screens.tap(R.id.btnNo)
        assertEquals("MainActivity", screens.top.javaClass.simpleName)
    }

    @Test
    fun drawerItemsDoTheirJobs() {
        val screens = home()

        screens.tap(R.id.tvNavigationRateApp)
        // The rate dialog's button sends a VIEW intent out of the app, and its data names this
        // package.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRateNow)!!.performClick()
        screens.settle()
        assertEquals(Intent.ACTION_VIEW, screens.external.last().action)
        assertTrue(screens.external.last().dataString!!.contains(app.packageName))

        screens.tap(R.id.tvNavigationShareApp)
        // The share button sends a chooser, and the share intent itself sits in its EXTRA_INTENT.
        val shared = screens.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(
            app.getString(R.string.share_app_message) + "  \n\n https://play.google.com/store/apps/details?id=" + app.packageName,
            shared.getStringExtra(Intent.EXTRA_TEXT)
        )

        screens.tap(R.id.tvNavigationPrivacyPolicy)
        assertEquals("PrivacyPolicyActivity", screens.reached.last())
        assertTrue((screens.top as PrivacyPolicyActivity).intent.getStringExtra("url")!!.startsWith("http"))
        // The next tap looks on the top screen, so this one must bring home back on top.
        screens.tap(R.id.ivSettings)

        screens.tap(R.id.tvNavigationLicenceAndCredit)
        assertEquals("LicenseDetailActivity", screens.reached.last())
        screens.tap(R.id.ivSettings)

        screens.tap(R.id.tvNavigationCheckUpdate)
        // The update button sends a VIEW intent out of the app while home stays on top.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUpdateNow)!!.performClick()
        screens.settle()
        assertEquals("MainActivity", screens.top.javaClass.simpleName)
        assertEquals(Intent.ACTION_VIEW, screens.external.last().action)
    }
}
