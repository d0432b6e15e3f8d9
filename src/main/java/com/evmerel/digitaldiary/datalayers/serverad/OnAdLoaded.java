/*
 * Ad-load callback: implementers must supply adLoad, while the failure and status hooks default to
 * doing nothing.
 */
package com.evmerel.digitaldiary.datalayers.serverad;

public interface OnAdLoaded {
    public void adLoad(boolean isLoaded);

    default void onAdFailedToLoad(int errorCode) {
    }

    default void onStatusChanged(boolean isChanged, int status) {
    }
}
