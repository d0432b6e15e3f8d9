/*
 * Shows the license credits bundled as HTML files in the app's assets/license folder inside a
 * WebView. init sets up the toolbar, gives the WebView side margins, colors the status bar and
 * then calls loadUrl. loadUrl clears the cache, enables zoom and wide-viewport overview, and loads
 * each .html asset it finds in that folder. The settings icon serves as the toolbar's back button.
 */
package com.evmerel.digitaldiary.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.common.module.databinding.CommanActivityWebviewAllBinding
import com.evmerel.digitaldiary.R
import listener.CompletionListener

class LicenseDetailActivity : BillingAdActivity() {

    private lateinit var binding: CommanActivityWebviewAllBinding

    override fun getLayoutResId(): Int? = null

    override fun getCompletionCallback(): CompletionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommanActivityWebviewAllBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        init()
    }

    private fun init() {
        setUpToolbar()
        val webViewParams = binding.wvAll.layoutParams as ViewGroup.MarginLayoutParams
        // These margin values are raw pixels, not dp, so the visible gap varies with screen
        // density.
        webViewParams.setMargins(20, 0, 20, 0)
        binding.wvAll.layoutParams = webViewParams
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        loadUrl()
    }

    private fun loadUrl() {
        val webView = binding.wvAll
        // Passing true also deletes cached disk files, not just memory.
        webView.clearCache(true)
        val webSettings = webView.settings
        webSettings.builtInZoomControls = true
        webView.setInitialScale(2)
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        try {
            // A null or empty listing loads nothing and leaves the page blank. An IOException from
            // the listing is caught below.
            assets.list("license")?.let {
                for (fileName in it) {
                    if (!TextUtils.isEmpty(fileName) && fileName.endsWith(".html")) {
                        // Each call starts a new load in the same WebView, so with several .html
                        // files the page left showing is the last one listed.
                        webView.loadUrl("file:///android_asset/license/$fileName")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUpToolbar() {
        binding.tvToolbarTitle.text = getString(R.string.license_credits)
        binding.ivSettings.visibility = View.VISIBLE
        // The settings icon is hidden by default in this layout and is made visible here to act as
        // back.
        binding.ivSettings.setOnClickListener { onToolbarBackClicked(it) }
    }

    private fun onToolbarBackClicked(view: View?) {
        onBackPressed()
    }
}
