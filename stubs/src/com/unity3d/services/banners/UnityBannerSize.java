// Stand-in for the Unity Ads SDK: only the members this app calls; it never becomes initialized and every load fails (see standin.NoFill).
package com.unity3d.services.banners;

/** A banner size; it shapes no request here, as no ad service is reachable. */
public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
