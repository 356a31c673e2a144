/*
 * Caches the views of one RecyclerView ad row whose layout has slots for four native ad sources: a
 * Google NativeAdView, StartApp, Facebook Audience Network and Appnext. The constructor looks each
 * view up once. The Google ad view also gets its media, headline, body, call-to-action and icon
 * views registered, so a later setNativeAd call fills them. Every other view is a public field for
 * the adapter to bind, and only the Google ad view goes through a getter.
 */
package com.lanbetor.iplt20livescore.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanbetor.iplt20livescore.R;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

/**
 * Silences lint's check for likely copy-paste mistakes among the many findViewById calls below.
 */
@SuppressLint("CutPasteId")
public class IPL20UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {
    private final NativeAdView adView;
    public ImageView adNativeImage;
    public TextView  mTvAdTxCont,adText;
    public RelativeLayout cvRawNativeParent;
    public RelativeLayout relativeLayout;
    public ImageView icon, secondicon,imageView,rateimageView;

    //fbNative
    public boolean isError = true;
    public NativeAdLayout nativeAdLayout;
public com.appnext.nativeads.MediaView mediaView2;
    public MediaView mvAdMedia;
public com.appnext.nativeads.NativeAdView nativeAdView;
    public TextView tvAdTitle;
public TextView textView;
public TextView description;
public TextView rating;
    public TextView tvAdBody;
    public TextView tvAdSocialContext;
    public Button btnAdCallToAction;
public Button button,btn;
    public MediaView ivAdIcon;
    public LinearLayout adChoicesContainer,mLLNativeAds;
    public TextView tvAdSponsoredLabel,title, body;


    //start App
    public boolean loaded;
    /**
     * Starts null and is not assigned in this class.
     */
    public NativeAdDetails startnativeAd = null;
    public StartAppNativeAd startAppNativeAd;
    public RelativeLayout rlStartAppParent;

    public IPL20UnifiedNativeAdViewHolder(View view) {
        super(view);
        // The layout must contain R.id.unavGoogle, because this result is dereferenced right
        // below. Every other lookup may return null and is stored as-is.
        adView =  view.findViewById(R.id.unavGoogle);
        mTvAdTxCont = view.findViewById(R.id.tv_adTxt_native);
        cvRawNativeParent = view.findViewById(R.id.cvRawNativeParent);
        relativeLayout = view.findViewById(R.id.relativeLayout);

        /*Google native ad*/

        // Set the media view. Media content will be automatically populated in the media view once
        // adView#setNativeAd() is called.
        adView.setMediaView(adView.findViewById(R.id.mvGoogleNativeAdMediaView));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.tvGoogleNativeAdHeadline));
        // These assets are looked up inside adView rather than the whole row, so they must be
        // descendants of the Google ad view.
        adView.setBodyView(adView.findViewById(R.id.tvGoogleNativeAdBody));
        adView.setCallToActionView(adView.findViewById(R.id.btnGoogleNativeAdCallToAction));
        adView.setIconView(adView.findViewById(R.id.ivGoogleNativeAdIcon));

        // loaded starts false and is not set to true anywhere in this class.
        loaded = false;
        // itemView is the same view passed to super, so these lookups search the whole row.
        this.icon = itemView.findViewById(R.id.strApp_native_ad_icon_);
        this.secondicon = itemView.findViewById(R.id.strApp_ad_media_);
        this.title = itemView.findViewById(R.id.strApp_native_ad_title_);
        this.body = itemView.findViewById(R.id.strApp_ad_body_);
        this.btn = itemView.findViewById(R.id.strApp_call_to_action_);
        this.rlStartAppParent = itemView.findViewById(R.id.rlStartAppNative);
        // One StartAppNativeAd is made per holder from the row's context. Because holders are
        // recycled, it is reused across every binding of this holder.
        this.startAppNativeAd = new StartAppNativeAd(itemView.getContext());

        //fbNative
        nativeAdLayout = view.findViewById(R.id.fb_native_ad_container);
        this.mvAdMedia = view.findViewById(R.id.native_ad_media);
        this.tvAdTitle = view.findViewById(R.id.native_ad_title);
        this.tvAdBody = view.findViewById(R.id.native_ad_body);
        this.tvAdSocialContext = view.findViewById(R.id.native_ad_social_context);
        this.btnAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);
        this.ivAdIcon = view.findViewById(R.id.native_ad_icon);
        this.adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        this.mLLNativeAds = view.findViewById(R.id.ll_nativeFb);
        this.tvAdSponsoredLabel = view.findViewById(R.id.sponsored_label);


        //appnext
        this.nativeAdView = itemView.findViewById(R.id.na_view);
        this.imageView = itemView.findViewById(R.id.na_icon);
        this.rateimageView = itemView.findViewById(R.id.imageView);
        this.textView = itemView.findViewById(R.id.na_title);

        this.rating = itemView.findViewById(R.id.rating);
        this.description = itemView.findViewById(R.id.description);
        this.mediaView2 = itemView.findViewById(R.id.na_media);
        this.button = itemView.findViewById(R.id.install);
    }

        public NativeAdView getAdView() {
            return adView;
        }
}
