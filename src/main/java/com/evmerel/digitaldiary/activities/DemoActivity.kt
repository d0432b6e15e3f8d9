/*
 * Shows a promotional screen built from ad data that readAdData returns as JSON, or skips straight
 * to MainActivity when that data is missing or unparsable. init parses the JSON with Gson, fills
 * the logo, description and button texts from its changeStatus section, and only then attaches the
 * click listeners. The navigate button opens changeStatus.playStoreUrl in a browser, and skip
 * opens MainActivity with a comeFromDemo extra. Back closes the whole task rather than returning
 * to earlier screens.
 */
package com.evmerel.digitaldiary.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.binding.ActivityDemoBinding
import listener.CompletionListener
import app.ui.readAdData
import com.bumptech.glide.Glide
import com.common.module.model.AdDataResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.evmerel.digitaldiary.R

class DemoActivity : BillingAdActivity(), View.OnClickListener {

    private lateinit var binding: ActivityDemoBinding
    /**
     * Set in init before any listener is attached, so onClick can read it without an
     * initialization check.
     */
    private lateinit var adDataResponse: AdDataResponse

    override fun getLayoutResId(): Int? = null

    override fun getCompletionCallback(): CompletionListener? = null

    override fun onBackPressed() {
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDemoBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        init()
    }

    private fun init() {
        val adData = readAdData()
        // Gson returns null for empty input and throws for malformed input. Either way, as for a
        // missing file, there is nothing to show, so the app goes on to home.
        adDataResponse = (try {
            Gson().fromJson(adData, AdDataResponse::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }) ?: return openMainActivity()
        // changeStatus may be null; every use below is null-safe, so a missing section just leaves
        // the views empty.
        val changeStatus = adDataResponse.changeStatus
        // Glide failures are printed and swallowed so the texts below are still filled in.
        try {
            Glide.with(this@DemoActivity)
                .load(changeStatus?.appLogo)
                .into(binding.logo)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        binding.description.text = changeStatus?.description
        // Button text may hold two parts separated by "##"
        val buttonTextParts = changeStatus?.buttonText?.split("##".toRegex())?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
        // Trailing empty parts are dropped first. For "Open##Install", name gets "Open" and
        // navigate gets "Install". For "Open##", only one part remains, so navigate gets the whole
        // text "Open##".
        if (buttonTextParts != null && buttonTextParts.size == 2) {
            binding.name.text = buttonTextParts[0]
            binding.navigate.text = buttonTextParts[1]
        } else {
            binding.navigate.text = changeStatus?.buttonText
        }
        // Reached only after a successful parse, because the early return above skips it. That
        // guarantees adDataResponse is set before any click.
        setClickListeners()
    }

    private fun openUrl(url: String?) {
        // A null URL makes the navigate button do nothing.
        url?.let {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(it)
            startActivity(browserIntent)
        }
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // Marks this launch of MainActivity as coming from the demo screen.
        intent.putExtra("comeFromDemo", true)
        startActivity(intent)
        // Finishing removes this screen, so back from MainActivity does not return here.
        finish()
    }

    private fun setClickListeners() {
        binding.navigate.setOnClickListener(this)
        binding.skip.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Clicks are matched by view id; any other id is ignored.
        when (view?.id) {
            R.id.tvNavigate -> {
                openUrl(adDataResponse.changeStatus?.playStoreUrl)
            }
            R.id.tvSkip -> {
                openMainActivity()
            }
        }
    }
}
