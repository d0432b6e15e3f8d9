/*
 * Checks runtime permissions and shows an explanatory dialog when they are denied. The permission
 * array is scanned in order: hasPermissions needs every entry granted, while shouldShowRationale
 * asks the system about the first denied entry only. The dialog lives in the file-level
 * permissionDialog, which showDialogWhenDeniedPermission overwrites and dismissPermissionDialog
 * closes and clears.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.logger.printLog
import com.common.module.utils.SCREEN_WIDTH
import com.evmerel.digitaldiary.R

/**
 * Returns the first permission that is not granted, or "" when all are granted or the array is
 * empty.
 */
private fun Context.findFirstDeniedPermission(permissions: Array<String>): String {
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            return permission
        }
    }
    return ""
}

fun Activity.shouldShowRationale(permissions: Array<String>): Boolean {
    val permission = findFirstDeniedPermission(permissions)
    // Example: if CAMERA is granted and RECORD_AUDIO is denied, only RECORD_AUDIO is checked for a
    // rationale. If all are granted, the result is false without asking the system.
    return permission.isEmpty().not() && shouldShowRequestPermissionRationale(permission)
}

/**
 * An empty array counts as fully granted and returns true.
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean {
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

private var permissionDialog: Dialog? = null
fun dismissPermissionDialog() {
    // The reference is cleared even when the dialog was not showing. If dismiss throws, the
    // exception is printed and the reference is left in place.
    try {
        if (permissionDialog?.isShowing == true) {
            permissionDialog?.dismiss()
        }
        printLog("dismissPermissionDialog", "dismiss")
        permissionDialog = null
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.requestPermissions(permissions: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(this, permissions, requestCode)
}

fun Activity.showDialogWhenDeniedPermission(
    requestMessage: String,
    purposeMessage: String,
    allowListener: View.OnClickListener,
    skipListener: View.OnClickListener,
) {
    // The new dialog overwrites the shared reference. A dialog from an earlier call is not
    // dismissed here.
    permissionDialog = Dialog(this).apply {
        setContentView(R.layout.dialog_external_permisions)
    }
    val layoutParams = WindowManager.LayoutParams()
    val window: Window? = permissionDialog?.window
    if (window != null) {
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        val width = SCREEN_WIDTH
        layoutParams.width = width - (width / 10)
        window.attributes = layoutParams
    }
    val cvMain: CardView? = permissionDialog?.findViewById(com.module.R.id.cvMain)
    val tvAllow: AppCompatTextView? = permissionDialog?.findViewById(R.id.tvAllow)
    val tvSkip: AppCompatTextView? = permissionDialog?.findViewById(R.id.tvSkip)
    val tvHeader: AppCompatTextView? = permissionDialog?.findViewById(R.id.tvPermissionTitle)
    val tvMessage: AppCompatTextView? = permissionDialog?.findViewById(R.id.tvPermissionMessage)
    tvHeader?.text = requestMessage
    tvMessage?.text = purposeMessage
    // The card plays its slide animation once, at build time, before the dialog is shown.
    cvMain?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom_coustom))

    permissionDialog?.setCancelable(false)
    tvAllow?.setOnClickListener {
        permissionDialog?.dismiss()
        allowListener.onClick(it)
    }
    tvSkip?.setOnClickListener {
        cvMain?.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.fade_out_transit
            )
        )
        // The skip listener runs at once, while the dialog is still on screen, and dismissal is
        // posted to the main looper 206 ms later. The posted dismiss reads permissionDialog when
        // it fires, so it acts on whatever dialog is stored then, or on nothing if the reference
        // was cleared.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                permissionDialog?.dismiss()
            }, 206
        )
        skipListener.onClick(it)

    }
    permissionDialog?.show()
}
