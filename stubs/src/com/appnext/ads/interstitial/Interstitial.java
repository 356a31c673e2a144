// Stand-in for the Appnext SDK: only the members this app calls; every load fails (see standin.NoFill).
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;

public class Interstitial {
    private final String placementId;
    private OnAdError onAdError;
    private OnAdClosed onAdClosed;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void loadAd() {
        standin.NoFill.post("Appnext interstitial " + placementId, () -> {
            if (onAdError != null) onAdError.adError(AppnextError.NO_ADS);
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Only a loaded ad shows, and none loads here. */
    public void showAd() {
    }
}
