package app.ui

import android.app.Activity

/**
 * Names of the intent extras and preference keys the screens share (writer and reader use the same
 * member), the flags of the all-diaries list, and whether a full-screen ad is showing.
 */
object AdPrefs {
    var selectionLocked = false
    var isMainMode = true
    var isSearchActive = false
    private var adShowing = false

    fun diaryIdKey() = "diary_id"
    fun adOnBackKey() = "lock_enabled"
    fun finishOnBackKey() = "finish_on_back"
    fun editModeKey() = "edit_mode"
    fun imagePathKey() = "image_path"
    fun videoPathKey() = "video_path"

    fun passwordKey() = "password"
    fun getSecurityQuestionKey() = "security_question"
    fun getSecurityAnswerKey() = "security_answer"
    fun fingerprintKey() = "fingerprint_enabled"

    /** Result code ExitActivity returns when the user stays in the app (No). */
    fun getExitResultCode() = Activity.RESULT_FIRST_USER

    fun setAdShowing(showing: Boolean) {
        adShowing = showing
    }

    fun isAdShowing() = adShowing
}
