/*
 * Provides a base activity that ties Play Billing for the single "ad_free" in-app product to the
 * ad consent and ad-configuration startup sequence, and reports the end of that sequence through
 * the subclass's completion callback. When billing setup succeeds, queryAdFreePurchases either
 * applies the ad-free state or hands off to startConsentFlow, which gathers consent and then calls
 * loadAdConfig, whose paths end in onFlowComplete. Purchases started by launchPurchaseFlow come
 * back through onPurchasesUpdated into processPurchases, which acknowledges new purchases or
 * writes the ad-free flags to preferences. Ad settings live in a companion-held AdCodesConfig
 * shared by every subclass instance. A receiver registered from onStart to onStop restarts billing
 * on network changes, and the class also offers navigation, toast, permission and server-ad
 * helpers.
 */
package com.evmerel.digitaldiary.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import app.ui.ActivityUtils
import app.ui.AppOpenAdManager
import app.ui.MediaUtils
import app.ui.deleteAdData
import app.ui.writeAdData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.common.module.model.AdDataResponse
import com.common.module.storage.AppPref
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.application.BaseApplication
import com.evmerel.digitaldiary.datalayers.model.AdCodesConfig
import com.evmerel.digitaldiary.datalayers.retrofit.ApiInterface
import com.evmerel.digitaldiary.datalayers.retrofit.RetrofitProvider
import com.evmerel.digitaldiary.datalayers.serverad.OnAdLoaded
import listener.CompletionListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Subclasses supply the completion callback and an optional layout; the activity itself is the
 * PurchasesUpdatedListener of every BillingClient it builds and the PurchasesResponseListener used
 * by refreshPurchases.
 */
abstract class BillingAdActivity : AppCompatActivity(), PurchasesUpdatedListener, PurchasesResponseListener {

    /**
     * Only the latest toast is kept, so showToast can cancel it before showing another.
     */
    private var toast: Toast? = null
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Built by the receiver, queryProductDetails or initBillingClient; queryAdFreePurchases,
     * processPurchases and refreshPurchases read it with no isInitialized check, so one of those
     * builders must run first.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Empty by default; subclasses fill it before calling requestAppPermissions.
     */
    var permissions: Array<String> = Array(0) {""}
    private val permissionRequestCode: Int = 1210

    protected abstract fun getCompletionCallback(): CompletionListener?
    protected abstract fun getLayoutResId(): Int?

    private class BillingSetupListener(private val activity: BillingAdActivity) : BillingClientStateListener {
        // On a successful setup the owned purchases are checked; a failed setup does nothing,
        // leaving the retry to the next connectivity broadcast.
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingResponseCode.OK) {
                activity.queryAdFreePurchases()
            }
        }

        // A disconnect is ignored; since isReady turns false, the next broadcast reconnects.
        override fun onBillingServiceDisconnected() = Unit
    }

    // Reconnects billing when the network state changes and ads were not removed
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val pref = AppPref.getInstance().sharedPreferences
            val removeAds = pref.getBoolean("REMOVE_ADS_KEY", false)

            // Only acts when no purchase is recorded and ads are currently disallowed; for example
            // removeAds false with ads allowed skips the reconnect entirely.
            if (!removeAds && !ActivityUtils.isAdsAllowed()) {
                // An existing client is reused so repeated broadcasts do not build new ones.
                if (!this@BillingAdActivity::billingClient.isInitialized) {
                    billingClient = BillingClient.newBuilder(this@BillingAdActivity).setListener(this@BillingAdActivity)
                        .enablePendingPurchases().build()
                }

                // A ready client is left alone, so broadcasts while connected do not restart
                // setup.
                if (!billingClient.isReady) {
                    billingClient.startConnection(BillingSetupListener(this@BillingAdActivity))
                }
            }
        }
    }


    /**
     * The ad-free flags are written only after Play confirms the acknowledgement; a non-OK result
     * leaves preferences unchanged and does not complete the flow.
     */
    private val acknowledgeListener: AcknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener { billingResult: BillingResult ->
        if (billingResult.responseCode == BillingResponseCode.OK) {
            AppPref.getInstance().setValue("EEA_USER", false)
            ActivityUtils.setAdsAllowed(false)
            AppPref.getInstance().setValue("REMOVE_ADS_KEY", true)
            MediaUtils.clearAds()
            AppPref.getInstance().setValue("IS_PURCHASE_PENDING", false)
            onFlowComplete()
        }
    }


    /**
     * Starts a purchase: when the client is ready it fetches details for "ad_free" and launches
     * the flow for the matching entry, otherwise it connects first and calls itself again once
     * setup succeeds.
     */
    fun queryProductDetails() {
        if (!this::billingClient.isInitialized) {
            billingClient = BillingClient.newBuilder(this).setListener(this)
                .enablePendingPurchases().build()
        }
        if (billingClient.isReady) {
            val queryProductDetailsParamsBuilder = QueryProductDetailsParams.newBuilder()
            val productList = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("ad_free")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
            queryProductDetailsParamsBuilder.setProductList(productList)
            billingClient.queryProductDetailsAsync(queryProductDetailsParamsBuilder.build()
            ) { billingResult: BillingResult, productDetailsList: List<ProductDetails?> ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // An OK result with an empty list launches nothing, and no completion is
                    // signalled.
                    for (productDetails in productDetailsList) {
                        val productId = productDetails!!.productId
                        if ("ad_free" == productId) {
                            launchPurchaseFlow(productDetails)
                        }
                    }
                }
            }
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        // The client is ready now, so the recursive call takes the query branch; a
                        // failed setup ends here silently.
                        queryProductDetails() // Retry query after setup
                    }
                }

                override fun onBillingServiceDisconnected() = Unit
            })
        }
    }
    /**
     * Replaces any existing client with a new one; after a successful setup the owned purchases
     * arrive in onQueryPurchasesResponse and go through processPurchases.
     */
    fun initBillingClient() {
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    refreshPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Decides between the ad-free state and the consent flow; when the client is not ready the
     * flow completes at once without consent or ad config.
     */
    private fun queryAdFreePurchases() {
        if (billingClient.isReady) {
            val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            billingClient.queryPurchasesAsync(queryPurchasesParams, object : PurchasesResponseListener {
                override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
                    var isAdFreePurchased = false
                    for (purchase in purchases) {
                        // Only a PURCHASED state counts, so a pending "ad_free" purchase still
                        // leads into the consent flow.
                        if (purchase.products.contains("ad_free") && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            ActivityUtils.setAdsAllowed(false)
                            AppPref.getInstance().setValue("REMOVE_ADS_KEY", true)
                            MediaUtils.clearAds()
                            onFlowComplete()
                            isAdFreePurchased = true
                            // Stopping at the first match keeps onFlowComplete to one call for
                            // this query.
                            break
                        }
                    }
                    // The billingResult is never checked, so any response without an owned
                    // purchase, including an empty error list, goes on to consent.
                    if (!isAdFreePurchased) {
                        startConsentFlow()
                    }
                }
            })
        } else {
            onFlowComplete()
        }
    }



    /**
     * Applies each "ad_free" purchase by state: PURCHASED is acknowledged or applied,
     * UNSPECIFIED_STATE clears the ad-free and pending flags, PENDING only marks the purchase
     * pending; other products are ignored.
     */
    private fun processPurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            purchase?.let {
                if (it.products.contains("ad_free") && it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // A new purchase is left to acknowledgeListener, which sets the flags once
                    // Play accepts it; an already acknowledged one is applied at once.
                    if (!it.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(it.purchaseToken)
                            .build()
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener)
                    } else {
                        AppPref.getInstance().setValue("EEA_USER", false)
                        ActivityUtils.setAdsAllowed(false)
                        AppPref.getInstance().setValue("REMOVE_ADS_KEY", true)
                        MediaUtils.clearAds()
                        onFlowComplete()
                    }
                } else if (it.products.contains("ad_free") && it.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    AppPref.getInstance().setValue("REMOVE_ADS_KEY", false)
                    AppPref.getInstance().setValue("IS_PURCHASE_PENDING", false)
                } else if (it.products.contains("ad_free") && it.purchaseState == Purchase.PurchaseState.PENDING) {
                    AppPref.getInstance().setValue("IS_PURCHASE_PENDING", true)
                }
            }
        }
    }

    /**
     * Opens the Play purchase screen for the fetched product; the outcome arrives in
     * onPurchasesUpdated.
     */
    private fun launchPurchaseFlow(productDetails: ProductDetails) {
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        billingClient.launchBillingFlow(this, billingFlowParams)
    }
    /**
     * With a view, a shared-element transition is used and the custom animations and interstitial
     * are skipped; without one, the given animations and optional interstitial follow
     * startActivity. Any exception, such as no matching activity, is printed and swallowed.
     */
    fun navigateToDifferentScreen(
        nextScreenIntent: Intent,
        view: View? = null,
        sharedElementName: String = "",
        forwardNavigation: Boolean = true,
        finishCurrent: Boolean = false,
        showInterstitial: Boolean = false,
        inTransition: Int = R.anim.enter_from_right,
        outTransition: Int = R.anim.exit_to_left
    ) {
        try {
            if (view != null) {
                val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    view,
                    sharedElementName
                )
                startActivity(nextScreenIntent, options.toBundle())
                if (finishCurrent) this.finish()
            } else {
                startActivity(nextScreenIntent)
                if (forwardNavigation) overridePendingTransition(inTransition, outTransition)
                if (showInterstitial) ActivityUtils.showInterstitialAd(this)
                if (finishCurrent) this.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onStart() {
        super.onStart()
        // Registration here pairs with the unregister in onStop, so the receiver only runs while
        // the activity is started.
        registerConnectivityReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(connectivityReceiver)
    }

    private fun registerConnectivityReceiver() {
        val filter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        }
        registerReceiver(connectivityReceiver, filter)
    }

    /**
     * Non-Play installs complete immediately; otherwise the cached JSON is loaded, and with
     * network a remote fetch replaces and re-caches it. For example, a second launch offline keeps
     * the config cached by the previous fetch.
     */
    private fun loadAdConfig() {
        if (!AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)) {
            onFlowComplete()
            return
        }

        val jsonString = AppPref.getInstance().sharedPreferences.getString("ad_codes_json", "")
        // An empty cache is seeded with the current in-memory config, which is the default on a
        // first launch.
        if (jsonString!!.isEmpty()) {
             AppPref.getInstance().setValue("ad_codes_json", Gson().toJson(adCodesConfig))
        } else {
            try {
                // A parse failure keeps whatever adCodesConfig already held.
                adCodesConfig = Gson().fromJson(AppPref.getInstance().sharedPreferences.getString("ad_codes_json", ""), AdCodesConfig::class.java)
            } catch (e: JsonSyntaxException) {
                // Keep default
            }
        }

        if (!MediaUtils.isNetworkAvailable(this)) {
            onFlowComplete()
            return
        }

        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        remoteConfig?.setConfigSettingsAsync(configSettings)

        try {
            remoteConfig?.fetchAndActivate()
                ?.addOnCompleteListener(this) { task ->
                    adCodesConfig = if (task.isSuccessful) {
                        try {
                           Gson().fromJson(remoteConfig?.getString("DigitalPersonalDiary_ProductionAds"), AdCodesConfig::class.java)

                        } catch (e: JsonSyntaxException) {
                            AdCodesConfig()
                        } catch (e: Exception) {
                            AdCodesConfig()
                        }
                    } else {
                        AdCodesConfig()
                    }
                    // The chosen config is cached whichever branch produced it, then the flow
                    // completes.
                    AppPref.getInstance().setValue("ad_codes_json", Gson().toJson(adCodesConfig))
                    onFlowComplete()
                }
                ?.addOnFailureListener { _ ->
                    adCodesConfig = AdCodesConfig()
                    // On a failed fetch the complete listener above also runs with an unsuccessful
                    // task and completes the flow, so only the defaults are written here.
                    AppPref.getInstance().setValue("ad_codes_json", Gson().toJson(adCodesConfig))
                }
        } catch (e: Exception) {
            // A synchronous failure while starting the fetch still ends the flow.
            onFlowComplete()
        }
    }

    /**
     * Non-Play installs skip consent; after a successful info update, the form is shown only if
     * required, and after it closes or fails the flags are stored and loadAdConfig finishes the
     * flow; a failed update completes without touching the flags.
     */
    private fun startConsentFlow() {
        if (!AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)) {
            onFlowComplete()
            return
        }

        val consentRequestParameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            consentRequestParameters,
            {
                // The form error is ignored; EEA_USER becomes true for any status other than
                // NOT_REQUIRED, such as REQUIRED or OBTAINED.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { loadAndShowError ->
                    AppPref.getInstance().setValue("EEA_USER", consentInformation.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED)
                    ActivityUtils.setAdsAllowed(consentInformation.canRequestAds())
                    loadAdConfig()
                }
            },
            { _ ->
                onFlowComplete()
            }
        )
    }

    /**
     * Posting to the UI thread lets billing and network callbacks finish the flow safely for
     * views; a null callback makes it a no-op.
     */
    open fun onFlowComplete() = runOnUiThread {
        getCompletionCallback()?.onComplete()
    }

    fun cancelToast() {
        toast?.cancel()
    }

    /**
     * Results return to onRequestPermissionsResult with request code 1210.
     */
    fun requestAppPermissions() {
        ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)
    }

    /**
     * Loads and shows the form unconditionally, unlike startConsentFlow; it updates only the ad
     * permission, not EEA_USER, and does not load the ad config.
     */
    open fun loadConsentForm()
    {
        UserMessagingPlatform.loadConsentForm(
            this,
            { consentForm ->
                consentForm.show(
                    this
                ) { // On dismissal, update the ad permission and finish the flow.
                    ActivityUtils.setAdsAllowed(UserMessagingPlatform.getConsentInformation(this).canRequestAds())
                    onFlowComplete()
                }
            },
            { // Handle the error.
                onFlowComplete()
            })
    }

    /**
     * Reports false for a missing body, missing data, an error flag, missing adsOfThisCategory,
     * any exception or a network failure, and true only after the response is stored.
     */
    private class AdServerCallback(private val loaded: OnAdLoaded?, private val activity: BillingAdActivity) : Callback<AdDataResponse> {
        override fun onResponse(call: Call<AdDataResponse>, response: Response<AdDataResponse>) {
            response.body()?.let { ad ->
                try {
                    ad.data?.let { data ->
                        if (!ad.isError) {
                            // An empty data list throws here and is reported as false by the catch
                            // below.
                            val adsOfThisCategory = data[0].adsOfThisCategory
                            adsOfThisCategory?.let {
                                // True whenever the response carries any changeStatus value; set
                                // together with the file that DemoActivity reads it from.
                                AppPref.getInstance().setValue("isStatusChanged", ad.changeStatus != null)
                                // The previous stored data is deleted before the whole response,
                                // serialised with Gson, is written.
                                activity.deleteAdData()
                                activity.writeAdData(GsonBuilder().create().toJson(ad))
                                loaded?.adLoad(true) ?: run { loaded?.adLoad(false) }
                            } ?: run { loaded?.adLoad(false) }
                        } else {
                            loaded?.adLoad(false)
                        }
                    } ?: run { loaded?.adLoad(false) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    loaded?.adLoad(false)
                }
            } ?: run { loaded?.adLoad(false) }
        }

        override fun onFailure(call: Call<AdDataResponse>, t: Throwable) {
            loaded?.adLoad(false)
        }
    }

    /**
     * Without network, or when no service is created, nothing is requested and the listener is
     * never called.
     */
    fun loadAds(loaded: OnAdLoaded?) {
        if (MediaUtils.isNetworkAvailable(this)) {
            RetrofitProvider.createAdService(ApiInterface::class.java)
                ?.getServerAdsUsingAppKey("YOUR_APP_KEY")?.enqueue(AdServerCallback(loaded, this))
        }
    }

    /**
     * Always cancels the current toast; because isShowMsg defaults to false, a call with only a
     * message just cancels.
     */
    fun showToast(message: String, isShowMsg: Boolean = false, duration: Int = Toast.LENGTH_LONG, gravity: Int = Gravity.CENTER) {
        cancelToast()
        if (isShowMsg) {
            toast = Toast.makeText(this, message, duration).apply {
                setGravity(gravity, 0, 0)
                show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null layout lets the subclass set its own content view.
        if (getLayoutResId() == null) return
        getLayoutResId()?.let { setContentView(it) }
    }

    /**
     * OK with null purchases does nothing; ITEM_ALREADY_OWNED re-queries owned purchases so
     * processPurchases applies them; any other code, such as a user cancel, completes the flow
     * unchanged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> purchases?.let { processPurchases(it) }
            BillingResponseCode.ITEM_ALREADY_OWNED -> refreshPurchases()
            else -> onFlowComplete()
        }
    }

    /**
     * The billingResult is ignored; an error with an empty list simply applies nothing.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        processPurchases(purchases)
    }

    /**
     * Requires an initialized client; results arrive in onQueryPurchasesResponse.
     */
    open fun refreshPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
            this
        )
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the ad request, so only the next resume of any subclass shows
        // the app-open ad; the last argument is true only without a purchase, with ads allowed and
        // isShowAds set.
        if (needsRefresh) {
            needsRefresh = false
            AppOpenAdManager.getOrCreate(BaseApplication.getInstance())?.showAdIfAvailable(
                AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false),
                true,
                !AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false) && ActivityUtils.isAdsAllowed() && adCodesConfig.isShowAds
            )
        }
    }

    /**
     * State here is shared by every subclass instance: adCodesConfig starts as defaults until
     * loadAdConfig replaces it, and needsRefresh arms the one-shot ad in onResume.
     */
    companion object {
        private var needsRefresh = false
        private var adCodesConfig = AdCodesConfig()
        fun getAdCodesConfig() = adCodesConfig
        fun setNeedsRefresh(needsRefresh: Boolean) {
            BillingAdActivity.needsRefresh = needsRefresh
        }
    }
}
