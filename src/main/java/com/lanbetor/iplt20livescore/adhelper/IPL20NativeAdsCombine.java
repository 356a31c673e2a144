/*
 * Fills a caller-supplied RelativeLayout with one native ad, trying AdMob first and moving to
 * Facebook, then Appnext, then StartApp each time a network reports a load failure. The
 * container's child at index 0 acts as a placeholder: it is made visible while a request is
 * pending or has failed, and made invisible once an ad view is added after it. Each network step
 * clears or replaces the ad views at index 1 and above before adding its own, so normally at most
 * one ad view sits beside the placeholder. The static build methods start the chain through the
 * constructor and keep no reference. A null ad ID for AdMob, Facebook or Appnext ends the chain at
 * that step.
 */
package com.lanbetor.iplt20livescore.adhelper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.lanbetor.iplt20livescore.R;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Loads a native ad into the given container, falling back from AdMob to Facebook,
 * then Appnext, then StartApp when a network fails to deliver.
 */
public class IPL20NativeAdsCombine {
    /**
     * Holds the application context taken in the constructor rather than the caller's context, and
     * is passed to every ad SDK request.
     */
    Context context;
    LayoutInflater layoutInflater;
    /**
     * One params object shared by every ad view added to the container: full width, height
     * wrapping the content, centered in the parent.
     */
    RelativeLayout.LayoutParams layoutParams;
    IPL20MyAdsIds myAdsIds;
    /**
     * Must already hold a placeholder view at index 0, because every step calls getChildAt(0)
     * without checking the child count.
     */
    RelativeLayout nativeAdLayoutContainer;
    private static final String TAG = "Native";

    /**
     * Used only in log lines, so logs from several containers loading at once can be told apart.
     */
    String extraMessage = "";

    /**
     * The constructor does all the work by starting the AdMob request, so creating the object is
     * the same as starting a load.
     */
    private IPL20NativeAdsCombine(Context mContext, LayoutInflater mLayoutInflater, RelativeLayout nativeAdViewContainer, String msg) {
        context = mContext.getApplicationContext();
        myAdsIds = IPL20MyAdsIds.getInstance();
        layoutInflater = mLayoutInflater;
        nativeAdLayoutContainer = nativeAdViewContainer;
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        extraMessage = msg;
        Log.e(TAG, "NativeAdLoaderCombined extraMessage :: " + extraMessage);
        loadAdMobNativeAd();
    }

    /**
     * Starts a load whose log lines carry the given message.
     */
    public static void build(Context context, LayoutInflater layoutInflater, RelativeLayout nativeAdViewContainer, String message) {
        new IPL20NativeAdsCombine(context, layoutInflater, nativeAdViewContainer, message);
    }

    /**
     * Same as the other build, with an empty log message.
     */
    public static void build(Context context, LayoutInflater layoutInflater, RelativeLayout nativeAdViewContainer) {
        new IPL20NativeAdsCombine(context, layoutInflater, nativeAdViewContainer, "");
    }

    /**
     * Second step of the chain, reached only from AdMob's failure callback.
     */
    private void loadFbNativeAd() {
        Log.e(TAG, "loadFbNativeAd: extraMessage :: " + extraMessage);
        if (myAdsIds.getFbNative() == null) return;
        // Removes every child above the placeholder, counting down so the remaining indices stay
        // valid; with 3 children it removes index 2, then index 1, leaving only the placeholder.
        if (nativeAdLayoutContainer.getChildCount() > 1) {
            for (int i = nativeAdLayoutContainer.getChildCount() - 1; i >= 1; i--) {
                nativeAdLayoutContainer.removeViewAt(i);
            }
        }
        nativeAdLayoutContainer.getChildAt(0).setVisibility(View.VISIBLE);
        NativeAd nativeAd = new NativeAd(context, myAdsIds.getFbNative());
        NativeAdBase.NativeAdLoadConfigBuilder loadAdConfig = nativeAd.buildLoadAdConfig();
        // The listener decides what happens next: onAdLoaded asks for media, onMediaDownloaded
        // builds the view, and onError passes control to Appnext.
        loadAdConfig.withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets." + extraMessage);
                inflateFbNativeAd(nativeAd);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage() + " extraMessage :: " + extraMessage);
                loadAppnextNativeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "Native ad is loaded and ready to be displayed! extraMessage :: " + extraMessage);
                // Ignores load callbacks for any ad object other than the one created in this
                // call.
                if (nativeAd != ad) return;
                // Media is fetched as a separate step here because the load request below sets the
                // media cache flag to NONE; the view is only built once this download finishes.
                nativeAd.downloadMedia();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e(TAG, "Native ad impression logged! extraMessage :: " + extraMessage);
            }
        });
        Log.e(TAG, "Makking FB Native Ad Request " + extraMessage);
        loadAdConfig.withMediaCacheFlag(NativeAdBase.MediaCacheFlag.NONE);
        nativeAd.loadAd(loadAdConfig.build());
    }

    /**
     * First step of the chain; the AdMob request starts with video muted.
     */
    private void loadAdMobNativeAd() {
        Log.e(TAG, "loadAdMobNativeAd:");
        if (myAdsIds.getAdMobNative() == null) return;
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        AdLoader adLoader = new AdLoader.Builder(context, myAdsIds.getAdMobNative()).forNativeAd(unifiedNativeAd -> {
            Log.e(TAG, "loadAdMobNativeAd: Add Loaded");
            // Inflated without a parent, so the shared layout params passed to addView set its
            // size.
            View adView = layoutInflater.inflate(R.layout.ipl20itemgglenative_layout, null);
            populateUnifiedNativeAdView(unifiedNativeAd, adView);
            // Removes one earlier ad view at index 1, if present, before the new one is added, and
            // hides the placeholder behind it.
            if (nativeAdLayoutContainer.getChildCount() > 1) {
                nativeAdLayoutContainer.removeViewAt(1);
            }
            nativeAdLayoutContainer.getChildAt(0).setVisibility(View.INVISIBLE);
            nativeAdLayoutContainer.addView(adView, layoutParams);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e(TAG, "onAdFailedToLoad: errorCode :: " + loadAdError);
                // Shows the placeholder again before handing off to Facebook, so the container is
                // not left blank during the next request.
                nativeAdLayoutContainer.getChildAt(0).setVisibility(View.VISIBLE);
                loadFbNativeAd();
            }
        }).withNativeAdOptions(adOptions).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
        Log.d(TAG, "loadAdMobNativeAd: " + adRequest);
    }

    /**
     * Third step, reached from Facebook's onError. Unlike the other networks, the ad layout is
     * added before the request, showing its progress bar until the ad arrives or fails.
     */
    private void loadAppnextNativeAd() {
        if (myAdsIds.getAdAppNextNative() == null) return;
        if (nativeAdLayoutContainer.getChildCount() > 1) {
            for (int i = nativeAdLayoutContainer.getChildCount() - 1; i >= 1; i--) {
                nativeAdLayoutContainer.removeViewAt(i);
            }
        }
        nativeAdLayoutContainer.getChildAt(0).setVisibility(View.VISIBLE);
        Log.e(TAG, "appnextMobNativeAd: Load Request");
        // Inflated against the container with attachToRoot false, so layout attributes resolve for
        // a RelativeLayout parent while the view is added explicitly on the next line.
        RelativeLayout frameLayout = (RelativeLayout) layoutInflater.inflate(R.layout.ipl20itemappnext_native_layout, nativeAdLayoutContainer, false);
        nativeAdLayoutContainer.addView(frameLayout, layoutParams);
        NativeAdView nativeAdView = frameLayout.findViewById(R.id.na_view);
        ImageView iconView = frameLayout.findViewById(R.id.na_icon);
        ImageView rateimageView = frameLayout.findViewById(R.id.imageView);
        TextView title = frameLayout.findViewById(R.id.na_title);
        TextView rating = frameLayout.findViewById(R.id.rating);
        TextView description = frameLayout.findViewById(R.id.description);
        MediaView mediaView = frameLayout.findViewById(R.id.na_media);
        ProgressBar mProgressWheel = frameLayout.findViewById(R.id.progressBar);
        Button installButton = frameLayout.findViewById(R.id.install);
        // Only the install button and the media view are registered as clickable once the ad
        // loads.
        ArrayList<View> viewArrayList = new ArrayList<>();
        viewArrayList.add(installButton);
        viewArrayList.add(mediaView);
        final com.appnext.nativeads.NativeAd ad = new com.appnext.nativeads.NativeAd(context, myAdsIds.getAdAppNextNative());
        ad.setPrivacyPolicyColor(0);
        ad.setPrivacyPolicyPosition(2);
        // onAdLoaded hides the placeholder and progress bar, reveals the description, rating image
        // and install button, and fills them; onError drops the pre-added layout and moves on to
        // StartApp.
        ad.setAdListener(new com.appnext.nativeads.NativeAdListener() {
            @Override
            public void onAdLoaded(com.appnext.nativeads.NativeAd nativeAd, AppnextAdCreativeType type) {
                super.onAdLoaded(nativeAd, type);
                nativeAdLayoutContainer.getChildAt(0).setVisibility(View.INVISIBLE);
                mProgressWheel.setVisibility(View.GONE);
                description.setVisibility(View.VISIBLE);
                rateimageView.setVisibility(View.VISIBLE);
                installButton.setVisibility(View.VISIBLE);
                nativeAd.downloadAndDisplayImage(context, iconView, nativeAd.getIconURL());
                title.setText(nativeAd.getAdTitle());
                nativeAd.setMediaView(mediaView);
                rating.setText(nativeAd.getStoreRating());
                description.setText(nativeAd.getAdDescription());
                nativeAd.registerClickableViews(viewArrayList);
                nativeAd.setNativeAdView(nativeAdView);
            }

            @Override
            public void onAdClicked(com.appnext.nativeads.NativeAd nativeAd) {
                super.onAdClicked(nativeAd);
            }

            @Override
            public void onError(com.appnext.nativeads.NativeAd nativeAd, AppnextError error) {
                super.onError(nativeAd, error);
                // The layout added above sits at index 1, because every child above the
                // placeholder was removed before it was added, so removing index 1 removes it.
                if (nativeAdLayoutContainer.getChildCount() > 1) {
                    nativeAdLayoutContainer.removeViewAt(1);
                }
                nativeAdLayoutContainer.getChildAt(0).setVisibility(View.VISIBLE);
                Log.e(TAG, "onError: " + error.getErrorMessage());
                loadStartAppNativeAd();
            }

            @Override
            public void adImpression(com.appnext.nativeads.NativeAd nativeAd) {
                super.adImpression(nativeAd);
            }
        });
        // Asks for any creative type, with static-only caching and short, low-quality video.
        NativeAdRequest request = new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW);
        ad.loadAd(request);
    }

    /**
     * Final step of the chain with no ID check; on failure only the placeholder is shown and no
     * further network is tried.
     */
    private void loadStartAppNativeAd() {
        Log.e(TAG, "loadStartAppNativeAd: ");
        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
        AdEventListener nativeAdListener = new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                Log.e(TAG, "onReceiveAd: ");
                // Uses the first ad in the fetched list; an empty list leaves the container
                // unchanged and only logs.
                NativeAdDetails nativeAd = null;
                ArrayList<NativeAdDetails> fetchedAds = startAppNativeAd.getNativeAds();
                if (fetchedAds.size() > 0) {
                    nativeAd = fetchedAds.get(0);
                }
                if (nativeAd == null) {
                    Log.e(TAG, "onReceiveAd: nativeAd is Null");
                    return;
                }
                // Inflated without a parent, like the AdMob view, so the shared params decide its
                // size when it is added.
                View adView = layoutInflater.inflate(R.layout.ipl20item_startnative_layout, null);
                ImageView companyLogo = adView.findViewById(R.id.startAppNativeAdIcon);
                ImageView backgroundImage = adView.findViewById(R.id.startAppAdMedia);
                TextView productNameText = adView.findViewById(R.id.startAppNativeAdTitle);
                TextView productDescriptionText = adView.findViewById(R.id.startAppAdBody);
                Button callToAction = adView.findViewById(R.id.startAppCallToAction);
                companyLogo.setImageBitmap(nativeAd.getSecondaryImageBitmap());
                backgroundImage.setImageBitmap(nativeAd.getImageBitmap());
                productNameText.setText(nativeAd.getTitle());
                productDescriptionText.setText(nativeAd.getDescription());
                // The button text depends on whether the ad promotes an app: "Install" for apps,
                // "Go" otherwise.
                if (nativeAd.isApp()) {
                    callToAction.setText("Install");
                } else {
                    callToAction.setText("Go");
                }
                // Only the call-to-action button is registered for clicks; the other views only
                // display data.
                nativeAd.registerViewForInteraction(callToAction);
                nativeAdLayoutContainer.getChildAt(0).setVisibility(View.INVISIBLE);
                nativeAdLayoutContainer.addView(adView, layoutParams);
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                Log.e(TAG, "onFailedToReceiveAd: StartApp :: " + ad.getErrorMessage());
                nativeAdLayoutContainer.getChildAt(0).setVisibility(View.VISIBLE);
            }
        };
        // Automatic bitmap download means the image bitmaps read in onReceiveAd are already
        // fetched when the callback runs.
        NativeAdPreferences nativePrefs = new NativeAdPreferences()
                .setAutoBitmapDownload(true)
                .setSecondaryImageSize(2)
                .setPrimaryImageSize(4);
        startAppNativeAd.loadAd(nativePrefs, nativeAdListener);
    }

    /**
     * Binds an AdMob native ad to the inflated layout: each asset view is first registered with
     * the NativeAdView, then filled, and setNativeAd is called last, once all assets are in place.
     */
    private void populateUnifiedNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAds, View adView) {
        com.google.android.gms.ads.nativead.NativeAdView nativeAdView = adView.findViewById(R.id.unavGoogle);
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.mvGoogleNativeAdMediaView));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.tvGoogleNativeAdHeadline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.tvGoogleNativeAdBody));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.btnGoogleNativeAdCallToAction));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ivGoogleNativeAdIcon));
        ((TextView) Objects.requireNonNull(nativeAdView.getHeadlineView())).setText(nativeAds.getHeadline());
        // A missing body or call-to-action is made INVISIBLE and keeps its space in the layout; a
        // missing icon is made GONE below and takes none.
        if (nativeAds.getBody() == null) {
            Objects.requireNonNull(nativeAdView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(nativeAdView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAds.getBody());
        }
        if (nativeAds.getCallToAction() == null) {
            Objects.requireNonNull(nativeAdView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(nativeAdView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAds.getCallToAction());
        }
        if (nativeAds.getIcon() == null) {
            Objects.requireNonNull(nativeAdView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(nativeAdView.getIconView())).setImageDrawable(nativeAds.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        Log.e(TAG, "populateUnifiedNativeAdView: advertiser  :: " + nativeAds.getAdvertiser());
        nativeAdView.setNativeAd(nativeAds);
    }

    /**
     * Builds the Facebook ad view once media has downloaded; it adds a new child without removing
     * any, relying on loadFbNativeAd having cleared everything above the placeholder.
     */
    private void inflateFbNativeAd(NativeAd nativeAd) {
        nativeAdLayoutContainer.getChildAt(0).setVisibility(View.INVISIBLE);
        // Clears any view previously registered with this ad before a new view is registered at
        // the end of this method.
        nativeAd.unregisterView();
        RelativeLayout adView = (RelativeLayout) layoutInflater.inflate(R.layout.ipl20item_ebook_native_layout, nativeAdLayoutContainer, false);
        nativeAdLayoutContainer.addView(adView, layoutParams);
        NativeAdLayout nativeAdLayout = adView.findViewById(R.id.fbNativeAdContainer);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.llAdChoiceContainer);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        // Emptied first so the container holds only the options view created here, placed at index
        // 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.adIcon);
        TextView nativeAdTitle = adView.findViewById(R.id.tvNativeAdTitle);
        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.mvNativeAdMediaView);
        TextView nativeAdSocialContext = adView.findViewById(R.id.tvSocialContext);
        TextView nativeAdBody = adView.findViewById(R.id.tvNativeAdBody);
        TextView sponsoredLabel = adView.findViewById(R.id.tvSponsored);
        Button nativeAdCallToAction = adView.findViewById(R.id.btnNativeAdAction);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The call-to-action text is set even when the button is hidden; hiding it with INVISIBLE
        // keeps the layout's spacing.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Title, call-to-action and media respond to clicks; the body, social context and
        // sponsored label do not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdMedia);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
