/*
 * Both dialogs are built and shown by showWideDialog, and then their buttons get handlers. Each
 * action button closes its dialog before calling back.
 */
package com.module.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import com.common.module.utils.SCREEN_WIDTH
import com.module.databinding.KrtDialogBuyAdfreeBinding
import com.module.databinding.KrtDialogForRateUsBinding

/**
 * A transparent window background lets the layout's own shape show. Width is 90% of SCREEN_WIDTH
 * (1080 px gives 972), and height follows the content. The dialog is already showing when it is
 * returned.
 */
private fun Activity.showWideDialog(root: View): Dialog {
    val dialog = Dialog(this)
    dialog.setContentView(root)
    dialog.window?.let { window ->
        val params = WindowManager.LayoutParams()
        // Starting from the window's own attributes keeps everything except width and height.
        params.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }
    dialog.show()
    return dialog
}

/**
 * Offers the ad-free purchase: Buy closes the dialog and calls onBuy, the cross only closes it.
 */
fun showDialogBuyAdFree(activity: Activity, onBuy: View.OnClickListener) {
    val binding = KrtDialogBuyAdfreeBinding.inflate(activity.layoutInflater)
    val dialog = activity.showWideDialog(binding.root)
    binding.tvBuy.setOnClickListener {
        // Closing first means the dialog is gone even if onBuy opens another screen.
        dialog.dismiss()
        onBuy.onClick(it)
    }
    binding.ivCancel.setOnClickListener { dialog.dismiss() }
}

/**
 * Asks for a rating: Rate now closes the dialog and calls onRate, Later only closes it.
 */
fun showRateAppDialog(activity: Activity, onRate: View.OnClickListener) {
    val binding = KrtDialogForRateUsBinding.inflate(activity.layoutInflater)
    val dialog = activity.showWideDialog(binding.root)
    binding.tvRateNow.setOnClickListener {
        dialog.dismiss()
        onRate.onClick(it)
    }
    binding.tvLater.setOnClickListener { dialog.dismiss() }
}
