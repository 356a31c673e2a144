// Stand-in for the StartApp SDK: only the members this app calls; every load fails (see standin.NoFill).
package com.startapp.sdk.ads.nativead;

/** Its options shape no request here, as no ad service is reachable. */
public class NativeAdPreferences {
    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }

    public NativeAdPreferences setSecondaryImageSize(int secondaryImageSize) {
        return this;
    }
}
