package com.module.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.AdPrefs
import com.module.databinding.ActivityExitBinding

/**
 * Asks before leaving the app. Yes closes every screen of the task; No returns to the caller with
 * AdPrefs.getExitResultCode().
 */
class ExitActivity : AppCompatActivity() {

    private lateinit var binding: ActivityExitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnYes.setOnClickListener { finishAffinity() }
        binding.btnNo.setOnClickListener {
            setResult(AdPrefs.getExitResultCode())
            finish()
        }
    }
}
