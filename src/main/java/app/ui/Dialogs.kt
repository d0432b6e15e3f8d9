/*
 * Builds and shows modal dialogs as Context extensions, with no state shared between calls. Each
 * call creates a fresh Dialog, fills it from a view binding or a layout resource, gives the window
 * a transparent background and a width of nine-tenths of SCREEN_WIDTH with wrapped height, wires
 * the click handlers and then shows it. Callers only supply click listeners, which the dialog's
 * buttons call once the user picks an action.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.DialogBuyAdfreePendingBinding
import app.binding.DialogMediaBinding
import app.binding.DialogPasswordChangedBinding
import com.common.module.utils.SCREEN_WIDTH
import com.evmerel.digitaldiary.R

fun Context.showBuyDialog() {
    val dialog = Dialog(this)
    val dialogBinding = DialogBuyAdfreePendingBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(dialogBinding.root)

    // Copying the current attributes first keeps every window setting that is not overridden here.
    // The MATCH_PARENT width is then replaced by the screen width minus a tenth, using integer
    // division: a SCREEN_WIDTH of 1080 gives 1080 - 108 = 972.
    val layoutParams =
        dialog.window?.let { window ->
            WindowManager.LayoutParams().also {
                it.copyFrom(window.attributes)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT

                val width = SCREEN_WIDTH
                it.width = width - (width / 10)
                // Assigning the attributes back to the window is what applies the new size.
                // Changing only the copied object would leave the window as it was.
                window.attributes = it
            }
        }

    // Because the dialog cannot be cancelled, the back key does nothing and tvBuy is the only way
    // to close it. If the layout has no view with that id, the safe call skips wiring and the
    // dialog cannot be closed.
    dialog.setCancelable(false)
    dialog.findViewById<AppCompatTextView>(R.id.tvBuy)
        ?.setOnClickListener {
            dialog.dismiss()
        }

    dialog.show()
}

fun Context.showDialogForCheckUpdate() {
    val dialog = Dialog(this)
    dialog.setContentView(R.layout.dialog_app_update_check)

    // Only touches outside the dialog are ignored here. setCancelable is never turned off, so the
    // back key still cancels the dialog.
    val layoutParams =
        dialog.window?.let { window ->
            WindowManager.LayoutParams().also {
                it.copyFrom(window.attributes)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT

                val width = SCREEN_WIDTH
                it.width = width - (width / 10)
                window.attributes = it
            }
        }

    // The store is opened through MediaUtils first, and then the dialog is cancelled so it does
    // not stay behind the store screen.
    dialog.findViewById<TextView>(R.id.tvUpdateNow)
        ?.setOnClickListener {
            MediaUtils.openPlayStore(this)
            dialog.cancel()
        }

    dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        ?.setOnClickListener {
            dialog.cancel()
        }
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}

/**
 * Each row dismisses the dialog before forwarding the clicked LinearLayout to the caller's
 * listener. The listener therefore runs with the dialog already closing. The close icon only
 * dismisses.
 */
fun Context.showMediaPickerDialog(
    onClickListenerForImage: View.OnClickListener,
    onClickListenerForVideo: View.OnClickListener
) {
    val dialog = Dialog(this)
    val dialogBinding = DialogMediaBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(dialogBinding.root)

    val layoutParams =
        dialog.window?.let { window ->
            WindowManager.LayoutParams().also {
                it.copyFrom(window.attributes)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT

                val width = SCREEN_WIDTH
                it.width = width - (width / 10)
                window.attributes = it
            }
        }
    dialog.setCancelable(false)
    // These rows are looked up by id rather than through dialogBinding. A missing id yields null,
    // and that row then does nothing when tapped.
    val llImages = dialog.findViewById<LinearLayout>(R.id.llImages)
    val llVideos = dialog.findViewById<LinearLayout>(R.id.llVideos)
    val ivCloseDialog = dialog.findViewById<ImageView>(R.id.ivCloseDialog)
    llImages?.setOnClickListener {
        dialog.dismiss()
        onClickListenerForImage.onClick(it)
    }
    llVideos?.setOnClickListener {
        dialog.dismiss()
        onClickListenerForVideo.onClick(it)
    }
    ivCloseDialog?.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * The dialog cannot be cancelled, so tvCloseDialog is the only exit. The caller's listener runs
 * before dismissal, which is the opposite order to the media picker.
 */
fun Context.showPasswordChangeDialog(onClickListenerForPasswordChange: View.OnClickListener) {
    val dialog = Dialog(this)
    val dialogBinding = DialogPasswordChangedBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(dialogBinding.root)

    val layoutParams =
        dialog.window?.let { window ->
            WindowManager.LayoutParams().also {
                it.copyFrom(window.attributes)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT

                val width = SCREEN_WIDTH
                it.width = width - (width / 10)
                window.attributes = it
            }
        }
    dialog.setCancelable(false)

    val tvCloseDialog = dialogBinding.tvCloseDialog
    tvCloseDialog.setOnClickListener {
        onClickListenerForPasswordChange.onClick(it)
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Both cancellation by the back key and touches outside stay at the Dialog defaults, so the close
 * icon is one of several ways out.
 */
fun Context.showInternetDialog() {
    val dialog = Dialog(this)
    dialog.setContentView(R.layout.dialog_internet_connection)

    val layoutParams =
        dialog.window?.let { window ->
            WindowManager.LayoutParams().also {
                it.copyFrom(window.attributes)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT

                val width = SCREEN_WIDTH
                it.width = width - (width / 10)
                window.attributes = it
            }
        }

    dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        ?.setOnClickListener {
            dialog.dismiss()
        }
    dialog.show()
}
