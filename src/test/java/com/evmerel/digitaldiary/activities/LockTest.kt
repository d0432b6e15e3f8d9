/*
 * Drives the diary lock through its real screens. Each test stores a PIN, question and answer
 * through AppPref, opens a screen with ScreenFollower, clicks views by id and lets the main looper
 * run. It then checks the top screen's class name, its prompt text or the stored preferences. All
 * helpers work on the lateinit screens field, so open or ScreenFollower.startApp must run before
 * tap, type, prompt, answer, answerError or top. WorkManager is given a test instance before each
 * test, and the Room singleton is closed and forgotten after it.
 */
package com.evmerel.digitaldiary.activities

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.ui.AdPrefs
import com.common.module.storage.AppPref
import com.evmerel.digitaldiary.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.evmerel.digitaldiary.datalayers.closeContentDatabase

/** The diary lock (issue 11, jobs J21–J27): driven from the More screen's, the keypad's and the question screen's own views. */
@RunWith(RobolectricTestRunner::class)
class LockTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter rather than a stored value, so each read asks AppPref.getInstance() again and sees
     * what the screens last wrote.
     */
    private val prefs get() = AppPref.getInstance().sharedPreferences
    /**
     * Set by open or by a direct ScreenFollower.startApp; a helper that reads it before either
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var screens: ScreenFollower

    /**
     * Indexed by digit value, so digits[it - '0'] maps the character '7' to R.id.tvSeven; the ids
     * must stay in the order 0 to 9.
     */
    private val digits = intArrayOf(R.id.tvZero, R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour,
        R.id.tvFive, R.id.tvSix, R.id.tvSeven, R.id.tvEight, R.id.tvNine)

    @Before
    fun startWorkManager() {
        // Screens started in these tests may reach WorkManager, so a test instance is set up
        // before each one.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @After
    fun closeDatabase() {
        closeContentDatabase()
    }

    /**
     * Writes the three lock values straight into the preferences, so a test starts already locked
     * without going through the set-up screens. The question is stored as its string text, not its
     * resource id, which is the form lockOnSetsPinAndSecurityQuestion reads back.
     */
    private fun lock(pin: String, question: Int = R.string.what_is_your_friend_name, answer: String = "Bob") {
        AppPref.getInstance().setValue(AdPrefs.passwordKey(), pin)
        AppPref.getInstance().setValue(AdPrefs.getSecurityQuestionKey(), app.getString(question))
        AppPref.getInstance().setValue(AdPrefs.getSecurityAnswerKey(), answer)
    }

    /**
     * Each flag name becomes a boolean extra set to true, such as
     * "IS_COME_FOR_PASSWORD_VERIFICATION". A new follower replaces screens, and the screens of the
     * previous one are left as they are.
     */
    private fun open(activity: Class<*>, vararg flags: String) {
        val intent = Intent(app, activity)
        flags.forEach { intent.putExtra(it, true) }
        screens = ScreenFollower().launch(intent)
    }

    private fun tap(id: Int) {
        // The !! fails the test when the id is not on the top screen; settle(Duration.ZERO) runs
        // queued work without moving the clock, then follows any screen the click started or
        // finished.
        screens.top.findViewById<View>(id)!!.performClick()
        screens.settle(Duration.ZERO)
    }

    /** Types a PIN on the keypad, then lets the screen's 0.5 s pause pass. */
    private fun type(pin: String, pause: Duration = Duration.ofMillis(500)) {
        // A character that is not a digit gives an index outside digits and throws. For "1234" the
        // four clicks land before any time passes, so only the final pause lets the screen act on
        // the whole PIN.
        pin.forEach { screens.top.findViewById<View>(digits[it - '0'])!!.performClick() }
        screens.settle(pause)
    }

    /**
     * Reads tvPassword from whichever screen is on top at the time of the call.
     */
    private fun prompt() = screens.top.findViewById<TextView>(R.id.tvPassword)!!.text.toString()

    private fun answer(text: String) {
        screens.top.findViewById<EditText>(R.id.edtSecurityQuestionAnswer)!!.setText(text)
        // Submitting through tap means the screen that opens or closes on submit has already been
        // followed when this returns.
        tap(R.id.tvSubmit)
    }

    /**
     * Null when the field has no error set.
     */
    private fun answerError() = screens.top.findViewById<EditText>(R.id.edtSecurityQuestionAnswer)!!.error?.toString()

    private fun top() = screens.top.javaClass.simpleName

    @Test
    fun lockOnSetsPinAndSecurityQuestion() {
        open(MoreActivity::class.java)
        tap(R.id.swDiaryLock)
        assertEquals("SetPasswordActivity", top())
        type("1234")
        assertEquals(app.getString(R.string.enter_confirm_password), prompt())
        // No pause here, so the retry prompt is read before the screen's timed reset; the
        // one-second settle below lets that reset run.
        type("1235", Duration.ZERO)
        assertEquals(app.getString(R.string.retry_confirm_password), prompt())
        screens.settle(Duration.ofSeconds(1))
        assertEquals(app.getString(R.string.enter_confirm_password), prompt())
        type("1234")
        assertEquals("SecurityQuestionActivity", top())

        // An empty answer leaves the question screen on top and only sets an error on the field.
        answer("")
        assertEquals(app.getString(R.string.please_enter_security_answer), answerError())
        // Opens the question list and picks the friend-name entry, whose text is what gets stored.
        tap(R.id.tvSpinner)
        tap(R.id.tvFriendName)
        answer("Bob")

        // After submit, both set-up screens have closed and More is back on top with its switch
        // checked.
        assertEquals("MoreActivity", top())
        assertTrue(screens.top.findViewById<CompoundButton>(R.id.swDiaryLock)!!.isChecked)
        assertEquals("1234", prefs.getString(AdPrefs.passwordKey(), ""))
        assertEquals(app.getString(R.string.what_is_your_friend_name), prefs.getString(AdPrefs.getSecurityQuestionKey(), ""))
        assertEquals("Bob", prefs.getString(AdPrefs.getSecurityAnswerKey(), ""))
    }

    @Test
    fun changePinNeedsTheOldPin() {
        lock("1234")
        open(MoreActivity::class.java)
        tap(R.id.tvSetPassword)
        assertEquals(app.getString(R.string.enter_old_password), prompt())
        // A wrong old PIN keeps the screen in the old-PIN step and swaps the prompt to
        // wrong_password.
        type("1111")
        assertEquals(app.getString(R.string.wrong_password), prompt())
        type("1234")
        assertEquals(app.getString(R.string.enter_new_password), prompt())
        // The new PIN is typed twice, once to enter it and once to confirm it, before it replaces
        // "1234".
        type("5678")
        type("5678")
        assertEquals("5678", prefs.getString(AdPrefs.passwordKey(), ""))

        // Saving shows a dialog, and More is on top again only after that dialog's close button
        // has been clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCloseDialog)!!.performClick()
        screens.settle(Duration.ZERO)
        assertEquals("MoreActivity", top())
    }

    @Test
    fun changeSecurityQuestionKeepsThePin() {
        lock("1234")
        open(MoreActivity::class.java)
        tap(R.id.tvSecurityQuestion)
        // Changing the question first asks for the current PIN and opens the question screen once
        // it matches.
        type("1234")
        assertEquals("SecurityQuestionActivity", top())
        tap(R.id.tvSpinner)
        tap(R.id.tvSchoolName)
        answer("Hill")

        assertEquals("MoreActivity", top())
        assertEquals("1234", prefs.getString(AdPrefs.passwordKey(), ""))
        assertEquals(app.getString(R.string.what_is_your_school_name), prefs.getString(AdPrefs.getSecurityQuestionKey(), ""))
        assertEquals("Hill", prefs.getString(AdPrefs.getSecurityAnswerKey(), ""))
    }

    @Test
    fun lockOffClearsEverything() {
        lock("1234")
        // The fingerprint flag is set to true first, so the last assertion shows that turning the
        // lock off clears it too.
        AppPref.getInstance().setValue(AdPrefs.fingerprintKey(), true)
        open(MoreActivity::class.java)
        tap(R.id.swDiaryLock)

        assertFalse(screens.top.findViewById<CompoundButton>(R.id.swDiaryLock)!!.isChecked)
        // The default is null, so reading "" shows the key was written as an empty string rather
        // than removed.
        assertEquals("", prefs.getString(AdPrefs.passwordKey(), null))
        assertEquals("", prefs.getString(AdPrefs.getSecurityQuestionKey(), null))
        assertEquals("", prefs.getString(AdPrefs.getSecurityAnswerKey(), null))
        // The default is true, so reading false shows the flag was stored as false.
        assertFalse(prefs.getBoolean(AdPrefs.fingerprintKey(), true))
    }

    @Test
    fun startUpAsksForThePin() {
        lock("1234")
        screens = ScreenFollower.startApp(app)
        // Four seconds covers the start-up wait before the PIN screen opens over the launcher.
        screens.settle(Duration.ofSeconds(4))
        assertEquals("SetPasswordActivity", top())

        type("1111")
        assertEquals(app.getString(R.string.wrong_password), prompt())
        type("1234")
        assertEquals("MainActivity", top())
    }

    @Test
    fun forgotPinAnswersTheQuestion() {
        lock("1234")
        open(SetPasswordActivity::class.java, "IS_COME_FOR_PASSWORD_VERIFICATION")
        tap(R.id.tvForgotPassword)
        // The forgot-PIN screen opens with the stored question already shown in its spinner.
        assertEquals(app.getString(R.string.what_is_your_friend_name),
            screens.top.findViewById<TextView>(R.id.tvSpinner)!!.text.toString())

        answer("Rob")
        assertEquals(app.getString(R.string.security_answer_wrong), answerError())
        // "Rob" was rejected, but "bob" against the stored "Bob" unlocks the app, so the check
        // ignores letter case.
        answer("bob")

        assertEquals("MainActivity", top())
        // Unlocking by answer also resets the stored PIN to "".
        assertEquals("", prefs.getString(AdPrefs.passwordKey(), null))
    }

    @Test
    fun fingerprintSwitchEnablesFingerprintUnlock() {
        // Makes the device report fingerprint hardware and lets the biometric manager say
        // authentication is possible, so the switch can start a prompt.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        lock("1234")
        open(MoreActivity::class.java)
        tap(R.id.swFingerprintLock)
        // Completes the biometric prompt that the switch opened; the settle that follows lets the
        // success callback store the flag.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        screens.settle(Duration.ZERO)
        assertTrue(prefs.getBoolean(AdPrefs.fingerprintKey(), false))

        // A fresh verification screen now shows its fingerprint button because the flag is stored.
        open(SetPasswordActivity::class.java, "IS_COME_FOR_PASSWORD_VERIFICATION")
        assertEquals(View.VISIBLE, screens.top.findViewById<View>(R.id.tvFingerprint)!!.visibility)
    }
}
