// Stand-in for the StartApp SDK: only the members this app calls; every load fails (see standin.NoFill).
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

/** One received native ad; none is ever received here. */
public interface NativeAdDetails {
    String getTitle();

    String getDescription();

    String getCategory();

    String getInstalls();

    boolean isApp();

    Bitmap getImageBitmap();

    Bitmap getSecondaryImageBitmap();

    void registerViewForInteraction(View view);
}
