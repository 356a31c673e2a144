// Stand-in for the Google Mobile Ads SDK (AdMob): only the members this app calls; every load fails (see standin.NoFill).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    /** Reports completion with no mediation adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        standin.NoFill.post("AdMob initialize", () -> listener.onInitializationComplete(Collections::emptyMap));
    }
}
