/*
 * Settings screen for the diary lock: it reads the stored password and fingerprint flag from
 * AppPref and keeps the lock switch, the password and security question rows, and the fingerprint
 * switch in step with them. onCreate inflates MoreBinding, then init sets up ads, the toolbar,
 * click and switch listeners, and the biometric prompt, in that order. onResume re-reads the
 * password each time the screen shows. refreshPasswordState and the diary lock switch listener
 * drive each other: setting the switch fires the listener, and turning the switch off wipes the
 * stored password, security question, answer and fingerprint flag before refreshing again.
 */
package com.evmerel.digitaldiary.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.binding.MoreBinding
import app.ui.ActivityUtils
import app.ui.AdPrefs
import com.common.module.storage.AppPref
import com.evmerel.digitaldiary.R
import listener.CompletionListener
import java.util.concurrent.Executor

/**
 * The activity is its own click listener for the toolbar and settings rows, and it is also the
 * CompletionListener returned by getCompletionCallback.
 */
class MoreActivity : BillingAdActivity(), View.OnClickListener,
    CompletionListener {

    private lateinit var binding: MoreBinding
    /**
     * executor, biometricPrompt and promptInfo are assigned only in setUpFingerprint, and only
     * when the device reports the fingerprint feature; the fingerprint switch listener reads the
     * last two.
     */
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * No layout resource id is given here, because the content view comes from MoreBinding in
     * onCreate.
     */
    override fun getLayoutResId(): Int? {
        return null
    }

    /**
     * Returns the activity itself, so completion notifications reach onComplete below.
     */
    override fun getCompletionCallback(): CompletionListener {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before init runs, since every setup step reads its views.
        binding = MoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    override fun onResume() {
        // Runs on every return to the screen, so a password set or cleared in SetPasswordActivity
        // shows up here. The switch listeners are attached in onCreate, so changing isChecked in
        // this call runs them too.
        refreshPasswordState()
        super.onResume()
    }

    private fun init() {
        ActivityUtils.prepareAds(this)
        ActivityUtils.showBannerAd(this, binding.bannerAds.adsContainer)

        setUpToolbar()

        setUpListeners()

        setUpFingerprint()
    }

    /**
     * A missing key reads as the empty default and puts the screen in its unlocked state: the
     * switch is off, the password and question rows are greyed and disabled, and the fingerprint
     * switch is disabled and unchecked. Any non-empty password turns the switch on, enables those
     * rows and swaps their labels to the reset and change wording.
     */
    private fun refreshPasswordState() {
        val pref = AppPref.getInstance()
        val password = pref.sharedPreferences.getString(AdPrefs.passwordKey(), "") as String

        // If diaryLockSwitch was checked, setting it false fires its listener, which clears the
        // stored keys and calls this method again. The second call sets false on a switch that is
        // already off, which fires no listener, so the recursion ends there.
        if (password.isEmpty()) {
            binding.diaryLockSwitch.isChecked = false

            binding.setPasswordText.text = getString(R.string.set_password)
            binding.setPasswordText.setTextColor(ContextCompat.getColor(this, R.color.regent_grey))
            binding.setYourPasswordContentText.setTextColor(ContextCompat.getColor(this, R.color.ghost))
            binding.setPasswordText.isEnabled = false
            binding.setYourPasswordContentText.isEnabled = false

            binding.securityQuestionText.text = getString(R.string.security_question)
            binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.regent_grey))
            binding.securityQuestionContentText.setTextColor(ContextCompat.getColor(this, R.color.ghost))
            binding.securityQuestionText.isEnabled = false
            binding.securityQuestionContentText.isEnabled = false

            binding.enableFingerprintText.setTextColor(ContextCompat.getColor(this, R.color.regent_grey))
            binding.enableFingerprintText.isEnabled = false
            binding.fingerprintLockSwitch.isEnabled = false
            // If the fingerprint switch was checked, unchecking it fires its listener, which
            // writes false to the fingerprint flag.
            binding.fingerprintLockSwitch.isChecked = false
        } else {
            // Setting true runs the lock listener's on branch. Because a password is present, that
            // branch only re-enables the rows and does not open SetPasswordActivity.
            binding.diaryLockSwitch.isChecked = true

            binding.setPasswordText.text = getString(R.string.reset_password)
            binding.setPasswordText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
            binding.setYourPasswordContentText.setTextColor(ContextCompat.getColor(this, R.color.rich_black_30_opacity))
            binding.setPasswordText.isEnabled = true
            binding.setYourPasswordContentText.isEnabled = true

            binding.securityQuestionText.text = getString(R.string.change_security_question)
            binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
            binding.securityQuestionContentText.setTextColor(ContextCompat.getColor(this, R.color.rich_black_30_opacity))
            binding.securityQuestionText.isEnabled = true
            binding.securityQuestionContentText.isEnabled = true

            binding.enableFingerprintText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
            binding.fingerprintLockSwitch.isEnabled = true
            // The fingerprint switch's checked state is left alone here; setUpListeners restores
            // it from the stored flag.
            binding.enableFingerprintText.isEnabled = true
        }
    }

    private fun setUpToolbar() {
        binding.moreToolbar.menuIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back_press))
        binding.moreToolbar.toolbarTitle.text = getString(R.string.more)
    }

    private fun setUpFingerprint() {
        // Without the fingerprint feature, the fingerprint row and the view below the security
        // question content are hidden, and the prompt fields stay unassigned.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            binding.enableFingerprintText.visibility = View.GONE
            binding.fingerprintLockSwitch.visibility = View.GONE
            binding.belowSecurityQuestionContentView.visibility = View.GONE
        } else {
            // Show the fingerprint option only when strong biometrics can be used
            when (BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    binding.enableFingerprintText.visibility = View.VISIBLE
                    binding.fingerprintLockSwitch.visibility = View.VISIBLE
                    binding.belowSecurityQuestionContentView.visibility = View.VISIBLE
                }
                // Any status not listed in either branch leaves the row visibility as the layout
                // defines it.
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
                BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
                BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                    binding.enableFingerprintText.visibility = View.GONE
                    binding.fingerprintLockSwitch.visibility = View.GONE
                    binding.belowSecurityQuestionContentView.visibility = View.GONE
                }
            }

            // The prompt is built even when the status check has hidden the row, so the lateinit
            // fields are assigned whenever the feature flag is present.
            executor = ContextCompat.getMainExecutor(this)
            biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
                // Cancelling with the negative button also arrives here. Unchecking the switch
                // fires its listener, which stores false.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)

                    binding.fingerprintLockSwitch.isChecked = false
                }
                // Called for each unrecognised finger while the prompt stays open. The switch is
                // unchecked, but a later success in the same prompt checks it again.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()

                    binding.fingerprintLockSwitch.isChecked = false
                }
                // Only a successful strong biometric check stores true for the fingerprint flag;
                // the switch listener itself only ever writes false.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    binding.fingerprintLockSwitch.isChecked = true

                    val pref = AppPref.getInstance()
                    pref.setValue(AdPrefs.fingerprintKey(), true)
                }
            })

            // The builder requires negative button text when device credentials are not allowed.
            // Only BIOMETRIC_STRONG is accepted, which matches the status check above.
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.enable_fingerprint_lock))
                .setNegativeButtonText(getString(R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
        }
    }

    /**
     * Attaches the row clicks and both switch listeners. The fingerprint switch is restored from
     * storage before its own listener is attached.
     */
    private fun setUpListeners() {
        binding.moreToolbar.menuIcon.setOnClickListener(this)
        binding.setPasswordText.setOnClickListener(this)
        binding.setYourPasswordContentText.setOnClickListener(this)
        binding.securityQuestionText.setOnClickListener(this)
        binding.securityQuestionContentText.setOnClickListener(this)

        // Checking the switch enables the dependent rows. If no password is stored yet, it also
        // sends the user to SetPasswordActivity to create one, and onResume re-reads the result on
        // return.
        binding.diaryLockSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.setPasswordText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                binding.setYourPasswordContentText.setTextColor(ContextCompat.getColor(this, R.color.rich_black_30_opacity))
                binding.setPasswordText.isEnabled = true
                binding.setYourPasswordContentText.isEnabled = true

                binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                binding.securityQuestionContentText.setTextColor(ContextCompat.getColor(this, R.color.rich_black_30_opacity))
                binding.securityQuestionText.isEnabled = true
                binding.securityQuestionContentText.isEnabled = true

                binding.enableFingerprintText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                binding.fingerprintLockSwitch.isEnabled = true
                binding.enableFingerprintText.isEnabled = true

                val pref = AppPref.getInstance()
                val password = pref.sharedPreferences.getString(AdPrefs.passwordKey(), "") as String
                if (password.isEmpty()) {
                    navigateToDifferentScreen(Intent(this, SetPasswordActivity::class.java))
                }
            } else {
                binding.setPasswordText.setTextColor(ContextCompat.getColor(this, R.color.regent_grey))
                binding.setYourPasswordContentText.setTextColor(ContextCompat.getColor(this, R.color.ghost))
                binding.setPasswordText.isEnabled = false
                binding.setYourPasswordContentText.isEnabled = false
                binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.regent_grey))
                binding.securityQuestionContentText.setTextColor(ContextCompat.getColor(this, R.color.ghost))
                binding.securityQuestionText.isEnabled = false
                binding.securityQuestionContentText.isEnabled = false

                binding.enableFingerprintText.setTextColor(ContextCompat.getColor(this, R.color.regent_grey))
                binding.enableFingerprintText.isEnabled = false
                binding.fingerprintLockSwitch.isEnabled = false

                binding.fingerprintLockSwitch.isChecked = false

                // Turning the lock off clears the password, the security question and the fingerprint setting
                val pref = AppPref.getInstance()
                pref.setValue(AdPrefs.passwordKey(), "")
                pref.setValue(AdPrefs.getSecurityQuestionKey(), "")
                pref.setValue(AdPrefs.getSecurityAnswerKey(), "")
                pref.setValue(AdPrefs.fingerprintKey(), false)

                // Re-reads the now-empty password. Every view is already in the off state, so the
                // nested switch updates change nothing and fire no listener.
                refreshPasswordState()
            }
        }
        // The stored flag is applied before the fingerprint listener is attached, so restoring a
        // checked state does not start a prompt.
        val pref = AppPref.getInstance()
        val fingerprintEnabled = pref.sharedPreferences.getBoolean(AdPrefs.fingerprintKey(), false)
        binding.fingerprintLockSwitch.isChecked = fingerprintEnabled

        binding.fingerprintLockSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Checking the switch asks for strong biometrics. The flag is saved only in
                // onAuthenticationSucceeded, and this call depends on setUpFingerprint having
                // assigned the prompt.
                biometricPrompt.authenticate(promptInfo)
            } else {
                val pref = AppPref.getInstance()
                pref.setValue(AdPrefs.fingerprintKey(), false)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The interstitial is requested after super has handled the back press.
        ActivityUtils.showInterstitialAd(this)
    }

    /**
     * The toolbar icon acts as back. Both password rows open SetPasswordActivity with no extras,
     * and both security question rows open it with USE_FOR_CHANGE_SECURITY_QUESTION set to true.
     */
    override fun onClick(view: View?) {
        if (view == binding.moreToolbar.menuIcon) {
            onBackPressed()
        } else if (view == binding.setPasswordText) {
            val intent = Intent(this, SetPasswordActivity::class.java)
            navigateToDifferentScreen(intent)
        } else if (view == binding.setYourPasswordContentText) {
            val intent = Intent(this, SetPasswordActivity::class.java)
            navigateToDifferentScreen(intent)
        } else if (view == binding.securityQuestionText) {
            val intent = Intent(this, SetPasswordActivity::class.java)
            intent.putExtra("USE_FOR_CHANGE_SECURITY_QUESTION", true)
            navigateToDifferentScreen(intent)
        } else if (view == binding.securityQuestionContentText) {
            val intent = Intent(this, SetPasswordActivity::class.java)
            intent.putExtra("USE_FOR_CHANGE_SECURITY_QUESTION", true)
            navigateToDifferentScreen(intent)
        }
    }

    /**
     * Repeats the ad setup from init whenever completion is reported to this listener.
     */
    override fun onComplete() {
        ActivityUtils.prepareAds(this)
        ActivityUtils.showBannerAd(this, binding.bannerAds.adsContainer)
    }
}
