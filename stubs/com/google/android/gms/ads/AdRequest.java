// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served
// here. Only the members the app calls. There is no ad server: every load fails through its callback.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
