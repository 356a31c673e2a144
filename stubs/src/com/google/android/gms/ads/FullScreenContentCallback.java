// Stand-in for the Google Mobile Ads SDK (AdMob): only the members this app calls; every load fails (see standin.NoFill).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
