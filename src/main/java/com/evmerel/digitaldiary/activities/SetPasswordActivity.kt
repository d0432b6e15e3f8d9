/*
 * Runs a four-digit PIN screen with three modes: setting a first password, checking the stored one
 * to unlock the app, or checking the old one before a new password or a new security question is
 * chosen. loadState picks the mode once from the stored password and two intent booleans. onClick
 * then sends each keypad digit through advanceInputStep and onDigitPressed, which fill the four
 * boxes and one of three StringBuilder buffers. When the fourth digit lands, onDigitPressed
 * compares buffers, changes the prompt and locks the keypad while a short CountDownTimer clears
 * the boxes. SecurityQuestionActivity is reached through launchers registered in init, and a
 * BiometricPrompt offers a fingerprint route to MainActivity.
 */
package com.evmerel.digitaldiary.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.common.module.storage.AppPref
import com.evmerel.digitaldiary.R
import app.binding.SetPasswordBinding
import listener.CompletionListener
import app.ui.ActivityUtils
import app.ui.AdPrefs
import app.ui.showPasswordChangeDialog
import java.util.concurrent.Executor

/**
 * Digits, backspace, timer callbacks and biometric callbacks all run on the main thread, so the
 * flags and buffers below are read and changed in the order the user taps.
 */
class SetPasswordActivity : BillingAdActivity(), View.OnClickListener {

    /**
     * Inflated in onCreate before init runs; every helper below reads it, and reading it earlier
     * would throw because it is lateinit.
     */
    private lateinit var binding: SetPasswordBinding

    /**
     * One instance is shared by all four boxes through applyPasswordTransformation, both at start
     * and when the visibility toggle hides the digits again.
     */
    private val bulletTransformation: PasswordTransformationMethod = BulletTransformationMethod()

    /**
     * Masks the text like a password field and swaps the bullet (•) for a black circle (●).
     */
    private class BulletTransformationMethod : PasswordTransformationMethod() {
        // Regex.replace returns a String, so the box gets a plain string built from the
        // superclass's masked text at this call, not the superclass's own CharSequence.
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            // Call the superclass's getTransformation method to handle standard password transformations
            val transformedText = super.getTransformation(source, view)
            // Replace the "•" character with "●"
            return Regex("\u2022")
                .replace(transformedText, "\u25cf")
        }
    }

    /**
     * Set only by setupFingerprint when the device reports a fingerprint feature; otherwise all
     * three stay null, and a tap on the fingerprint text or icon returns from onClick without
     * doing anything.
     */
    private var mainExecutor: Executor? = null
    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null

    /**
     * Index of the PIN box last written: 0 means none yet and 1 to 4 name the box just filled. At
     * 5 all four are in, and advanceInputStep and onDigitPressed both ignore further digits until
     * a reset sets it back to 0.
     */
    private var inputStep = 0
    /**
     * False while the first copy of a new PIN is typed and true while it is typed again; it picks
     * firstPassword or confirmPassword in onDigitPressed and on backspace.
     */
    private var inConfirmPhase = false
    /**
     * Becomes true only after the old PIN matched; from then on digits go to firstPassword and
     * confirmPassword instead of enteredPassword.
     */
    private var changingPassword = false

    /**
     * Digits typed to compare with savedPassword, used when a password is stored and
     * changingPassword is false.
     */
    private var enteredPassword = StringBuilder()
    /**
     * Read once in loadState. Wherever the code tests isEmpty, an empty value selects the
     * new-password flow, and the field is not updated after a new value is saved.
     */
    private var savedPassword: String? = null
    /**
     * The new PIN and its confirmation; after a mismatch only confirmPassword is cleared, so the
     * user retypes just the confirmation.
     */
    private var firstPassword = StringBuilder()
    private var confirmPassword = StringBuilder()

    /**
     * Both come from intent extras with a default of false and stay null only when intent is null;
     * the code tests them with == true or != true, so null acts as false.
     */
    private var useForChangeSecurityQuestion: Boolean? = null
    private var passwordVerificationFlag: Boolean? = null

    /**
     * Registered in registerResultLaunchers, each launcher hands its result to one handler: new
     * password to onSetPasswordResult, question change to onChangeQuestionResult, recovery or
     * verification to onVerificationResult.
     */
    private var newPasswordQuestionLauncher: ActivityResultLauncher<Intent>? = null
    private var changeQuestionLauncher: ActivityResultLauncher<Intent>? = null
    private var verificationLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Handles the result of the security question screen opened after a new password was confirmed.
     */
    private fun onSetPasswordResult(result: ActivityResult) {
        // Each of the three result handlers calls AdPrefs.setAdShowing(false) first, whatever the
        // result code.
        AdPrefs.setAdShowing(false)
        if (result.resultCode == Activity.RESULT_OK) {
            // In the new-password flow the PIN is written to AppPref only here, after the security
            // question screen returns RESULT_OK; cancelling that screen leaves nothing stored.
            AppPref.getInstance().setValue(AdPrefs.passwordKey(), confirmPassword.toString())
            finish()
        } else {
            binding.passwordText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
            binding.passwordText.text = getString(R.string.enter_password)
            // Any other result restarts the first entry. delete(0, 4) empties each buffer of up to
            // four digits because StringBuilder clamps the end index to the length, and
            // savedPassword is still empty, so the next four digits start a new firstPassword.
            inConfirmPhase = false
            inputStep = 0
            confirmPassword.delete(0, 4)
            firstPassword.delete(0, 4)
        }
    }

    /**
     * Handles the result of the security question screen opened to change the security question.
     */
    private fun onChangeQuestionResult(result: ActivityResult) {
        AdPrefs.setAdShowing(false)
        // On any other result the activity stays open with inputStep at 5 and the old PIN still in
        // the boxes, so digits are ignored until backspace clears a box.
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * Handles the result of the security question screen opened to recover or verify the password.
     */
    private fun onVerificationResult(result: ActivityResult) {
        AdPrefs.setAdShowing(false)
        // Any other result leaves the boxes, buffers and inputStep as they were.
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * Chooses one of three modes: with no stored password it asks for a new PIN and hides the
     * forgot link; in verification mode it shows that link and starts with an empty
     * enteredPassword; otherwise it asks for the old PIN. Verification mode leaves the prompt text
     * as the layout set it.
     */
    private fun loadState() {
        // A missing key yields the empty default, which routes to the new-password branch below.
        savedPassword = AppPref.getInstance().sharedPreferences.getString(AdPrefs.passwordKey(), "") as String
        intent?.let {
            useForChangeSecurityQuestion = it.getBooleanExtra("USE_FOR_CHANGE_SECURITY_QUESTION", false)
            passwordVerificationFlag = it.getBooleanExtra("IS_COME_FOR_PASSWORD_VERIFICATION", false)
        }

        // The empty check comes first, so with no stored password a new one is set even when the
        // verification extra is true.
        if (savedPassword?.isEmpty() == true) {
            binding.passwordText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
            binding.passwordText.text = getString(R.string.enter_new_password)
            binding.forgotPasswordText.visibility = View.INVISIBLE
        } else if (passwordVerificationFlag == true) {
            binding.forgotPasswordText.visibility = View.VISIBLE
            enteredPassword = StringBuilder()
        } else {
            binding.passwordText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
            binding.passwordText.text = getString(R.string.enter_old_password)
        }
    }

    /**
     * Also called by the visibility toggle to mask the digits again.
     */
    private fun applyPasswordTransformation() {
        binding.otpOneEdit.transformationMethod = bulletTransformation
        binding.otpTwoEdit.transformationMethod = bulletTransformation
        binding.otpThreeEdit.transformationMethod = bulletTransformation
        binding.otpFourEdit.transformationMethod = bulletTransformation
    }

    /**
     * This activity is the single listener for the ten digit keys, backspace, the visibility
     * toggle, the forgot link and both fingerprint views; onClick tells them apart by comparing
     * the clicked view.
     */
    private fun setClickListeners() {
        binding.oneText.setOnClickListener(this)
        binding.twoText.setOnClickListener(this)
        binding.threeText.setOnClickListener(this)
        binding.fourText.setOnClickListener(this)
        binding.fiveText.setOnClickListener(this)
        binding.sixText.setOnClickListener(this)
        binding.sevenText.setOnClickListener(this)
        binding.eightText.setOnClickListener(this)
        binding.nineText.setOnClickListener(this)
        binding.zeroText.setOnClickListener(this)
        binding.backSpaceIcon.setOnClickListener(this)
        binding.passwordVisibilityIcon.setOnClickListener(this)
        binding.forgotPasswordText.setOnClickListener(this)
        binding.fingerprintText.setOnClickListener(this)
        binding.fingerprintIcon.setOnClickListener(this)
    }

    /**
     * Moves on to the next of the four PIN boxes.
     */
    private fun advanceInputStep() {
        // Runs before every onDigitPressed, so the digit goes into box inputStep after the
        // increment. Example: empty boxes, inputStep 0, press 7: it becomes 1 and box one shows 7.
        // At 4 and 5 nothing changes, and case 4 of onDigitPressed moves the value to 5.
        when (inputStep) {
            0 -> inputStep = 1
            1 -> inputStep = 2
            2 -> inputStep = 3
            3 -> inputStep = 4
        }
    }

    private fun updateFingerprintVisibility() {
        // Acts only in verification mode. A true fingerprint preference shows both fingerprint
        // views; false hides only the text and leaves the icon as the layout set it.
        if (passwordVerificationFlag == true) {
            val useFingerprint = AppPref.getInstance().sharedPreferences
                .getBoolean(AdPrefs.fingerprintKey(), false)
            if (useFingerprint) {
                binding.fingerprintText.visibility = View.VISIBLE
                binding.fingerprintIcon.visibility = View.VISIBLE
            } else {
                binding.fingerprintText.visibility = View.GONE
            }
        }
    }

    /**
     * Runs from init inside onCreate, which keeps to the androidx rule that
     * registerForActivityResult is called before the activity is started.
     */
    private fun registerResultLaunchers() {
        newPasswordQuestionLauncher = registerForActivityResult(StartActivityForResult()) {
            onSetPasswordResult(it)
        }

        changeQuestionLauncher = registerForActivityResult(StartActivityForResult()) {
            onChangeQuestionResult(it)
        }

        verificationLauncher = registerForActivityResult(StartActivityForResult()) {
            onVerificationResult(it)
        }
    }

    /**
     * Returns null, so no completion listener is handed to BillingAdActivity.
     */
    override fun getCompletionCallback(): CompletionListener? = null

    /**
     * No layout id is returned; onCreate inflates SetPasswordBinding and sets its root as the
     * content view instead.
     */
    override fun getLayoutResId(): Int? = null

    /**
     * Order matters: loadState sets passwordVerificationFlag before updateFingerprintVisibility
     * reads it, and the launchers must be registered here, while the activity is being created.
     */
    fun init() {
        ActivityUtils.setupWindow(this)
        loadState()
        applyPasswordTransformation()
        setClickListeners()
        registerResultLaunchers()
        updateFingerprintVisibility()
        setupFingerprint()
    }

    private fun setupFingerprint() {
        // The prompt is built only when the package manager reports FEATURE_FINGERPRINT; the
        // callbacks run on the main executor, so they can touch views and start activities
        // directly.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            mainExecutor = ContextCompat.getMainExecutor(this)
            mainExecutor?.let { executor ->
                biometricPrompt = BiometricPrompt(this, executor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            // Only a lockout asks the user to wait; a cancel or any other error
                            // shows nothing.
                            if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                                showToast(getString(R.string.you_tried_many_time_so_wait_please), true)
                            }
                        }

                        // Called for a finger that was read but not matched; only a toast is shown
                        // and no PIN state changes.
                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            showToast(getString(R.string.fingerprint_not_recognised), true)
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            // A recognised finger skips the PIN check: this screen closes with a
                            // transition and MainActivity starts from the application context.
                            ActivityUtils.finishWithTransition(this@SetPasswordActivity)
                            startActivity(
                                Intent(
                                    this@SetPasswordActivity.applicationContext,
                                    MainActivity::class.java
                                )
                            )
                        }
                    })
            }

            // Allows strong biometrics only and adds a cancel button; the prompt is shown only
            // from onClick, when a fingerprint view is tapped.
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.enable_fingerprint_lock))
                .setNegativeButtonText(getString(R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
        }
    }

    /**
     * Locks the keypad, backspace, box layout and forgot link while a CountDownTimer runs, so no
     * tap can change inputStep or a buffer before onFinish resets them. The visibility toggle and
     * fingerprint views stay active.
     */
    private fun disableInput() {
        binding.zeroText.isEnabled = false
        binding.backSpaceIcon.isEnabled = false
        binding.sevenText.isEnabled = false
        binding.eightText.isEnabled = false
        binding.nineText.isEnabled = false
        binding.fourText.isEnabled = false
        binding.fiveText.isEnabled = false
        binding.sixText.isEnabled = false
        binding.oneText.isEnabled = false
        binding.twoText.isEnabled = false
        binding.threeText.isEnabled = false
        binding.editTextLayout.isEnabled = false
        binding.forgotPasswordText.isEnabled = false
    }

    /**
     * Undoes disableInput; each timer's onFinish calls it after clearing the boxes.
     */
    private fun enableInput() {
        binding.zeroText.isEnabled = true
        binding.backSpaceIcon.isEnabled = true
        binding.sevenText.isEnabled = true
        binding.eightText.isEnabled = true
        binding.nineText.isEnabled = true
        binding.fourText.isEnabled = true
        binding.fiveText.isEnabled = true
        binding.sixText.isEnabled = true
        binding.oneText.isEnabled = true
        binding.twoText.isEnabled = true
        binding.threeText.isEnabled = true
        binding.editTextLayout.isEnabled = true
        binding.forgotPasswordText.isEnabled = true
    }

    override fun onClick(view: View) {
        // Each branch matches one bound view by equality, and the two fingerprint views share one
        // branch.
        when (view) {
            binding.oneText -> {
                advanceInputStep()
                onDigitPressed(1)
            }
            binding.twoText -> {
                advanceInputStep()
                onDigitPressed(2)
            }
            binding.threeText -> {
                advanceInputStep()
                onDigitPressed(3)
            }
            binding.fourText -> {
                advanceInputStep()
                onDigitPressed(4)
            }
            binding.fiveText -> {
                advanceInputStep()
                onDigitPressed(5)
            }
            binding.sixText -> {
                advanceInputStep()
                onDigitPressed(6)
            }
            binding.sevenText -> {
                advanceInputStep()
                onDigitPressed(7)
            }
            binding.eightText -> {
                advanceInputStep()
                onDigitPressed(8)
            }
            binding.nineText -> {
                advanceInputStep()
                onDigitPressed(9)
            }
            binding.zeroText -> {
                advanceInputStep()
                onDigitPressed(0)
            }
            // Clears the last filled box, checking from box four down, and sets inputStep one
            // below that box so the next digit refills it. It also removes the same index from the
            // buffer in use. Example: boxes hold 1, 2, 3 with inputStep 3; backspace empties box
            // three, sets inputStep to 2 and cuts "123" to "12".
            binding.backSpaceIcon -> {
                when {
                    binding.otpFourEdit.length() == 1 -> {
                        binding.otpFourEdit.setText("")
                        inputStep = 3
                        when {
                            // The buffer choice matches onDigitPressed: new-password or change
                            // mode edits firstPassword or confirmPassword, chosen by
                            // inConfirmPhase, and the other modes edit enteredPassword.
                            savedPassword?.isEmpty() == true ->
                                (if (!inConfirmPhase) firstPassword else confirmPassword).deleteCharAt(
                                    3
                                )
                            !changingPassword -> enteredPassword.deleteCharAt(3)
                            else ->
                                (if (!inConfirmPhase) firstPassword else confirmPassword).deleteCharAt(
                                    3
                                )
                        }
                    }
                    binding.otpThreeEdit.length() == 1 -> {
                        binding.otpThreeEdit.setText("")
                        inputStep = 2
                        when {
                            savedPassword?.isEmpty() == true ->
                                (if (!inConfirmPhase) firstPassword else confirmPassword).deleteCharAt(
                                    2
                                )
                            !changingPassword -> enteredPassword.deleteCharAt(2)
                            else ->
                                (if (!inConfirmPhase) firstPassword else confirmPassword).deleteCharAt(
                                    2
                                )
                        }
                    }
                    binding.otpTwoEdit.length() == 1 -> {
                        binding.otpTwoEdit.setText("")
                        inputStep = 1
                        when {
                            savedPassword?.isEmpty() == true ->
                                (if (!inConfirmPhase) firstPassword else confirmPassword).deleteCharAt(
                                    1
                                )
                            !changingPassword -> enteredPassword.deleteCharAt(1)
                            else ->
                                (if (!inConfirmPhase) firstPassword else confirmPassword).deleteCharAt(
                                    1
                                )
                        }
                    }
                    binding.otpOneEdit.length() == 1 -> {
                        binding.otpOneEdit.setText("")
                        inputStep = 0
                        when {
                            savedPassword?.isEmpty() == true ->
                                (if (!inConfirmPhase) firstPassword else confirmPassword).deleteCharAt(
                                    0
                                )
                            !changingPassword -> enteredPassword.deleteCharAt(0)
                            else ->
                                (if (!inConfirmPhase) firstPassword else confirmPassword).deleteCharAt(
                                    0
                                )
                        }
                    }
                }
            }
            binding.passwordVisibilityIcon -> {
                // Box one stands for all four, since both branches set every box together. Hiding
                // restores the shared bullet mask; showing uses HideReturnsTransformationMethod,
                // which leaves the digits readable.
                if (binding.otpOneEdit.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    binding.passwordVisibilityIcon.setImageResource(R.drawable.ic_password_hide)
                    applyPasswordTransformation()
                } else {
                    binding.passwordVisibilityIcon.setImageResource(R.drawable.ic_password_show)
                    binding.otpOneEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.otpTwoEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.otpThreeEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.otpFourEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
            }
            // Verification mode asks SecurityQuestionActivity to verify; any other mode asks it to
            // recover the password. In both cases RESULT_OK finishes this screen through
            // onVerificationResult.
            binding.forgotPasswordText -> {
                val intent = Intent(this, SecurityQuestionActivity::class.java)
                if (passwordVerificationFlag == true) {
                    intent.putExtra("IS_COME_FOR_PASSWORD_VERIFICATION", true)
                } else {
                    intent.putExtra("IS_COME_FOR_RECOVER_PASSWORD", true)
                }
                verificationLauncher?.launch(intent)
            }
            // If setupFingerprint built no prompt or prompt info, the elvis return leaves onClick
            // without showing anything.
            binding.fingerprintText, binding.fingerprintIcon -> {
                (biometricPrompt ?: return).authenticate(promptInfo ?: return)
            }
        }
    }

    /**
     * Shows the digit in the current PIN box and, once the fourth digit is in, checks it
     * against the new, confirmed or stored password.
     */
    private fun onDigitPressed(digit: Int) {
        // Cases 1 to 3 only show the digit and append it. Case 4 also sets inputStep to 5 at once,
        // so taps during the checks and timers below add nothing.
        when (inputStep) {
            1 -> {
                binding.otpOneEdit.setText(digit.toString())
                // Each digit is appended to at most one buffer, and only while that buffer holds
                // four characters or fewer. New-password and change modes use firstPassword until
                // inConfirmPhase, then confirmPassword; the old-PIN and verification modes use
                // enteredPassword.
                if (savedPassword?.isEmpty() == true) {
                    if (firstPassword.length <= 4) {
                        if (inConfirmPhase && confirmPassword.length <= 4) {
                            confirmPassword.append(digit.toString())
                            // Writing box one in the confirm phase of the new-password flow also
                            // puts the prompt back to the black confirm text.
                            binding.passwordText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                            binding.passwordText.text = getString(R.string.enter_confirm_password)
                        } else {
                            firstPassword.append(digit.toString())
                        }
                    }
                } else if (!changingPassword) {
                    if (enteredPassword.length <= 4) {
                        enteredPassword.append(digit.toString())
                    }
                } else {
                    if (firstPassword.length <= 4) {
                        if (inConfirmPhase && confirmPassword.length <= 4) {
                            confirmPassword.append(digit.toString())
                        } else {
                            firstPassword.append(digit.toString())
                        }
                    }
                }
                // If box four still holds a digit when box one is written, that box is cleared,
                // the character at index 3 leaves the active buffer, and inputStep drops to 3 so
                // the next digit goes into box four.
                if (binding.otpFourEdit.length() == 1) {
                    binding.otpFourEdit.setText("")
                    inputStep = 3
                    when {
                        savedPassword?.isEmpty() == true ->
                            (if (!inConfirmPhase) firstPassword else confirmPassword).deleteCharAt(
                                3
                            )
                        !changingPassword -> enteredPassword.deleteCharAt(3)
                        else ->
                            (if (!inConfirmPhase) firstPassword else confirmPassword).deleteCharAt(
                                3
                            )
                    }
                }
            }
            2 -> {
                binding.otpTwoEdit.setText(digit.toString())
                if (savedPassword?.isEmpty() == true) {
                    if (firstPassword.length <= 4) {
                        if (inConfirmPhase && confirmPassword.length <= 4) {
                            confirmPassword.append(digit.toString())
                        } else {
                            firstPassword.append(digit.toString())
                        }
                    }
                } else if (!changingPassword) {
                    if (enteredPassword.length <= 4) {
                        enteredPassword.append(digit.toString())
                    }
                } else {
                    if (firstPassword.length <= 4) {
                        if (inConfirmPhase && confirmPassword.length <= 4) {
                            confirmPassword.append(digit.toString())
                        } else {
                            firstPassword.append(digit.toString())
                        }
                    }
                }
            }
            3 -> {
                binding.otpThreeEdit.setText(digit.toString())
                if (savedPassword?.isEmpty() == true) {
                    if (firstPassword.length <= 4) {
                        if (inConfirmPhase && confirmPassword.length <= 4) {
                            confirmPassword.append(digit.toString())
                        } else {
                            firstPassword.append(digit.toString())
                        }
                    }
                } else if (!changingPassword) {
                    if (enteredPassword.length <= 4) {
                        enteredPassword.append(digit.toString())
                    }
                } else {
                    if (firstPassword.length <= 4) {
                        if (inConfirmPhase && confirmPassword.length <= 4) {
                            confirmPassword.append(digit.toString())
                        } else {
                            firstPassword.append(digit.toString())
                        }
                    }
                }
            }
            4 -> {
                binding.otpFourEdit.setText(digit.toString())
                inputStep = 5
                // New-password mode takes two passes: the first completes firstPassword, and the
                // second compares it with contentEquals, which checks characters rather than
                // builder identity. Example: 1234 then 1243 is a mismatch, so only the
                // confirmation is cleared and 1234 must be typed again.
                if (savedPassword?.isEmpty() == true) {
                    if (firstPassword.length > 4) return
                    if (inConfirmPhase && confirmPassword.length <= 4) {
                        confirmPassword.append(digit.toString())
                        if (firstPassword.contentEquals(confirmPassword)) {
                            binding.passwordText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                            binding.passwordText.text = getString(R.string.password_saved)
                            disableInput()
                            // CountDownTimer serves as a one-shot delay: the tick interval is
                            // longer than the total, onTick is empty, and only onFinish works, 500
                            // ms later. Here it clears the boxes and then opens the security
                            // question screen, whose RESULT_OK stores the PIN.
                            object : CountDownTimer(500, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    binding.otpOneEdit.setText("")
                                    binding.otpTwoEdit.setText("")
                                    binding.otpThreeEdit.setText("")
                                    binding.otpFourEdit.setText("")

                                    val intent = Intent(this@SetPasswordActivity, SecurityQuestionActivity::class.java)
                                    newPasswordQuestionLauncher?.launch(intent)
                                    enableInput()
                                }
                            }.start()
                        } else {
                            binding.passwordText.setTextColor(ContextCompat.getColor(this, R.color.red))
                            binding.passwordText.text = getString(R.string.retry_confirm_password)
                            disableInput()
                            // This mismatch waits 1000 ms, longer than the other delays. It then
                            // clears confirmPassword and the boxes and asks for the confirmation
                            // again, keeping firstPassword.
                            object : CountDownTimer(1000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    confirmPassword.delete(0, 4)
                                    binding.otpOneEdit.setText("")
                                    binding.otpTwoEdit.setText("")
                                    binding.otpThreeEdit.setText("")
                                    binding.otpFourEdit.setText("")
                                    inputStep = 0
                                    enableInput()
                                    binding.passwordText.setTextColor(ContextCompat.getColor(applicationContext, R.color.rich_black))
                                    binding.passwordText.text = getString(R.string.enter_confirm_password)
                                }
                            }.start()
                        }
                    } else {
                        // Completes the first copy; with inputStep 0 and inConfirmPhase true, the
                        // next four digits fill confirmPassword once the boxes clear 500 ms later.
                        firstPassword.append(digit.toString())
                        inputStep = 0
                        inConfirmPhase = true
                        binding.passwordText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                        binding.passwordText.text = getString(R.string.enter_confirm_password)
                        disableInput()
                        object : CountDownTimer(500, 1000) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                binding.otpOneEdit.setText("")
                                binding.otpTwoEdit.setText("")
                                binding.otpThreeEdit.setText("")
                                binding.otpFourEdit.setText("")
                                enableInput()
                            }
                        }.start()
                    }
                } else if (!changingPassword) {
                    // Reaching this branch means savedPassword is null or not empty; a null value
                    // returns before the digit is appended.
                    if (enteredPassword.length > 4) return
                    if (savedPassword.isNullOrEmpty()) return
                    enteredPassword.append(digit.toString())
                    // Verification mode is answered only by the block after this one.
                    if (passwordVerificationFlag != true && enteredPassword.contentEquals(savedPassword)) {
                        // A matching old PIN either opens the security question screen for a
                        // change, which finishes on RESULT_OK, or, after 500 ms, turns on
                        // changingPassword so the next eight digits set and confirm a new PIN.
                        if (useForChangeSecurityQuestion == true) {
                            changeQuestionLauncher?.launch(
                                Intent(this, SecurityQuestionActivity::class.java)
                            )
                        } else {
                            binding.passwordText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                            binding.passwordText.text = getString(R.string.enter_new_password)
                            binding.forgotPasswordText.visibility = View.INVISIBLE
                            disableInput()
                            object : CountDownTimer(500, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    binding.otpOneEdit.setText("")
                                    binding.otpTwoEdit.setText("")
                                    binding.otpThreeEdit.setText("")
                                    binding.otpFourEdit.setText("")
                                    changingPassword = true
                                    inputStep = 0
                                    enableInput()
                                }
                            }.start()
                        }
                    } else if (passwordVerificationFlag != true) {
                        binding.passwordText.setTextColor(ContextCompat.getColor(this, R.color.red))
                        binding.passwordText.text = getString(R.string.wrong_password)
                        disableInput()
                        object : CountDownTimer(500, 1000) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                binding.otpOneEdit.setText("")
                                binding.otpTwoEdit.setText("")
                                binding.otpThreeEdit.setText("")
                                binding.otpFourEdit.setText("")
                                enteredPassword.delete(0, 4)
                                inputStep = 0
                                enableInput()
                            }
                        }.start()
                    }

                    // Verification mode: a match hides the prompt, starts MainActivity and closes
                    // this screen. A mismatch locks input first and, 500 ms later, shows the red
                    // message and clears everything for another try.
                    if (passwordVerificationFlag == true) {
                        if (enteredPassword.contentEquals(savedPassword)) {
                            binding.passwordText.visibility = View.INVISIBLE
                            startActivity(Intent(applicationContext, MainActivity::class.java))
                            ActivityUtils.finishWithTransition(this)
                        } else {
                            disableInput()
                            object : CountDownTimer(500, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    binding.passwordText.setTextColor(ContextCompat.getColor(this@SetPasswordActivity, R.color.red))
                                    binding.passwordText.text = this@SetPasswordActivity.getString(R.string.wrong_password)
                                    binding.otpOneEdit.setText("")
                                    binding.otpTwoEdit.setText("")
                                    binding.otpThreeEdit.setText("")
                                    binding.otpFourEdit.setText("")
                                    enteredPassword.delete(0, 4)
                                    inputStep = 0
                                    enableInput()
                                }
                            }.start()
                        }
                    }
                } else {
                    // Follows the same two-pass flow as the new-password branch, but a match
                    // stores confirmPassword in AppPref inside onFinish and shows
                    // showPasswordChangeDialog, whose click finishes the activity.
                    if (firstPassword.length > 4) return
                    if (inConfirmPhase && confirmPassword.length <= 4) {
                        confirmPassword.append(digit.toString())
                        if (firstPassword.contentEquals(confirmPassword)) {
                            binding.passwordText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                            binding.passwordText.text = getString(R.string.password_changed)
                            disableInput()
                            object : CountDownTimer(500, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    this@SetPasswordActivity.showPasswordChangeDialog(
                                        View.OnClickListener {
                                            finish()
                                        }
                                    )
                                    binding.otpOneEdit.setText("")
                                    binding.otpTwoEdit.setText("")
                                    binding.otpThreeEdit.setText("")
                                    binding.otpFourEdit.setText("")
                                    AppPref.getInstance()
                                        .setValue(AdPrefs.passwordKey(), confirmPassword.toString())
                                    enableInput()
                                }
                            }.start()
                        } else {
                            // Unlike the new-password branch, confirmPassword is cleared before
                            // the 500 ms timer starts, and the red retry text is left in place
                            // after it ends.
                            binding.passwordText.setTextColor(ContextCompat.getColor(this, R.color.red))
                            binding.passwordText.text = getString(R.string.retry_confirm_password)
                            confirmPassword.delete(0, 4)
                            disableInput()
                            object : CountDownTimer(500, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    binding.otpOneEdit.setText("")
                                    binding.otpTwoEdit.setText("")
                                    binding.otpThreeEdit.setText("")
                                    binding.otpFourEdit.setText("")
                                    inputStep = 0
                                    enableInput()
                                }
                            }.start()
                        }
                    } else {
                        // Mirrors the first pass of the new-password branch: the fourth digit
                        // completes firstPassword and the confirm phase begins after the boxes
                        // clear.
                        firstPassword.append(digit.toString())
                        inputStep = 0
                        inConfirmPhase = true
                        binding.passwordText.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                        binding.passwordText.text = getString(R.string.enter_confirm_password)
                        disableInput()
                        object : CountDownTimer(500, 1000) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                binding.otpOneEdit.setText("")
                                binding.otpTwoEdit.setText("")
                                binding.otpThreeEdit.setText("")
                                binding.otpFourEdit.setText("")
                                enableInput()
                            }
                        }.start()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, because every setup step reads it; init also
        // registers the result launchers, which must happen during creation.
        binding = SetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }
}
