/*
 * Serves as the launch screen. It keeps the system splash showing, records in AppPref whether the
 * app was installed from the Play Store, then hands off to ConsentActivity and finishes.
 */
package com.evmerel.digitaldiary.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.common.module.storage.AppPref
import app.binding.MyBinding
import app.ui.MediaUtils

class MyActivity : AppCompatActivity() {

    private lateinit var binding: MyBinding

    private fun openConsentActivity() {
        val intent = Intent(this, ConsentActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = MyBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Because the condition is true, the splash stays until this activity ends, which
        // openConsentActivity triggers right away.
        splashScreen.setKeepOnScreenCondition {
            true
        }
        AppPref.instance.setValue("IS_FROM_PLAY_STORE", MediaUtils.isInstalledFromPlayStore(this))
        openConsentActivity()
    }
}
