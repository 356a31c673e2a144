// Stand-in for the Unity Ads SDK: only the members this app calls; it never becomes initialized and every load fails (see standin.NoFill).
package com.unity3d.services.banners;

public class UnityBannerSize {
    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
