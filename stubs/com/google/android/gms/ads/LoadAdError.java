// Stands in for Google Mobile Ads' LoadAdError (see AdRequest.java).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
