// Stand-in for the StartApp SDK: only the members this app calls; every load fails (see standin.NoFill).
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    private BannerListener listener;

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        this.listener = listener;
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        standin.NoFill.post("StartApp banner", () -> {
            if (listener != null) listener.onFailedToReceiveAd(this);
        });
    }
}
