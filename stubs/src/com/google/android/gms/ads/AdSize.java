// Stand-in for the Google Mobile Ads SDK (AdMob): only the members this app calls; every load fails (see standin.NoFill).
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size; it shapes no request here, as no ad service is reachable. */
public final class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
