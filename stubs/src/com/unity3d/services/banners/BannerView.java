// Stand-in for the Unity Ads SDK: only the members this app calls; it never becomes initialized and every load fails (see standin.NoFill).
package com.unity3d.services.banners;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    private String placementId;
    private Listener listener;

    /**
     * The size argument is ignored in this stub, unlike Unity Ads, whose banner keeps it to size
     * the requested ad.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        standin.NoFill.post("Unity banner " + placementId, () -> {
            if (listener != null) listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill"));
        });
    }

    public static class Listener {
        public void onBannerLoaded(BannerView bannerAdView) {
        }

        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        }

        public void onBannerClick(BannerView bannerAdView) {
        }

        public void onBannerLeftApplication(BannerView bannerAdView) {
        }
    }
}
