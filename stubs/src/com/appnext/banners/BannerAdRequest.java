// Stand-in for the Appnext SDK: only the members this app calls; every load fails (see standin.NoFill).
package com.appnext.banners;

/** Its options shape no request here, as no ad service is reachable. */
public class BannerAdRequest {
    public BannerAdRequest setCreativeType(String creativeType) {
        return this;
    }

    public BannerAdRequest setAutoPlay(boolean autoPlay) {
        return this;
    }

    public BannerAdRequest setMute(boolean mute) {
        return this;
    }

    public BannerAdRequest setVideoLength(String videoLength) {
        return this;
    }
}
