// Stand-in for the Google Mobile Ads SDK (AdMob): only the members this app calls; every load fails (see standin.NoFill).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
