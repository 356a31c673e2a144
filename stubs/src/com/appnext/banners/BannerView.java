// Stand-in for the Appnext SDK: only the members this app calls; every load fails (see standin.NoFill).
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appnext.core.AppnextError;

public class BannerView extends FrameLayout {
    private String placementId;
    private BannerListener bannerListener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize bannerSize) {
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * Never fetches an ad, unlike the Appnext SDK: it only reports a no-ads error through
     * standin.NoFill.
     */
    public void loadAd(BannerAdRequest request) {
        standin.NoFill.post("Appnext banner " + placementId, () -> {
            if (bannerListener != null) bannerListener.onError(new AppnextError(AppnextError.NO_ADS));
        });
    }
}
