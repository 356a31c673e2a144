/*
 * Fills a banner container by trying ad networks one after another: Google Mobile Ads first, then
 * Unity, Audience Network, Appnext and finally StartApp. Each step's load callback hides the
 * container's child at index 0. Each failure callback shows that child again, removes the failed
 * view and starts the next step, so child 0 acts as a placeholder that is visible whenever no
 * banner is. Callbacks alone drive the chain: build only creates an instance whose constructor
 * sends the first request.
 */
package com.lanbetor.iplt20livescore.adhelper;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.lanbetor.iplt20livescore.util.IPL20MyUtil;
import com.startapp.sdk.ads.banner.Banner;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.UnityBannerSize;

public class IPL20BannerLoader {
    private final Context mContext;
    private static final String TAG = "banner";

    private final RelativeLayout mRlContainer;

    /**
     * The context must be an Activity, because the size calculation and the Unity and StartApp
     * steps cast it. The container must already have a child at index 0, because every callback
     * toggles that child.
     */
    public static void build(Context context, RelativeLayout rlBannerContainer) {
        new IPL20BannerLoader(context, rlBannerContainer);
    }

    private IPL20BannerLoader(Context mContext, RelativeLayout mRlContainer) {
        this.mContext = mContext;
        this.mRlContainer = mRlContainer;
        loadBannerAds();
    }

    private AdView mAdView;

    /**
     * Width in dp is pixels divided by density, truncated. A 1080 px wide screen at density 2.75
     * gives 392.7, so 392, which becomes the anchored adaptive size for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth);
    }

    private void loadBannerAds() {

        // With no connection or no Google banner id, nothing is added and no later network is
        // tried.
        if (!IPL20MyUtil.checkConnection(mContext)) return;

        if (IPL20MyAdsIds.getInstance().getAdMobBanner() == null) return;
        mAdView = new AdView(mContext);
        mAdView.setAdUnitId(IPL20MyAdsIds.getInstance().getAdMobBanner());
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        mRlContainer.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e(TAG, "Admob Banner onError: " + loadAdError);

                // Shows the placeholder again and takes the failed AdView out before the Unity
                // step adds its own view.
                mRlContainer.getChildAt(0).setVisibility(View.VISIBLE);
                mRlContainer.removeView(mAdView);
                loadUnityAd();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Hides the placeholder now that the banner has content; the AdView stays as the
                // last child, where IPL20BannerLifeCycle looks for it.
                mRlContainer.getChildAt(0).setVisibility(View.GONE);

            }
        });
    }

    private void showFb() {

        // A missing Audience Network id ends the chain here, so Appnext and StartApp are not
        // tried.
        if (IPL20MyAdsIds.getInstance().getFbBanner() == null) return;
        com.facebook.ads.AdView mAdViewFb = new com.facebook.ads.AdView(mContext, IPL20MyAdsIds.getInstance().getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        com.facebook.ads.AdView.AdViewLoadConfigBuilder builder = mAdViewFb.buildLoadAdConfig();
        // Add the ad view to your activity layout

        mRlContainer.addView(mAdViewFb);
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                mRlContainer.getChildAt(0).setVisibility(View.VISIBLE);
                // Removing the failed view before the next step keeps the container from holding
                // dead banners as the chain goes on.
                mRlContainer.removeView(mAdViewFb);
                Log.e(TAG, "onError: " + adError.getErrorMessage());
                loadAppnextBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                mRlContainer.getChildAt(0).setVisibility(View.GONE);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        builder.withAdListener(adListener);
        mAdViewFb.loadAd(builder.build());
    }

    private void loadAppnextBanner() {
        if (IPL20MyAdsIds.getInstance().getAdAppNextBanner() == null) return;

        Log.e("TAG", "App Next Banner Request ");

        final BannerView bannerView = new BannerView(mContext);

        bannerView.setPlacementId(IPL20MyAdsIds.getInstance().getAdAppNextBanner());
        bannerView.setBannerSize(BannerSize.BANNER);

        final BannerAdRequest bannerAdRequest = new BannerAdRequest();


        // Asks for any creative type, with video autoplay on, sound muted and a video length value
        // of "15".
        bannerAdRequest.setCreativeType("all")
                .setAutoPlay(true)
                .setMute(true)
                .setVideoLength("15");

        // Load the banner
        bannerView.loadAd(bannerAdRequest);

        // Add it to our view
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centred horizontally within the container.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mRlContainer.addView(bannerView, params);
        bannerView.setBannerListener(new BannerListener() {
            @Override
            public void onAdLoaded(String bannerID, AppnextAdCreativeType creativeType) {
                super.onAdLoaded(bannerID, creativeType);

                mRlContainer.getChildAt(0).setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("TAG", "onAdClicked: ");
            }

            @Override
            public void onError(AppnextError error) {
                super.onError(error);
                Log.e("TAG", "onError: " + error.getErrorMessage());
                mRlContainer.getChildAt(0).setVisibility(View.VISIBLE);
                mRlContainer.removeView(bannerView);
                // An Appnext failure hands over to StartApp, the last network in the chain.
                showStartApp();

            }

            @Override
            public void adImpression() {
                super.adImpression();
                Log.e("TAG", "adImpression: ");
            }
        });
    }

    private void loadUnityAd() {
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The same dp width as getAdSize, for example 1440 px at density 3.5 gives 411. The Unity
        // banner requests that width with a height of 60.
        int adWidth = (int) (widthPixels / density);


        // Unity takes the Activity and a placement id given directly as "Banner_Android"; no id
        // from IPL20MyAdsIds is checked for this step.
        com.unity3d.services.banners.BannerView bannerView = new com.unity3d.services.banners.BannerView((Activity) mContext, "Banner_Android", new UnityBannerSize(adWidth, 60));

        Log.e("zzzz", "loadUnityAd: " + mRlContainer.getWidth());

        bannerView.setListener(new com.unity3d.services.banners.BannerView.Listener() {
            @Override
            public void onBannerLoaded(com.unity3d.services.banners.BannerView bannerAdView) {
                super.onBannerLoaded(bannerAdView);
                mRlContainer.getChildAt(0).setVisibility(View.GONE);
                Log.e(TAG, "onBannerLoaded: ");

            }

            @Override
            public void onBannerFailedToLoad(com.unity3d.services.banners.BannerView bannerAdView, BannerErrorInfo errorInfo) {
                super.onBannerFailedToLoad(bannerAdView, errorInfo);
                mRlContainer.getChildAt(0).setVisibility(View.VISIBLE);
                mRlContainer.removeView(bannerView);
                Log.e(TAG, "onBannerFailedToLoad: " + errorInfo.errorMessage);

                // A Unity failure falls through to Audience Network.
                showFb();
            }

            @Override
            public void onBannerClick(com.unity3d.services.banners.BannerView bannerAdView) {
                super.onBannerClick(bannerAdView);
            }

            @Override
            public void onBannerLeftApplication(com.unity3d.services.banners.BannerView bannerView) {
                super.onBannerLeftApplication(bannerView);
            }
        });
        // The listener is set before load, so both outcomes reach it. The view is added right
        // after the request starts and removed again if it fails.
        bannerView.load();
        mRlContainer.addView(bannerView);
    }

    /**
     * Unlike the other steps, the StartApp banner view is added to the container only once
     * onReceiveAd delivers it, pinned to the bottom centre.
     */
    private void showStartApp() {

        Banner startAppBanner;
        com.startapp.sdk.ads.banner.BannerListener bannerListener = new com.startapp.sdk.ads.banner.BannerListener() {
            @Override
            public void onReceiveAd(View view) {

                mRlContainer.getChildAt(0).setVisibility(View.GONE);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mRlContainer.addView(view, params);
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Log.e("banner", "startapp onBannerFailed: " + view);

                // This is the last step: on failure the placeholder is shown again and no further
                // network is tried.
                mRlContainer.getChildAt(0).setVisibility(View.VISIBLE);
                mRlContainer.removeView(view);

            }

            @Override
            public void onImpression(View view) {

            }

            @Override
            public void onClick(View view) {
            }
        };
        startAppBanner = new Banner((Activity) mContext, bannerListener);
        startAppBanner.loadAd();
    }

}
