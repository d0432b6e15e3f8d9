/*
 * Holds ad settings that Gson reads from JSON, each field bound to the key named in its
 * @SerializedName, with getters only so values stay as parsed. A key missing from the JSON keeps
 * the field's initial value, so showAds stays false unless the JSON sets it.
 */
package com.evmerel.digitaldiary.datalayers.model;

import com.google.gson.annotations.SerializedName;

public class AdCodesConfig {
    @SerializedName("showAds")
    private boolean showAds = false;

    @SerializedName("bannerSmartId")
    private String bannerSmartId = "YOUR_BANNER_SMART_AD_UNIT_ID";

    @SerializedName("bannerRectSmartId")
    private String bannerRectSmartId = "YOUR_BANNER_RECT_SMART_AD_UNIT_ID";

    /**
     * The JSON key interstitialId fills the field interstitial, and appOpenId below fills appOpen.
     */
    @SerializedName("interstitialId")
    private String interstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";


    @SerializedName("nativeAdvanceId")
    private String nativeAdvanceId = "YOUR_NATIVE_ADVANCE_AD_UNIT_ID";

    @SerializedName("appOpenId")
    private String appOpen = "YOUR_APP_OPEN_AD_UNIT_ID";

    public String getAppOpen() { return appOpen; }

    public String getBannerRectSmartId() { return bannerRectSmartId; }

    public String getBannerSmartId() { return bannerSmartId; }

    public String getInterstitial() { return interstitial; }

    public String getNativeAdvanceId() { return nativeAdvanceId; }

    public boolean isShowAds() { return showAds; }
}
