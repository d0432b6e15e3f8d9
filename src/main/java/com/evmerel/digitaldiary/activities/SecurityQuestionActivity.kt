/*
 * Lets the user either set a security question and answer or answer a stored one to clear the
 * saved password. Launch extras read in setSavedData pick one of three modes: setup, recovery or
 * verification. In the two answering modes the stored question and answer are loaded once and the
 * picker is locked. The question picker is a text view that toggles a panel of five options;
 * picking one records both an index and the question text. On submit, onClick checks or stores
 * values through AppPref under AdPrefs keys, then returns a result or opens MainActivity.
 */
package com.evmerel.digitaldiary.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.SecurityQuestionBinding
import listener.CompletionListener
import com.common.module.storage.AppPref
import com.evmerel.digitaldiary.R
import app.ui.AdPrefs

class SecurityQuestionActivity : BillingAdActivity(), View.OnClickListener {
    private lateinit var binding: SecurityQuestionBinding

    /**
     * Question text that setup mode saves on submit; init sets it to the first option so saving
     * works even if the user never opens the picker.
     */
    private var question: String? = ""
    /**
     * Stored answer, loaded only in recovery or verification mode; it stays null in setup mode.
     */
    private var savedAnswer: String? = null
    private var savedQuestion: String? = null
    /**
     * Mode flags come from intent extras; they are nullable, so checks use == true rather than
     * plain truthiness.
     */
    private var isComeForPasswordVerification: Boolean? = false
    private var isComeForRecoverPassword: Boolean? = false
    /**
     * Kept in step with question by each option click; setSelectedQuestion uses it only to choose
     * the label text.
     */
    private var selectedQuestionIndex: Int = 0

    override fun getCompletionCallback(): CompletionListener? {
        return null
    }

    override fun getLayoutResId(): Int? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecurityQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    private fun init() {
        // setSavedData must run after this default so that in the answering modes the stored
        // question replaces the default label on the picker.
        question = getString(R.string.what_is_your_mother_name)

        setSavedData()

        setupBackButton()

        initOnClick()
    }

    private fun initOnClick() {
        binding.securityQuestionToolbar.menuIcon.setOnClickListener(this)
        binding.rootLayout.setOnClickListener(this)
        binding.spinnerText.setOnClickListener(this)
        binding.motherNameText.setOnClickListener(this)
        binding.fatherNameText.setOnClickListener(this)
        binding.schoolNameText.setOnClickListener(this)
        binding.friendNameText.setOnClickListener(this)
        binding.mobileNumberText.setOnClickListener(this)
        binding.submitText.setOnClickListener(this)
    }

    private fun setupBackButton() {

        binding.securityQuestionToolbar.menuIcon.setImageResource(R.drawable.ic_back_press)
        binding.securityQuestionToolbar.toolbarTitle.text = getString(R.string.security_question)
    }

    /**
     * Updates the picker label for index 0 to 4 and always collapses the panel, restoring the
     * closed arrow and background. An index outside 0 to 4 leaves the label unchanged but still
     * collapses the panel.
     */
    private fun setSelectedQuestion(index: Int) {
        when (index) {
            0 -> {
                binding.spinnerText.text = getString(R.string.what_is_your_mother_name)
            }

            1 -> {
                binding.spinnerText.text = getString(R.string.what_is_your_father_name)
            }

            2 -> {
                binding.spinnerText.text = getString(R.string.what_is_your_school_name)
            }

            3 -> {
                binding.spinnerText.text = getString(R.string.what_is_your_friend_name)
            }

            4 -> {
                binding.spinnerText.text = getString(R.string.what_is_your_mobile_number)
            }
        }
        binding.securityQuestionLayout.visibility = View.GONE
        binding.spinnerText.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_spinner_down_view, 0
        )
        binding.spinnerText.background = ContextCompat.getDrawable(this, R.drawable.drawable_white_background_for_more_screen)
    }

    /**
     * Dispatches on the exact view clicked: the toolbar icon goes back, the root layout and picker
     * collapse or toggle the option panel, the five option views select a question, and submit
     * runs the mode-specific save or check.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.securityQuestionToolbar.menuIcon -> {
                onBackPressed()
            }
            // A tap outside the picker closes an open panel and does nothing when it is already
            // closed.
            binding.rootLayout -> {
                if (binding.securityQuestionLayout.visibility == View.VISIBLE) {
                    binding.securityQuestionLayout.visibility = View.GONE
                    binding.spinnerText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_spinner_down_view,
                        0
                    )
                    binding.spinnerText.background =
                        ContextCompat.getDrawable(this, R.drawable.drawable_white_background_for_more_screen)
                }
            }
            // Toggles the panel, swapping the arrow icon and background so that the open and
            // closed looks always match the panel's visibility.
            binding.spinnerText -> {
                if (binding.securityQuestionLayout.visibility == View.GONE) {
                    binding.securityQuestionLayout.visibility = View.VISIBLE
                    binding.spinnerText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_spinner_up_view,
                        0
                    )
                    binding.spinnerText.background =
                        ContextCompat.getDrawable(this, R.drawable.drawable_spinner_background)
                } else {
                    binding.securityQuestionLayout.visibility = View.GONE
                    binding.spinnerText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_spinner_down_view,
                        0
                    )
                    binding.spinnerText.background =
                        ContextCompat.getDrawable(this, R.drawable.drawable_white_background_for_more_screen)
                }
            }
            // Each option sets the index and question text together; setSelectedQuestion then
            // shows the label and closes the panel.
            binding.motherNameText -> {
                selectedQuestionIndex = 0
                question = getString(R.string.what_is_your_mother_name)
                setSelectedQuestion(selectedQuestionIndex)
            }
            binding.fatherNameText -> {
                selectedQuestionIndex = 1
                question = getString(R.string.what_is_your_father_name)
                setSelectedQuestion(selectedQuestionIndex)
            }
            binding.schoolNameText -> {
                selectedQuestionIndex = 2
                question = getString(R.string.what_is_your_school_name)
                setSelectedQuestion(selectedQuestionIndex)
            }
            binding.friendNameText -> {
                selectedQuestionIndex = 3
                question = getString(R.string.what_is_your_friend_name)
                setSelectedQuestion(selectedQuestionIndex)
            }
            binding.mobileNumberText -> {
                selectedQuestionIndex = 4
                question = getString(R.string.what_is_your_mobile_number)
                setSelectedQuestion(selectedQuestionIndex)
            }
            binding.submitText -> {
                // Verification is tested before recovery, so if both extras are true, the
                // verification branch handles submit.
                if(isComeForPasswordVerification == true) {
                    // Both sides are lowercased, so the match ignores case: stored "Smith" and
                    // typed "smith" both become "smith" and pass. If savedAnswer is null, the
                    // right side is null and never equals the typed text.
                    if (binding.securityAnswerEditText.text.toString().lowercase() == savedAnswer?.lowercase()) {
                        // A correct answer empties the stored password, question and answer
                        // together, so the user has to set both the password and the question
                        // again.
                        AppPref.getInstance().setValue(AdPrefs.passwordKey(), "")
                        AppPref.getInstance().setValue(AdPrefs.getSecurityQuestionKey(), "")
                        AppPref.getInstance().setValue(AdPrefs.getSecurityAnswerKey(), "")
                        navigateToDifferentScreen(Intent(this, MainActivity::class.java))
                    } else {
                        binding.securityAnswerEditText.error = getString(R.string.security_answer_wrong)
                    }
                } else if (isComeForRecoverPassword == true){
                        if (binding.securityAnswerEditText.text.toString().lowercase() == savedAnswer?.lowercase()) {
                            AppPref.getInstance().setValue(AdPrefs.passwordKey(), "")
                            AppPref.getInstance().setValue(AdPrefs.getSecurityQuestionKey(), "")
                            AppPref.getInstance().setValue(AdPrefs.getSecurityAnswerKey(), "")
                            val intent = Intent()
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            binding.securityAnswerEditText.error = getString(R.string.security_answer_wrong)
                        }
                    } else {
                        // In setup mode a blank or whitespace-only answer is rejected, and focus
                        // moves to the field so the error shows there.
                        if (binding.securityAnswerEditText.text?.isBlank() == true) {
                            binding.securityAnswerEditText.requestFocus()
                            binding.securityAnswerEditText.error = getString(R.string.please_enter_security_answer)
                        } else {
                            // The question is saved from the question field, not the picker label.
                            // The answer is saved exactly as typed, because the later comparison
                            // lowercases both sides.
                            AppPref.getInstance().setValue(AdPrefs.getSecurityQuestionKey(), question.toString())
                            AppPref.getInstance().setValue(AdPrefs.getSecurityAnswerKey(), binding.securityAnswerEditText.text.toString())
                            val intent = Intent()
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
            }
        }
    }

    // In recovery and verification modes the stored question is shown and cannot be changed.
    private fun setSavedData() {
        // Reading the stored values only when a mode flag is set keeps savedAnswer null in setup
        // mode. The empty-string default makes a missing key load as "" rather than null.
        if (intent != null) {
            isComeForRecoverPassword = intent.getBooleanExtra("IS_COME_FOR_RECOVER_PASSWORD", false);
            isComeForPasswordVerification = intent.getBooleanExtra("IS_COME_FOR_PASSWORD_VERIFICATION", false)

            if (isComeForRecoverPassword == true){
                binding.spinnerText.isEnabled = false
                binding.spinnerText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                )

                savedQuestion = AppPref.getInstance().sharedPreferences.getString(AdPrefs.getSecurityQuestionKey(), "")
                savedAnswer = AppPref.getInstance().sharedPreferences.getString(AdPrefs.getSecurityAnswerKey(), "")
                binding.spinnerText.text = savedQuestion
            }

            if (isComeForPasswordVerification == true) {
                binding.spinnerText.isEnabled = false
                binding.spinnerText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                )

                savedQuestion = AppPref.getInstance().sharedPreferences.getString(AdPrefs.getSecurityQuestionKey(), "")
                savedAnswer = AppPref.getInstance().sharedPreferences.getString(AdPrefs.getSecurityAnswerKey(), "")
                binding.spinnerText.text = savedQuestion
            }
        }
    }

    /**
     * When the option panel is open, back only closes it. A second back press then leaves the
     * screen through the normal behaviour.
     */
    override fun onBackPressed() {
        if (binding.securityQuestionLayout.visibility == View.VISIBLE) {
            binding.securityQuestionLayout.visibility = View.GONE
            binding.spinnerText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_spinner_down_view, 0
            )
            binding.spinnerText.background =
                ContextCompat.getDrawable(this, R.drawable.drawable_white_background_for_more_screen)
        } else {
            super.onBackPressed()
        }
    }
}
