/*
 * Lists items passed in the launching intent and, on a tap, either opens a detail screen or, for
 * items whose status is "web", asks in a dialog before opening the item's URL in a browser. Some
 * web taps first show an interstitial ad: onCreate preloads an AdMob ad, and each failed load
 * chains to the next network (Facebook, then Appnext, then StartApp). showInterGoogle shows the
 * first ad that is ready, and the close or failure callbacks call openWebAct with the stored
 * position so the dialog follows the ad. When enabled, promo images chosen at random open a URL
 * from the application object.
 */
package com.lanbetor.iplt20livescore.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanbetor.iplt20livescore.R;
import com.lanbetor.iplt20livescore.adapter.IPL20MyListAdapter;
import com.lanbetor.iplt20livescore.adhelper.IPL20BannerLifeCycle;
import com.lanbetor.iplt20livescore.adhelper.IPL20BannerLoader;
import com.lanbetor.iplt20livescore.adhelper.IPL20MyAdsIds;
import com.lanbetor.iplt20livescore.classs.IPL20Constant;
import com.lanbetor.iplt20livescore.inter.IPL20MyClickInterFace;
import com.lanbetor.iplt20livescore.model.IPL20OnLineItem;
import com.lanbetor.iplt20livescore.myapp.IPL20MyApp;
import com.lanbetor.iplt20livescore.util.IPL20MyUtil;
import com.lanbetor.iplt20livescore.util.IPL20RedirectToChrome;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Random;

public class IPL20MakkaList extends AppCompatActivity implements IPL20MyClickInterFace {
    IPL20MyApp app;
    /**
     * Position of the last tapped web item, kept in a field because the ad callbacks that call
     * openWebAct(po) fire after openDetailAct has returned.
     */
    private int po=0;
    /**
     * Number of web taps answered without an ad since the last ad; once it equals
     * IPL20Constant.COUNT_SHOW_AD, the next web tap shows an ad.
     */
    private int clickCount = 0;
    /**
     * Set by the StartApp load callbacks; showInterGoogle shows a StartApp ad only when this is
     * true.
     */
    private boolean isReceivedAd;
    private InterstitialAd     mInterFb;
    private Interstitial       interstitialAd;
    private StartAppAd         mStartAppAd;
    /**
     * Set to true in onCreate only when online, so the first web tap after launch gets an ad
     * regardless of clickCount.
     */
    private boolean isFirstLaunch=false;
    /**
     * Holds the loaded AdMob ad; it is null before a load succeeds, after a failed load and once
     * the ad has been shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterGoogle;
    private IPL20MyAdsIds myAdsIds;

    private Toolbar mToolbar;
    private TextView mTvTbTitle;
    private RecyclerView mRV;
    IPL20MyListAdapter mListAdapter;
    private RelativeLayout rlBannerContainer;

    private ArrayList<IPL20OnLineItem> mListOnLineData;
    ImageView adImg1,adImg2;
    TextView adText;
    ImageView ad;
    TextView ad_text;
    ImageView nativeAdImages;
    CardView rlNativeAdCont;
    TextView bannerTxt;

    /**
     * On each onCreate with the promo enabled, one drawable is picked at random from each of these
     * three arrays.
     */
    int bannerImages[]={
            R.drawable.iplbanner_1,
            R.drawable.iplbanner_2
    };
    int nativeImages[]={
            R.drawable.iplnative_1,
            R.drawable.iplnative_2,
            R.drawable.iplnative_3,
            R.drawable.iplnative_4,
            R.drawable.iplnative_5,
            R.drawable.iplnative_11,
            R.drawable.iplnative_12,
            R.drawable.iplnative_13,
            R.drawable.iplnative_14,
            R.drawable.iplnative_15,
            R.drawable.iplnative_17,
            R.drawable.iplnative_18,
            R.drawable.iplnative_19
    };
    int buttonImages[]={
            R.drawable.iplbutton_1,
            R.drawable.iplbutton_2,
            R.drawable.iplbutton_4,
            R.drawable.iplbutton_7,
            R.drawable.iplbutton_9,
            R.drawable.iplbutton_12,
            R.drawable.iplbutton_14,
            R.drawable.iplbutton_15,
            R.drawable.iplbutton_16,
            R.drawable.iplbutton_17
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipl20activity_makka_list);
        // Setup runs only with a connection; offline, no views are bound, the list stays empty and
        // only a toast is shown, and any exception during setup is reduced to a generic error
        // toast.
        try {
            if (IPL20MyUtil.checkConnection(this)) {
                    // The cast requires the application class to be IPL20MyApp; a failed cast
                    // lands in the catch below.
                    app= (IPL20MyApp) getApplicationContext();
                    isFirstLaunch=true;
                    myAdsIds=IPL20MyAdsIds.getInstance();
                    // Starts the asynchronous AdMob load early so an ad may be ready by the first
                    // web tap.
                    initInterstitialAdMob();
                    getData();
                    // Must run before the visibility calls below, which use views it looks up;
                    // getData must also run before bindDataToRv.
                    bindView();
                    adImg1.setVisibility(View.VISIBLE);
                    adImg2.setVisibility(View.INVISIBLE);
                    setTb();
                    setTbTitle();
                    bindDataToRv();
                    ad=findViewById(R.id.tv_ad_Img);

                    Random random = new Random();

                    // If the application's URL equals the literal "QurekaOFF", the promo images
                    // are hidden and only the text view is shown; otherwise the images are loaded
                    // and each opens that URL in a custom tab.
                    if ("QurekaOFF".equals(app.getQurekaUrl())) {
                        ad_text.setVisibility(View.VISIBLE);
                        nativeAdImages.setVisibility(View.GONE);
                        adText.setVisibility(View.GONE);
                        adImg1.setVisibility(View.GONE);
                        bannerTxt.setVisibility(View.GONE);
                    } else {
                        ad_text.setVisibility(View.GONE);
                        nativeAdImages.setVisibility(View.VISIBLE);
                        adText.setVisibility(View.VISIBLE);
                        adImg1.setVisibility(View.VISIBLE);
                        bannerTxt.setVisibility(View.VISIBLE);

                        // nextInt(length) gives an index from 0 to length minus 1, e.g. 0 to 12
                        // for the 13 native images, so every pick is in range.
                        Glide.with(this).load(nativeImages[random.nextInt(nativeImages.length)]).into(nativeAdImages);
                        Glide.with(this).load(bannerImages[random.nextInt(bannerImages.length)]).into(ad);
                        Glide.with(this).load(buttonImages[random.nextInt(buttonImages.length)]).into(adImg1);
                        ad.setOnClickListener(view -> {
                            IPL20RedirectToChrome.openChromeCustomTabUrl(IPL20MakkaList.this, app.getQurekaUrl(), getPackageManager());
                        });
                        adImg1.setOnClickListener(view -> {
                            IPL20RedirectToChrome.openChromeCustomTabUrl(IPL20MakkaList.this, app.getQurekaUrl(), getPackageManager());
                        });
                        nativeAdImages.setOnClickListener(view -> {
                            IPL20RedirectToChrome.openChromeCustomTabUrl(IPL20MakkaList.this, app.getQurekaUrl(), getPackageManager());
                        });

                    }
            } else
                IPL20MyUtil.showToast(this, getString(R.string.no_internet));
        } catch (Exception e) {
            e.printStackTrace();
            IPL20MyUtil.showToast(this, getString(R.string.some_error));
        }
    }

    private void bindView() {
        mToolbar = findViewById(R.id.tb_makList);
        mTvTbTitle = mToolbar.findViewById(R.id.tv_comm_tb);
        mRV = findViewById(R.id.rv_list);
        nativeAdImages = findViewById(R.id.tvAdTxtMain);
        adImg1 = findViewById(R.id.adImg1);
        adImg2 = findViewById(R.id.adImg2);
        ad_text = findViewById(R.id.tv_ad_txt);
        adText = findViewById(R.id.adText);
        rlNativeAdCont = findViewById(R.id.rlNativeAdCont);
        bannerTxt = findViewById(R.id.banertxt);
    }

    private void setTb() {
        // Installs the toolbar only when no action bar is set yet.
        if (getSupportActionBar() == null)
            setSupportActionBar(mToolbar);
    }

    private void setTbTitle() {
        mTvTbTitle.setText(getString(R.string.makkah_list));
    }

    private void getData() {
        // mListOnLineData stays null when there are no extras or no "data" entry; bindDataToRv
        // handles that case.
        if (getIntent().getExtras() != null)
            mListOnLineData=getIntent().getParcelableArrayListExtra("data");
    }

    private void bindDataToRv() {
        // With a null or empty list nothing is attached and the RecyclerView stays empty.
        if (mListOnLineData!=null&&!mListOnLineData.isEmpty()){
            mListAdapter=new IPL20MyListAdapter(mListOnLineData,this, Glide.with(this));
            LinearLayoutManager manager=new LinearLayoutManager(this);
            mRV.setAdapter(mListAdapter);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, manager.getOrientation());
            mRV.addItemDecoration(dividerItemDecoration);
            // Caching as many views as there are items keeps every row's view built instead of
            // recycled.
            mRV.setItemViewCacheSize(mListAdapter.getItemCount());
            // Routes row taps to myClick in this activity.
            mListAdapter.setMyClick(this);
            mRV.setLayoutManager(manager);
        }
    }

    /**
     * Finds the banner container and has IPL20BannerLoader build a banner inside it.
     */
    private void showBanner() {
        rlBannerContainer=findViewById(R.id.rlBannerContainer);
        IPL20BannerLoader.build(this,rlBannerContainer);
    }

    private void initInterstitialAdMob() {
        // Skipped when no AdMob id is set; then no AdMob ad exists and showInterGoogle moves on to
        // the next network.
        if (myAdsIds.getAdMobInter() != null) {
            Log.d("zzz", "initInterstitialAdMob: "+clickCount);
            AdRequest       adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, myAdsIds.getAdMobInter(), adRequest,new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    mInterGoogle = interstitialAd;
                    Log.i("zzzz", "onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("zzzz", loadAdError.getMessage());
                    mInterGoogle = null;
                    // Facebook is loaded only when Unity is not initialized, because
                    // showInterGoogle tries Unity before Facebook.
                    if (!UnityAds.isInitialized())
                        initInterFb();
                }


            });
        }
    }

    private void initInterFb() {
        // On a load error this chains to Appnext; dismissing the ad opens the confirmation dialog
        // for po.
        if (myAdsIds.getFbInter() != null) {
            mInterFb     = new InterstitialAd(this, myAdsIds.getFbInter());
            InterstitialAd.InterstitialAdLoadConfigBuilder builder = mInterFb.buildLoadAdConfig();
            builder.withAdListener(new com.facebook.ads.InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }
                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    loadAppnextInterstitialAd();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    openWebAct(po);
                }
            });

            mInterFb.loadAd(builder.build());
        }
    }

    private void initInterStartApp() {
        //init interstitial
        mStartAppAd = new StartAppAd(this);
        // Only records whether an ad arrived; isReceivedAd gates display in showInterGoogle.
        mStartAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                /* Called when ad is received and ready to be shown */
                isReceivedAd = true;
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

                isReceivedAd = false;
            }
        });
    }

    private void loadAppnextInterstitialAd() {
        // Any error, whatever its message, is logged and then falls through to a StartApp load;
        // closing the ad opens the dialog for po.
        if (myAdsIds.getAdAppNextFull() != null) {
            interstitialAd = new Interstitial(this, myAdsIds.getAdAppNextFull());
            interstitialAd.loadAd();
            interstitialAd.setOnAdErrorCallback(error -> {
                switch (error) {
                    case "No Ads":
                        Log.v("appnext", "no ads");
                        break;
                    case "Connection Error":
                        Log.v("appnext", "connection problem");
                        break;
                    default:
                        Log.v("appnext", "other error");
                }
                initInterStartApp();
            });
            interstitialAd.setOnAdClosedCallback(() -> {
                openWebAct(po);
            });
        }
    }

    private void openWebAct(int po) {
        // Shows the confirmation; YES opens the item's URL with ACTION_VIEW, No dismisses the
        // dialog without navigating.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("Are You Sure?");
        builder.setMessage("do you want got to this website ?");
        builder.setPositiveButton("YES", (dialog, id) -> {
            // po indexes mListOnLineData. It is the adapter position passed through myClick, so it
            // lies in range for the list that was bound.
            Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mListOnLineData.get(po).getUrl()));
            startActivity(browseIntent);
        });

        builder.setNegativeButton("No", (dialog, id) -> dialog.dismiss());


        AlertDialog dialog=builder.create();
        dialog.show();

    }

    private void openDetailAct(int po) {
        // Items whose status is not "web" open the detail screen with the item as an extra, never
        // with an ad.
        if (!mListOnLineData.get(po).getStatus().equals("web")){
            Intent intent=new Intent(this, IPL20ListDetailActivity.class);
            intent.putExtra("single_object",mListOnLineData.get(po));
            startActivity(intent);
        }else {
            Log.d("zzz", "openDetailAct: IS "+isFirstLaunch);
            Log.d("zzz", "openDetailAct: "+clickCount);
            this.po=po;
            // With COUNT_SHOW_AD at 3: web tap 1 shows an ad (first launch) and sets the count to
            // 0; taps 2, 3 and 4 raise it to 1, 2 and 3, and tap 4 also reloads AdMob; tap 5 sees
            // 3, shows an ad and resets to 0.
            if (isFirstLaunch || clickCount == IPL20Constant.COUNT_SHOW_AD) {
                isFirstLaunch=false;
                showInterGoogle();
                clickCount = 0;
            } else {
                clickCount++;
                // Reloading when the threshold is reached gives the AdMob ad time to load before
                // the next tap, which will show it.
                if (clickCount == IPL20Constant.COUNT_SHOW_AD)
                    initInterstitialAdMob();
                openWebAct(this.po);
            }
        }
    }

    private void showInterGoogle(){
        // Tries each network in a fixed order: AdMob, Unity placement "Interstitial_Android",
        // Facebook if loaded and not invalidated, Appnext if loaded, then StartApp; with none
        // ready it opens the dialog directly.
        if (mInterGoogle != null) {
            mInterGoogle.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "The ad was dismissed.");
                    openWebAct(po);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d("TAG", "The ad failed to show.");
                    // A failed show still opens the dialog, so the user is not left without a
                    // response.
                    openWebAct(po);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mInterGoogle = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
            mInterGoogle.show(this);
        } else if (UnityAds.isInitialized()) {
            UnityAds.show(this, "Interstitial_Android", new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    Log.e("TAG", "onUnityAdsShowFailure: " + error + ":::::::" + placementId + "::::::::" + message);
                    openWebAct(po);
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                    Log.e("TAG", "onUnityAdsShowStart: " + placementId);
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {
                    Log.e("TAG", "onUnityAdsShowClick: " + placementId);
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    Log.e("TAG", "onUnityAdsShowComplete: " + placementId + ":::::::::::" + state);
                    // A finished Unity ad opens the dialog, like a show failure does.
                    openWebAct(po);
                }
            });
        } else if (mInterFb != null && mInterFb.isAdLoaded() && !mInterFb.isAdInvalidated()) {
            mInterFb.show();
        } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.showAd();
        } else if (isReceivedAd) {
            mStartAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    openWebAct(po);
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {

                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    // A StartApp ad that is not displayed still leads to the dialog, like a hidden
                    // one.
                    openWebAct(po);
                }
            });
        } else
            openWebAct(po);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Forwards destroy, and below pause and resume, to IPL20BannerLifeCycle for the banner
        // container.
        IPL20BannerLifeCycle.onDestroy(rlBannerContainer);
    }

    @Override
    public void onPause() {
        super.onPause();
        IPL20BannerLifeCycle.onPause(rlBannerContainer);
    }

    @Override
    public void onResume() {
        super.onResume();

        IPL20BannerLifeCycle.onResume(rlBannerContainer);
    }

    @Override
    public void myClick(View view, int pos) {
        Log.d("zzz", "myClick: ");
        openDetailAct(pos);
    }
}
