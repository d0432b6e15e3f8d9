// Stands in for Google Mobile Ads' InterstitialAdLoadCallback (see ../AdRequest.java).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
