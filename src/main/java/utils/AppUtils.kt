package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Offers the message, followed by the app's store link, to the apps that can send text. */
fun shareApp(context: Context, message: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, message + "  \n\n https://play.google.com/store/apps/details?id=" + context.packageName)
    context.startActivity(Intent.createChooser(intent, null))
}

/** Keeps the view clear of the navigation bar by padding it with the bar's height. */
fun applyWindowInsets(activity: Activity, view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
    ViewCompat.requestApplyInsets(view)
}
