/*
 * Application class that keeps a static instance, sets up multidex, AppPref and window dimensions,
 * and watches the process lifecycle. ON_START and ON_STOP update a foreground flag, and a stop
 * while no ad is showing marks BillingAdActivity for refresh. generateId derives an int from the
 * current time in seconds.
 */
package com.evmerel.digitaldiary.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.common.module.storage.AppPref
import com.common.module.utils.setBaseWindowDimensions
import com.evmerel.digitaldiary.activities.BillingAdActivity
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.ui.AdPrefs
import java.util.Date
import java.util.Random

class BaseApplication : MultiDexApplication(), LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        when (event) {
            Lifecycle.Event.ON_START -> isForeground = true
            Lifecycle.Event.ON_STOP -> {
                isForeground = false
                // A stop caused by an ad covering the app does not request a refresh.
                if (!AdPrefs.isAdShowing()) {
                    BillingAdActivity.setNeedsRefresh(true)
                }
            }
            else -> {}
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so getInstance works for the setup below; calling getInstance before onCreate
        // throws, since instance is lateinit.
        setInstance(this)
        MultiDex.install(this)
        AppPref.initialize(this)
        setBaseWindowDimensions(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    companion object {
        /**
         * Starts true, so the app counts as foreground before the first ON_START arrives.
         */
        private var isForeground = true

        @Suppress("LocalVariableName", "ObjectPropertyName")
        private lateinit var instance: BaseApplication
        fun getInstance(): BaseApplication {
            return instance
        }



        fun isAppForeground(): Boolean {
            return isForeground
        }


        fun setInstance(application: BaseApplication) {
            instance = application
        }
    }

    fun generateId(): Int {
        var id = 0
        try {

            // Milliseconds become seconds wrapped at Int.MAX_VALUE: 2_147_483_648_000 ms gives
            // 2_147_483_648 % 2_147_483_647 = 1, and calls within the same second return the same
            // id. The fallback gives 10 to 9008.
            id = (Date().time / 1000L % Integer.MAX_VALUE).toInt()

        } catch (e: Exception) {
            e.printStackTrace()
            id = Random().nextInt(8999) + 10;

        }
        return id
    }


}
