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
import listeners.CompletionListener
import app.ui.ActivityUtils
import app.ui.AdPrefs
import utils.showPasswordChangeDialog
import java.util.concurrent.Executor

class SetPasswordActivity : BillingAdActivity(), View.OnClickListener {

    private lateinit var binding: SetPasswordBinding

    private val bulletTransformation: PasswordTransformationMethod = BulletTransformationMethod()

    /**
     * Masks the text like a password field and swaps the bullet (•) for a black circle (●).
     */
    private class BulletTransformationMethod : PasswordTransformationMethod() {
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            // Call the superclass's getTransformation method to handle standard password transformations
            val transformedText = super.getTransformation(source, view)
            // Replace the "•" character with "●"
            return Regex("\u2022")
                .replace(transformedText, "\u25cf")
        }
    }

    private var mainExecutor: Executor? = null
    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null

    private var inputStep = 0
    private var inConfirmPhase = false
    private var changingPassword = false

    private var enteredPassword = StringBuilder()
    private var savedPassword: String? = null
    private var firstPassword = StringBuilder()
    private var confirmPassword = StringBuilder()

    private var useForChangeSecurityQuestion: Boolean? = null
    private var passwordVerificationFlag: Boolean? = null

    private var securityQuestionLauncher: ActivityResultLauncher<Intent>? = null
    private var setupQuestionLauncher: ActivityResultLauncher<Intent>? = null
    private var verificationLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Handles the result of the security question screen opened after a new password was confirmed.
     */
    private fun onSetPasswordResult(result: ActivityResult) {
        setAdShowing(false)
        if (result.resultCode == Activity.RESULT_OK) {
            AppPref.getInstance().setValue(AdPrefs.passwordKey(), confirmPassword.toString())
            finish()
        } else {
            binding.r.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
            binding.r.text = getString(R.string.enter_password)
            inConfirmPhase = false
            inputStep = 0
            confirmPassword.delete(0, 4)
            firstPassword.delete(0, 4)
        }
    }

    /**
     * Handles the result of the security question screen opened to change the security question.
     */
    private fun onSecurityQuestionResult(result: ActivityResult) {
        setAdShowing(false)
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * Handles the result of the security question screen opened to recover or verify the password.
     */
    private fun onVerificationResult(result: ActivityResult) {
        setAdShowing(false)
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    private fun loadState() {
        savedPassword = AppPref.getInstance().sharedPreferences.getString(AdPrefs.passwordKey(), "") as String
        intent?.let {
            useForChangeSecurityQuestion = it.getBooleanExtra("USE_FOR_CHANGE_SECURITY_QUESTION", false)
            passwordVerificationFlag = it.getBooleanExtra("IS_COME_FOR_PASSWORD_VERIFICATION", false)
        }

        if (savedPassword?.isEmpty() == true) {
            binding.r.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
            binding.r.text = getString(R.string.enter_new_password)
            binding.n.visibility = View.INVISIBLE
        } else if (passwordVerificationFlag == true) {
            binding.n.visibility = View.VISIBLE
            enteredPassword = StringBuilder()
        } else {
            binding.r.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
            binding.r.text = getString(R.string.enter_old_password)
        }
    }

    private fun applyPasswordTransformation() {
        binding.c.transformationMethod = bulletTransformation
        binding.e.transformationMethod = bulletTransformation
        binding.d.transformationMethod = bulletTransformation
        binding.b.transformationMethod = bulletTransformation
    }

    private fun setClickListeners() {
        binding.q.setOnClickListener(this)
        binding.v.setOnClickListener(this)
        binding.u.setOnClickListener(this)
        binding.o.setOnClickListener(this)
        binding.m.setOnClickListener(this)
        binding.t.setOnClickListener(this)
        binding.s.setOnClickListener(this)
        binding.k.setOnClickListener(this)
        binding.p.setOnClickListener(this)
        binding.w.setOnClickListener(this)
        binding.f.setOnClickListener(this)
        binding.h.setOnClickListener(this)
        binding.n.setOnClickListener(this)
        binding.l.setOnClickListener(this)
        binding.g.setOnClickListener(this)
    }

    /**
     * Moves on to the next of the four PIN boxes.
     */
    private fun advanceInputStep() {
        when (inputStep) {
            0 -> inputStep = 1
            1 -> inputStep = 2
            2 -> inputStep = 3
            3 -> inputStep = 4
        }
    }

    private fun updateFingerprintVisibility() {
        if (passwordVerificationFlag == true) {
            val useFingerprint = AppPref.getInstance().sharedPreferences
                .getBoolean(AdPrefs.fingerprintEnabledKey(), false)
            if (useFingerprint) {
                binding.l.visibility = View.VISIBLE
                binding.g.visibility = View.VISIBLE
            } else {
                binding.l.visibility = View.GONE
            }
        }
    }

    private fun registerResultLaunchers() {
        securityQuestionLauncher = registerForActivityResult(StartActivityForResult()) {
            onSetPasswordResult(it)
        }

        setupQuestionLauncher = registerForActivityResult(StartActivityForResult()) {
            onSecurityQuestionResult(it)
        }

        verificationLauncher = registerForActivityResult(StartActivityForResult()) {
            onVerificationResult(it)
        }
    }

    override fun getCompletionCallback(): CompletionListener? = null

    override fun getLayoutResId(): Int? = null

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
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            mainExecutor = ContextCompat.getMainExecutor(this)
            mainExecutor?.let { executor ->
                biometricPrompt = BiometricPrompt(this, executor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            showMessage(getString(R.string.you_tried_many_time_so_wait_please), true)
                        }

                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            showMessage(getString(R.string.fingerprint_not_recognised), true)
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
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

            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.enable_fingerprint_lock))
                .setNegativeButtonText(getString(R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
        }
    }

    private fun disableInput() {
        binding.w.isEnabled = false
        binding.f.isEnabled = false
        binding.s.isEnabled = false
        binding.k.isEnabled = false
        binding.p.isEnabled = false
        binding.o.isEnabled = false
        binding.m.isEnabled = false
        binding.t.isEnabled = false
        binding.q.isEnabled = false
        binding.v.isEnabled = false
        binding.u.isEnabled = false
        binding.i.isEnabled = false
        binding.n.isEnabled = false
    }

    private fun enableInput() {
        binding.w.isEnabled = true
        binding.f.isEnabled = true
        binding.s.isEnabled = true
        binding.k.isEnabled = true
        binding.p.isEnabled = true
        binding.o.isEnabled = true
        binding.m.isEnabled = true
        binding.t.isEnabled = true
        binding.q.isEnabled = true
        binding.v.isEnabled = true
        binding.u.isEnabled = true
        binding.i.isEnabled = true
        binding.n.isEnabled = true
    }

    override fun onClick(view: View) {
        when (view) {
            binding.q -> {
                advanceInputStep()
                onDigitPressed(1)
            }
            binding.v -> {
                advanceInputStep()
                onDigitPressed(2)
            }
            binding.u -> {
                advanceInputStep()
                onDigitPressed(3)
            }
            binding.o -> {
                advanceInputStep()
                onDigitPressed(4)
            }
            binding.m -> {
                advanceInputStep()
                onDigitPressed(5)
            }
            binding.t -> {
                advanceInputStep()
                onDigitPressed(6)
            }
            binding.s -> {
                advanceInputStep()
                onDigitPressed(7)
            }
            binding.k -> {
                advanceInputStep()
                onDigitPressed(8)
            }
            binding.p -> {
                advanceInputStep()
                onDigitPressed(9)
            }
            binding.w -> {
                advanceInputStep()
                onDigitPressed(0)
            }
            binding.f -> {
                when {
                    binding.b.length() == 1 -> {
                        binding.b.text = ""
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
                    binding.d.length() == 1 -> {
                        binding.d.text = ""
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
                    binding.e.length() == 1 -> {
                        binding.e.text = ""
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
                    binding.c.length() == 1 -> {
                        binding.c.text = ""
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
            binding.h -> {
                if (binding.c.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    binding.h.setImageResource(R.drawable.ic_password_hide)
                    applyPasswordTransformation()
                } else {
                    binding.h.setImageResource(R.drawable.ic_password_show)
                    binding.c.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.e.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.d.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.b.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
            }
            binding.n -> {
                val intent = Intent(this, SecurityQuestionActivity::class.java)
                if (passwordVerificationFlag == true) {
                    intent.putExtra("IS_COME_FOR_PASSWORD_VERIFICATION", true)
                } else {
                    intent.putExtra("IS_COME_FOR_RECOVER_PASSWORD", true)
                }
                verificationLauncher?.launch(intent)
            }
            binding.l, binding.g -> {
                (biometricPrompt ?: return).authenticate(promptInfo ?: return)
            }
        }
    }

    /**
     * Shows the digit in the current PIN box and, once the fourth digit is in, checks it
     * against the new, confirmed or stored password.
     */
    private fun onDigitPressed(digit: Int) {
        when (inputStep) {
            1 -> {
                binding.c.text = digit.toString()
                if (savedPassword?.isEmpty() == true) {
                    if (firstPassword.length <= 4) {
                        if (inConfirmPhase && confirmPassword.length <= 4) {
                            confirmPassword.append(digit.toString())
                            binding.r.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                            binding.r.text = getString(R.string.enter_confirm_password)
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
                if (binding.b.length() == 1) {
                    binding.b.text = ""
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
                binding.e.text = digit.toString()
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
                binding.d.text = digit.toString()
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
                binding.b.text = digit.toString()
                inputStep = 5
                if (savedPassword?.isEmpty() == true) {
                    if (firstPassword.length > 4) return
                    if (inConfirmPhase && confirmPassword.length <= 4) {
                        confirmPassword.append(digit.toString())
                        if (firstPassword.contentEquals(confirmPassword)) {
                            binding.r.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                            binding.r.text = getString(R.string.password_saved)
                            disableInput()
                            object : CountDownTimer(500, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    binding.c.text = ""
                                    binding.e.text = ""
                                    binding.d.text = ""
                                    binding.b.text = ""

                                    val intent = Intent(this@SetPasswordActivity, SecurityQuestionActivity::class.java)
                                    securityQuestionLauncher?.launch(intent)
                                    enableInput()
                                }
                            }.start()
                        } else {
                            binding.r.setTextColor(ContextCompat.getColor(this, R.color.red))
                            binding.r.text = getString(R.string.retry_confirm_password)
                            disableInput()
                            object : CountDownTimer(1000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    confirmPassword.delete(0, 4)
                                    binding.c.text = ""
                                    binding.e.text = ""
                                    binding.d.text = ""
                                    binding.b.text = ""
                                    inputStep = 0
                                    enableInput()
                                    binding.r.setTextColor(ContextCompat.getColor(applicationContext, R.color.rich_black))
                                    binding.r.text = getString(R.string.enter_confirm_password)
                                }
                            }.start()
                        }
                    } else {
                        firstPassword.append(digit.toString())
                        inputStep = 0
                        inConfirmPhase = true
                        binding.r.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                        binding.r.text = getString(R.string.enter_confirm_password)
                        disableInput()
                        object : CountDownTimer(500, 1000) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                binding.c.text = ""
                                binding.e.text = ""
                                binding.d.text = ""
                                binding.b.text = ""
                                enableInput()
                            }
                        }.start()
                    }
                } else if (!changingPassword) {
                    if (enteredPassword.length > 4) return
                    if (savedPassword.isNullOrEmpty()) return
                    enteredPassword.append(digit.toString())
                    if (enteredPassword.contentEquals(savedPassword)) {
                        if (useForChangeSecurityQuestion == true) {
                            setupQuestionLauncher?.launch(
                                Intent(this, SecurityQuestionActivity::class.java)
                            )
                        } else if (enteredPassword.contentEquals(savedPassword)) {
                            binding.r.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                            binding.r.text = getString(R.string.enter_new_password)
                            binding.n.visibility = View.INVISIBLE
                            disableInput()
                            object : CountDownTimer(500, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    binding.c.text = ""
                                    binding.e.text = ""
                                    binding.d.text = ""
                                    binding.b.text = ""
                                    changingPassword = true
                                    inputStep = 0
                                    enableInput()
                                }
                            }.start()
                        } else {
                            binding.n.visibility = View.INVISIBLE
                            binding.r.setTextColor(ContextCompat.getColor(this, R.color.red))
                            binding.r.text = getString(R.string.wrong_password)
                            disableInput()
                            object : CountDownTimer(500, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    binding.c.text = ""
                                    binding.e.text = ""
                                    binding.d.text = ""
                                    binding.b.text = ""
                                    enteredPassword.delete(0, 4)
                                    inputStep = 0
                                    enableInput()
                                }
                            }.start()
                        }
                    } else {
                        binding.r.setTextColor(ContextCompat.getColor(this, R.color.red))
                        binding.r.text = getString(R.string.wrong_password)
                        disableInput()
                        object : CountDownTimer(500, 1000) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                binding.c.text = ""
                                binding.e.text = ""
                                binding.d.text = ""
                                binding.b.text = ""
                                enteredPassword.delete(0, 4)
                                inputStep = 0
                                enableInput()
                            }
                        }.start()
                    }

                    if (passwordVerificationFlag == true) {
                        if (enteredPassword.contentEquals(savedPassword)) {
                            binding.r.visibility = View.INVISIBLE
                            startActivity(Intent(applicationContext, MainActivity::class.java))
                            ActivityUtils.finishWithTransition(this)
                        } else {
                            disableInput()
                            object : CountDownTimer(500, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    binding.r.setTextColor(ContextCompat.getColor(this@SetPasswordActivity, R.color.red))
                                    binding.r.text = this@SetPasswordActivity.getString(R.string.wrong_password)
                                    binding.c.text = ""
                                    binding.e.text = ""
                                    binding.d.text = ""
                                    binding.b.text = ""
                                    enteredPassword.delete(0, 4)
                                    inputStep = 0
                                    enableInput()
                                }
                            }.start()
                        }
                    }
                } else {
                    if (firstPassword.length > 4) return
                    if (inConfirmPhase && confirmPassword.length <= 4) {
                        confirmPassword.append(digit.toString())
                        if (firstPassword.contentEquals(confirmPassword)) {
                            binding.r.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                            binding.r.text = getString(R.string.password_changed)
                            disableInput()
                            object : CountDownTimer(500, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    showPasswordChangeDialog(
                                        this@SetPasswordActivity,
                                        View.OnClickListener {
                                            finish()
                                        }
                                    )
                                    binding.c.text = ""
                                    binding.e.text = ""
                                    binding.d.text = ""
                                    binding.b.text = ""
                                    AppPref.getInstance()
                                        .setValue(AdPrefs.passwordKey(), confirmPassword.toString())
                                    enableInput()
                                }
                            }.start()
                        } else {
                            binding.r.setTextColor(ContextCompat.getColor(this, R.color.red))
                            binding.r.text = getString(R.string.retry_confirm_password)
                            confirmPassword.delete(0, 4)
                            disableInput()
                            object : CountDownTimer(500, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    binding.c.text = ""
                                    binding.e.text = ""
                                    binding.d.text = ""
                                    binding.b.text = ""
                                    inputStep = 0
                                    enableInput()
                                }
                            }.start()
                        }
                    } else {
                        firstPassword.append(digit.toString())
                        inputStep = 0
                        inConfirmPhase = true
                        binding.r.setTextColor(ContextCompat.getColor(this, R.color.rich_black))
                        binding.r.text = getString(R.string.enter_confirm_password)
                        disableInput()
                        object : CountDownTimer(500, 1000) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                binding.c.text = ""
                                binding.e.text = ""
                                binding.d.text = ""
                                binding.b.text = ""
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
        binding = SetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }
}
