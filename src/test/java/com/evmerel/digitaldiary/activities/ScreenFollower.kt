package com.evmerel.digitaldiary.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Runs the app's screens under Robolectric as Android would: a screen that the top one starts is
 * created and, unless it finished in onCreate, shown over it while the one below pauses and stops;
 * a screen that finishes is destroyed, hands its result to the one below if that one asked for it,
 * and the one below resumes. Intents for other apps (store, share chooser, browser) are kept in
 * [external].
 */
class ScreenFollower {
    companion object {
        /** Starts the app as the home screen's launcher icon does. */
        fun startApp(context: Context): ScreenFollower =
            ScreenFollower().launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    private class Screen(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int) {
        var shown = false
    }

    private val stack = ArrayList<Screen>()

    /** Simple names of the screens in the order they were reached. */
    val reached = ArrayList<String>()

    val external = ArrayList<Intent>()

    val top: Activity get() = stack.last().controller.get()

    fun launch(intent: Intent): ScreenFollower {
        open(intent, -1)
        settle(Duration.ZERO)
        return this
    }

    /** Lets [time] pass on the main looper, then follows every start and finish it caused. */
    fun settle(time: Duration = Duration.ofMillis(500)) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
        while (stack.isNotEmpty()) {
            val started = shadowOf(top).nextStartedActivity
            if (started != null) {
                val requestCode = shadowOf(top).nextStartedActivityForResult?.requestCode ?: -1
                if (started.component?.packageName == top.packageName) open(started, requestCode) else external.add(started)
            } else if (top.isFinishing) {
                close()
            } else {
                break
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(intent: Intent, requestCode: Int) {
        val below = stack.lastOrNull()
        if (below?.shown == true) below.controller.pause()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val screen = Screen(Robolectric.buildActivity(type, intent).create(), intent, requestCode)
        stack.add(screen)
        reached.add(type.simpleName)
        // Android goes on to start and show a screen only when it did not finish in onCreate.
        if (!screen.controller.get().isFinishing) {
            screen.controller.start().postCreate(null).resume().visible()
            screen.shown = true
        }
        if (below != null) {
            if (below.shown) below.controller.stop()
            if (below.controller.get().isFinishing) {
                below.controller.destroy()
                stack.remove(below)
            }
        }
    }

    private fun close() {
        val screen = stack.removeAt(stack.size - 1)
        if (screen.shown) screen.controller.pause()
        val below = stack.lastOrNull()
        if (below != null) {
            val finished = shadowOf(screen.controller.get())
            if (screen.requestCode >= 0) shadowOf(below.controller.get()).receiveResult(screen.intent, finished.resultCode, finished.resultIntent)
            below.controller.restart().resume()
        }
        if (screen.shown) screen.controller.stop()
        screen.controller.destroy()
    }
}
