/*
 * Application subclass that, at process start, initializes the audience network helper and then,
 * if an app-open ad unit id has been stored, starts the app-open ad manager with that id. The four
 * String fields hold values in memory for other code to set and read. They start null and nothing
 * here saves them.
 */
package com.lanbetor.iplt20livescore.myapp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lanbetor.iplt20livescore.adhelper.IPL20AudienceNetworkInitializeHelper;
import com.lanbetor.iplt20livescore.util.IPL20AppOpenManager;

public class IPL20MyApp extends Application {
    private String onlineUrl;
    private String offlineUrl;
    private String fbNative;
    private String qurekaUrl;


    @Override
    public void onCreate() {
        super.onCreate();

        IPL20AudienceNetworkInitializeHelper.initialize(getApplicationContext());

        SharedPreferences prefs = getSharedPreferences("sharedPrefFile",
                Context.MODE_PRIVATE);
        // "appOpen" is returned when no ad unit id has been stored yet
        String appOpenId = prefs.getString("appOpen", "appOpen");

        if (!appOpenId.equals("appOpen")) {
            // The instance is not kept in a field. Its constructor registers it for activity and
            // process lifecycle callbacks, and those registrations keep it reachable and driving
            // ads.
            new IPL20AppOpenManager(this, appOpenId);
        }



    }

    public String getQurekaUrl() {
        return qurekaUrl;
    }

    public void setQurekaUrl(String qurekaUrl) {
        this.qurekaUrl = qurekaUrl;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getOnlineUrl() {
        return onlineUrl;
    }

    public void setOnlineUrl(String onlineUrl) {
        this.onlineUrl = onlineUrl;
    }


    public String getOfflineUrl() {
        return offlineUrl;
    }

    public void setOfflineUrl(String offlineUrl) {
        this.offlineUrl = offlineUrl;
    }
}
