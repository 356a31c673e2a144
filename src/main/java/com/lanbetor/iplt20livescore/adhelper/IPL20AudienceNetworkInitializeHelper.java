/*
 * Starts the Audience Network SDK only when AudienceNetworkAds reports it is not yet initialized,
 * so repeated calls do nothing. A new instance of this class is registered as the init listener,
 * and its callback ignores the result.
 */
package com.lanbetor.iplt20livescore.adhelper;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public class IPL20AudienceNetworkInitializeHelper implements AudienceNetworkAds.InitListener {

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(new IPL20AudienceNetworkInitializeHelper())
                    .initialize();
        }
    }
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
    }
}
