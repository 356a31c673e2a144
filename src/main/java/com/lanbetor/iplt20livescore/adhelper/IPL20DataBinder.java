/*
 * Fills one shared native-ad list item from whichever ad network supplied the ad: AdMob, StartApp,
 * Facebook Audience Network or Appnext. Each constructor does the whole binding as a side effect
 * on the view holder, and the static bind methods only construct and discard an instance. The
 * AdMob, StartApp and Facebook paths hide the other networks' containers in the same holder and
 * show their own, so one holder can carry any of these networks. The Appnext path fills its views
 * without changing any other container's visibility.
 */
package com.lanbetor.iplt20livescore.adhelper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.facebook.ads.AdOptionsView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanbetor.iplt20livescore.R;
import com.lanbetor.iplt20livescore.viewholder.IPL20UnifiedNativeAdViewHolder;
import com.startapp.sdk.ads.nativead.NativeAdDetails;

import java.util.ArrayList;
import java.util.List;

public class IPL20DataBinder {

    /**
     * AdMob path. The position argument is never read, and bindAdMobData always passes 0.
     */
    public IPL20DataBinder(IPL20UnifiedNativeAdViewHolder holder, com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd, int position) {
        NativeAdView adView = holder.getAdView();
        adView.setVisibility(View.VISIBLE);
        holder.mTvAdTxCont.setVisibility(View.GONE);
        holder.nativeAdLayout.setVisibility(View.GONE);
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        // A missing body or call-to-action becomes INVISIBLE and keeps its layout space, while a
        // missing icon below becomes GONE and collapses.
        if (unifiedNativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Runs after every asset view is filled, handing the populated NativeAdView to the AdMob
        // SDK for click and impression handling.
        adView.setNativeAd(unifiedNativeAd);
    }

    /**
     * StartApp path: reads ads already held in holder.startAppNativeAd and starts no new load.
     */
    public IPL20DataBinder(IPL20UnifiedNativeAdViewHolder holder, RequestManager requestManager) {
        holder.getAdView().setVisibility(View.GONE);
        holder.mTvAdTxCont.setVisibility(View.GONE);
        holder.nativeAdLayout.setVisibility(View.GONE);
        holder.rlStartAppParent.setVisibility(View.VISIBLE);
        ArrayList<NativeAdDetails> adDetails = holder.startAppNativeAd.getNativeAds();
        // Only the first ad is used. With an empty list, startnativeAd keeps whatever an earlier
        // bind of this holder stored, so a reused holder shows that older ad.
        if (adDetails.size() > 0) {
            holder.startnativeAd = adDetails.get(0);
        }

        // Returns with the StartApp container already made visible but not filled, whenever the ad
        // or any target view is null.
        if (holder.startnativeAd == null
                || holder.icon == null
                || holder.secondicon == null
                || holder.title == null
                || holder.body == null
                || holder.btn == null) {
            return;
        }
        // The secondary bitmap goes into icon and the main bitmap into secondicon.
        requestManager.load(holder.startnativeAd.getSecondaryImageBitmap()).into(holder.icon);
        requestManager.load(holder.startnativeAd.getImageBitmap()).into(holder.secondicon);
        holder.title.setText(holder.startnativeAd.getTitle());
        holder.body.setText(holder.startnativeAd.getDescription());
        holder.startnativeAd.getCategory();
        holder.startnativeAd.getInstalls();
        // The button reads "install" for app ads and "go" for anything else.
        if (holder.startnativeAd.isApp())
            holder.btn.setText(R.string.install);
        else
            holder.btn.setText(R.string.go);
        // Only the button is registered with StartApp for clicks.
        holder.startnativeAd.registerViewForInteraction(holder.btn);

    }

    /**
     * Facebook path.
     */
    public IPL20DataBinder(IPL20UnifiedNativeAdViewHolder holder, com.facebook.ads.NativeAd nativeAd) {
        holder.nativeAdLayout.setVisibility(View.VISIBLE);
        // Clears any AdOptionsView added by an earlier bind of this holder, so a recycled row
        // never holds more than one.
        holder.adChoicesContainer.removeAllViews();
        holder.getAdView().setVisibility(View.GONE);
        holder.mTvAdTxCont.setVisibility(View.GONE);
        holder.tvAdTitle.setText(nativeAd.getAdvertiserName());
        holder.tvAdBody.setText(nativeAd.getAdBodyText());
        holder.tvAdSponsoredLabel.setText(R.string.sponsored);
        holder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
        holder.btnAdCallToAction.setText(nativeAd.getAdCallToAction());
        holder.btnAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The context comes from the AdMob view even though that view was just hidden.
        AdOptionsView adOptionsView = new AdOptionsView(holder.getAdView().getContext(), nativeAd, holder.nativeAdLayout);

        holder.adChoicesContainer.addView(adOptionsView, 0);
        // Icon, media, title and call-to-action respond to clicks; body, sponsored label and
        // social context do not.
        List<View> listView = new ArrayList<>();
        listView.add(holder.ivAdIcon);
        listView.add(holder.mvAdMedia);
        listView.add(holder.tvAdTitle);
        listView.add(holder.btnAdCallToAction);

        nativeAd.registerViewForInteraction(holder.nativeAdLayout, holder.mvAdMedia, holder.ivAdIcon, listView);


    }

    /**
     * Appnext path: leaves the AdMob, Facebook and StartApp containers in whatever state an
     * earlier bind left them.
     */
    public IPL20DataBinder(IPL20UnifiedNativeAdViewHolder holder, com.appnext.nativeads.NativeAd nativeView) {
        // Only the button and the media view are made clickable.
        ArrayList<View> listView = new ArrayList<>();
        listView.add(holder.button);
        listView.add(holder.mediaView2);
        holder.description.setVisibility(View.VISIBLE);
        holder.rateimageView.setVisibility(View.VISIBLE);
        holder.button.setVisibility(View.VISIBLE);
        // The Appnext SDK downloads the icon itself, using the AdMob view's context.
        nativeView.downloadAndDisplayImage(holder.getAdView().getContext(), holder.imageView, nativeView.getIconURL());
        holder.textView.setText(nativeView.getAdTitle());
        nativeView.setMediaView(holder.mediaView2);
        holder.rating.setText(nativeView.getStoreRating());

        holder.description.setText(nativeView.getAdDescription());
        nativeView.registerClickableViews(listView);
        // Attaches the ad to holder.nativeAdView after its assets and clickable views are set.
        nativeView.setNativeAdView(holder.nativeAdView);

    }


    /**
     * Each static wrapper builds a throwaway instance so the matching constructor performs the
     * binding.
     */
    public static void bindAdMobData(IPL20UnifiedNativeAdViewHolder holder, com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
        new IPL20DataBinder(holder, unifiedNativeAd, 0);
    }

    public static void bindStartAppData(IPL20UnifiedNativeAdViewHolder holder, RequestManager requestManager) {
        new IPL20DataBinder(holder, requestManager);
    }

    public static void bindData(IPL20UnifiedNativeAdViewHolder holder, com.facebook.ads.NativeAd nativeAd) {
        new IPL20DataBinder(holder, nativeAd);
    }

    public static void bindAppNext(IPL20UnifiedNativeAdViewHolder holder, com.appnext.nativeads.NativeAd nativeAd) {
        new IPL20DataBinder(holder, nativeAd);
    }

}
