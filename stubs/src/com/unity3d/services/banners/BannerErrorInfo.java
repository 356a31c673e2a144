// Stand-in for the Unity Ads SDK: only the members this app calls; it never becomes initialized and every load fails (see standin.NoFill).
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
