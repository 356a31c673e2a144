/*
 * Loads and shows a full-screen app-open ad each time the app returns to the foreground. The
 * constructor registers the object for process-wide ON_START events and for per-activity
 * callbacks. ON_START calls showAdIfAvailable, which shows the held ad on the most recently
 * started or resumed activity, or starts a load through fetchAd when no ad is held. Loaded ads
 * reach appOpenAd only from the asynchronous load callback, so the first ON_START only triggers a
 * load and a later one shows the ad. Dismissing the ad clears it and loads the next one, and
 * destroying any activity drops both the held ad and the current activity.
 */
package com.lanbetor.iplt20livescore.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lanbetor.iplt20livescore.activity.IPL20MainActivity;
import com.lanbetor.iplt20livescore.myapp.IPL20MyApp;

public class IPL20AppOpenManager
        implements
        LifecycleObserver, Application.ActivityLifecycleCallbacks {


    private AppOpenAd appOpenAd = null;
    /**
     * Static, so the showing flag is shared by every instance of this manager in the process.
     */
    private static boolean isShowingAd = false;
    String appOpen;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    IPL20MyApp myApplication;
    private Activity currentActivity = new IPL20MainActivity().getParent();

    public IPL20AppOpenManager(IPL20MyApp myApplication, String appOpen) {
        this.myApplication = myApplication;
        this.appOpen = appOpen;

        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private void showAdIfAvailable() {
        // Showing needs both that no ad is on screen and that an ad is loaded. Otherwise control
        // falls through to a load attempt.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the reference first matters: fetchAd returns early while an
                            // ad is held, so without this no replacement would load.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // The failed ad stays in appOpenAd, so the next ON_START tries to show
                            // the same ad again.
                            Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // If an ad is already on screen, appOpenAd is still set, so fetchAd returns without
            // loading.
            fetchAd();
        }
    }

    public final void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = getAdRequest();
        // The load is asynchronous: the ad reaches appOpenAd only when onAdLoaded runs, and a
        // failed load leaves it null so the next ON_START retries.
        AppOpenAd.load(
                myApplication, appOpen, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public final boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
        appOpenAd= null;
    }
}
