// Stand-in for the StartApp SDK: only the members this app calls; every load fails (see standin.NoFill).
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        failLoad("interstitial", listener);
    }

    /** Nothing was received, so nothing is displayed. */
    public boolean showAd(AdDisplayListener listener) {
        standin.NoFill.post("StartApp show", () -> listener.adNotDisplayed(this));
        return false;
    }
}
