// Stand-in for the StartApp SDK: only the members this app calls; every load fails (see standin.NoFill).
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    private boolean autoBitmapDownload;
    private int primaryImageSize;
    private int secondaryImageSize;

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        this.primaryImageSize = primaryImageSize;
        return this;
    }

    public NativeAdPreferences setSecondaryImageSize(int secondaryImageSize) {
        this.secondaryImageSize = secondaryImageSize;
        return this;
    }
}
