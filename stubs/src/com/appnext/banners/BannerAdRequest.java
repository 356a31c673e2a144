// Stand-in for the Appnext SDK: only the members this app calls; every load fails (see standin.NoFill).
package com.appnext.banners;

public class BannerAdRequest {
    private String creativeType;
    private boolean autoPlay;
    private boolean mute;
    private String videoLength;

    public BannerAdRequest setCreativeType(String creativeType) {
        this.creativeType = creativeType;
        return this;
    }

    public BannerAdRequest setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerAdRequest setMute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public BannerAdRequest setVideoLength(String videoLength) {
        this.videoLength = videoLength;
        return this;
    }
}
