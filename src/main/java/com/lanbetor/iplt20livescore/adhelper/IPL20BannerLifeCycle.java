/*
 * Passes activity lifecycle events on to a banner held in a container, taking the banner to be the
 * container's last child; that is where the addView calls in IPL20BannerLoader place it. A null or
 * empty container makes every method here do nothing.
 */
package com.lanbetor.iplt20livescore.adhelper;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

public class IPL20BannerLifeCycle {



    public static void onDestroy(RelativeLayout adContainer) {

        if (adContainer == null) {
            return;
        }
        if (adContainer.getChildCount() == 0) {
            return;
        }
        // Check if last view is the banner type
        View lastView = adContainer.getChildAt(adContainer.getChildCount() - 1);
        // destroy covers both the Google AdView and the Audience Network AdView. Any other last
        // child, such as a placeholder, is left alone.
        if (lastView instanceof AdView) {
            ((AdView) lastView).destroy();
        } else if (lastView instanceof com.facebook.ads.AdView) {
            ((com.facebook.ads.AdView) lastView).destroy();
        }
    }

    public static void onPause(RelativeLayout adContainer) {

        if (adContainer == null) {
            return;
        }
        if (adContainer.getChildCount() == 0) {
            return;
        }
        // Check last view is banner
        View lastView = adContainer.getChildAt(adContainer.getChildCount() - 1);
        // Only the Google AdView is paused here, and resumed below; the other banner kinds get no
        // call.
        if (lastView instanceof AdView) {
            ((AdView) lastView).pause();
        }
    }

    public static void onResume(RelativeLayout adContainer) {

        if (adContainer == null) {
            return;
        }
        if (adContainer.getChildCount() == 0) {
            return;
        }
        // Check last view is banner
        View lastView = adContainer.getChildAt(adContainer.getChildCount() - 1);
        if (lastView instanceof AdView) {
            ((AdView) lastView).resume();
        }
    }
}
