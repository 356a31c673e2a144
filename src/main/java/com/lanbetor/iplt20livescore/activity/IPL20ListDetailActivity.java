/*
 * Shows the rows for one item handed over by the launching screen, fetches that list over HTTP,
 * mixes ad rows into it, and opens a tapped row in a player or an outside viewer, often after a
 * full-screen ad. onCreate reads the item, binds the views and queues a Volley GET to the online
 * or offline URL chosen by the item's status. The matching parser builds mListVideo and passes it
 * to the RecyclerView adapter; the refresh icon repeats the request and updates that adapter. Row
 * taps return through myClick, which stores the position in pos and decides whether an
 * interstitial comes first; ad callbacks read pos to open the row. Interstitials load along a
 * fallback chain (AdMob, Audience Network, Appnext, StartApp) and are shown in a fixed priority
 * that also includes Unity Ads.
 */
package com.lanbetor.iplt20livescore.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.appnext.ads.interstitial.Interstitial;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanbetor.iplt20livescore.R;
import com.lanbetor.iplt20livescore.adapter.IPL20OnLineListAdapter;
import com.lanbetor.iplt20livescore.adhelper.IPL20BannerLoader;
import com.lanbetor.iplt20livescore.adhelper.IPL20MyAdsIds;
import com.lanbetor.iplt20livescore.classs.IPL20Constant;
import com.lanbetor.iplt20livescore.inter.IPL20MyClickInterFace;
import com.lanbetor.iplt20livescore.model.IPL20OnLineItem;
import com.lanbetor.iplt20livescore.myapp.IPL20MyApp;
import com.lanbetor.iplt20livescore.util.IPL20MyUtil;
import com.lanbetor.iplt20livescore.util.IPL20RedirectToChrome;
import com.lanbetor.iplt20livescore.util.IPL20VolleySingleton;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives row taps from the list adapter through IPL20MyClickInterFace; network callbacks, ad
 * callbacks and the click handler all share state through the fields below.
 */
public class IPL20ListDetailActivity extends AppCompatActivity implements IPL20MyClickInterFace {

    private Toolbar mToolbar;
    private TextView mTvTbTitle;
    private ProgressBar mProgressBar;
    private RelativeLayout rlBannerContainer;
    /**
     * Rows shown in the list, with data rows and ad rows mixed; each successful parse replaces it,
     * and openPlayerAct indexes it by tap position, so positions count ad rows too.
     */
    private ArrayList<IPL20OnLineItem> mListVideo;
    private RecyclerView mRV;
    private IPL20OnLineItem mLineItem;
    private IPL20OnLineListAdapter onLineListAdapter;
    ImageView ad, adImg1, adImg2, nativeAdImages;
    TextView ad_text, adText, bannerTxt;
    CardView rlNativeAdCont;

    private RequestQueue mQueue;
    private IPL20MyApp mApp;
    private ImageView mImgRefresh;

    /**
     * Taps since the last interstitial, compared with IPL20Constant.COUNT_SHOW_AD in myClick.
     */
    private int mClickCount = 0;
    /**
     * Last tapped position, kept so ad-closed callbacks, which receive no position, can open the
     * right row.
     */
    private int pos = 0;
    /**
     * Number of data rows between repeated ad rows in both parsers.
     */
    private int AD_COUNT_REP = 10;
    private IPL20MyApp myApp;
    private InterstitialAd mInterFb;
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterGoogle;
    private IPL20MyAdsIds myAdsIds;
    /**
     * Set by callToServer from the item's status and read by openPlayerAct to choose how a row
     * opens.
     */
    private boolean isFromOnline = false;
    private StartAppAd mStartAppAd;
    /**
     * True only after StartApp reports a loaded ad; showInterGoogle tests this flag rather than
     * mStartAppAd, which stays null until initInterStartApp runs.
     */
    private boolean isReceivedAd = false;
    /**
     * Set only when onCreate finds a connection, so the first tap shows an ad regardless of
     * mClickCount.
     */
    private boolean isFirstLaunch = false;
    private Interstitial interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipl20activity_list_detail);

        // Any exception during setup lands in the catch below with a toast, including a missing
        // single_object extra, which makes bindView fail on mLineItem.getTitle().
        try {

            // Bound first and outside the connection check because the offline branch and every
            // request callback hide it through setVisPro.
            bindProgress();
            if (IPL20MyUtil.checkConnection(this)) {
                isFirstLaunch = true;
                mApp = (IPL20MyApp) getApplicationContext();
                // The ad ids must be in place before loadInterAdMob reads them.
                myAdsIds = IPL20MyAdsIds.getInstance();
                loadInterAdMob();
                // getData must run before bindView, which reads the item's title, and bindData
                // must run before callToServer, which needs mQueue and myApp.
                getData();
                bindView();
                setTb();
                bindData();
                // Type 0 marks the first load, so setDataToRv builds the adapter; the response
                // arrives later through Volley, so the list is still empty while the code below
                // runs.
                callToServer(0);
                bindClick();

                adImg1.setVisibility(View.INVISIBLE);
                adImg2.setVisibility(View.VISIBLE);
                // Looked up here rather than in bindView; it must be assigned before the Glide
                // load and click listener below use it.
                ad = findViewById(R.id.tv_ad_Img);
                Random random = new Random();
                // When the promo URL equals the string QurekaOFF, only the plain ad text is shown
                // and no image or click handler is set; otherwise three random images are loaded,
                // and each opens that URL in a Chrome custom tab.
                if ("QurekaOFF".equals(mApp.getQurekaUrl())) {

                    ad_text.setVisibility(View.VISIBLE);
                    nativeAdImages.setVisibility(View.GONE);
                    adText.setVisibility(View.GONE);
                    adImg2.setVisibility(View.GONE);
                    bannerTxt.setVisibility(View.GONE);
                } else {

                    ad_text.setVisibility(View.GONE);
                    nativeAdImages.setVisibility(View.VISIBLE);
                    adText.setVisibility(View.VISIBLE);
                    adImg2.setVisibility(View.VISIBLE);
                    bannerTxt.setVisibility(View.VISIBLE);
                    // Each array is indexed with nextInt of its own length, so the index stays in
                    // range; nativeImages holds 13 entries, giving indexes 0 to 12.
                    Glide.with(IPL20ListDetailActivity.this).load(nativeImages[random.nextInt(nativeImages.length)]).into(nativeAdImages);
                    Glide.with(IPL20ListDetailActivity.this).load(images[random.nextInt(images.length)]).into(ad);
                    Glide.with(IPL20ListDetailActivity.this).load(buttonImages[random.nextInt(buttonImages.length)]).into(adImg2);

                    ad.setOnClickListener(view -> IPL20RedirectToChrome.openChromeCustomTabUrl(
                            IPL20ListDetailActivity.this, mApp.getQurekaUrl(),
                            getPackageManager()));
                    adImg2.setOnClickListener(view -> IPL20RedirectToChrome.openChromeCustomTabUrl(
                            IPL20ListDetailActivity.this, mApp.getQurekaUrl(),
                            getPackageManager()));
                    nativeAdImages.setOnClickListener(view -> IPL20RedirectToChrome.openChromeCustomTabUrl(
                            IPL20ListDetailActivity.this, mApp.getQurekaUrl(),
                            getPackageManager()));
                }
            } else {
                IPL20MyUtil.showToast(this, getString(R.string.no_internet));
                // Without a connection nothing else is bound or requested, so the progress bar is
                // only hidden.
                setVisPro();
            }
        } catch (Exception e) {
            e.printStackTrace();
            IPL20MyUtil.showToast(this, getString(R.string.some_error));
            Log.e("LISTDETAIL", "onCreate: " + e.getMessage());
        }
    }

    private void bindView() {
        mToolbar = findViewById(R.id.tb_video_list);
        mTvTbTitle = mToolbar.findViewById(R.id.tv_comm_tb);
        mRV = findViewById(R.id.rv_video_list);

        mImgRefresh = findViewById(R.id.img_refresh_listDetail);
        nativeAdImages = findViewById(R.id.tvAdTxtMain);
        adImg1 = findViewById(R.id.adImg1);
        adImg2 = findViewById(R.id.adImg2);
        ad_text = findViewById(R.id.tv_ad_txt);
        adText = findViewById(R.id.adText);
        rlNativeAdCont = findViewById(R.id.rlNativeAdCont);
        bannerTxt = findViewById(R.id.banertxt);
        setTbTitle(mLineItem.getTitle());
    }

    private void setTb() {
        // Installs the toolbar only when no action bar exists yet; the title goes into a TextView
        // inside the toolbar rather than through the action bar.
        if (getSupportActionBar() == null) {
            setSupportActionBar(mToolbar);
        }
    }

    private void setTbTitle(String title) {
        mTvTbTitle.setText(title);
    }

    private void bindData() {
        mQueue = IPL20VolleySingleton.getInstance(this).getRequestQueue();
        myApp = (IPL20MyApp) getApplicationContext();
    }

    private void bindClick() {
        // Requests with type 1, so setDataToRv updates the existing adapter instead of building a
        // new one.
        mImgRefresh.setOnClickListener(v -> {
            mProgressBar.setVisibility(View.VISIBLE);
            callToServer(1);
        });
    }


    /**
     * The item's status picks both the endpoint and the parser: online records carry a status for
     * each row, offline ones do not. Any other status, or no item, sends no request. On a network
     * error the progress bar is only hidden and the previous list stays.
     */
    private void callToServer(final int type) {
        if (mLineItem != null) {
            if (mLineItem.getStatus().equals("online")) {
                isFromOnline = true;
                // The refresh icon is shown only for online lists.
                mImgRefresh.setVisibility(View.VISIBLE);
                StringRequest stringRequest = new StringRequest(Request.Method.GET,
                        myApp.getOnlineUrl(),
                        res -> parseRes(res, type),
                        error -> setVisPro());
                mQueue.add(stringRequest);
            } else if (mLineItem.getStatus().equals("offline")) {
                isFromOnline = false;
                mImgRefresh.setVisibility(View.GONE);
                StringRequest stringRequest = new StringRequest(Request.Method.GET,
                        myApp.getOfflineUrl(),
                        res -> parseOffLine(res, type),
                        error -> setVisPro());
                mQueue.add(stringRequest);
            }
        }
    }

    private void getData() {
        // mLineItem stays null when the intent has no extras.
        if (getIntent().getExtras() != null) {
            mLineItem = getIntent().getParcelableExtra("single_object");
        }
    }

    private void bindProgress() {
        mProgressBar = findViewById(R.id.pb_video_list);
    }

    private void showBanner() {
        rlBannerContainer = findViewById(R.id.rlBannerContainer);
        IPL20BannerLoader.build(this, rlBannerContainer);
    }

    /**
     * Drawables picked at random in onCreate for the promo image views.
     */
    int[] images = {R.drawable.iplbanner_1, R.drawable.iplbanner_2,};

    int[] nativeImages = {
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
            R.drawable.iplnative_19,
    };

    int[] buttonImages = {
            R.drawable.iplbutton_1,
            R.drawable.iplbutton_2,
            R.drawable.iplbutton_4,
            R.drawable.iplbutton_7,
            R.drawable.iplbutton_9,
            R.drawable.iplbutton_12,
            R.drawable.iplbutton_14,
            R.drawable.iplbutton_15,
            R.drawable.iplbutton_16,
            R.drawable.iplbutton_17,
    };

    /**
     * Takes the first element of the JSON array data as one string, turns each ^ into @, splits it
     * into records on URLS_SEPARATOR and splits each record into fields on URLS_SPLITTOR;
     * Pattern.quote makes both separators literal, not regex. An empty payload splits into one
     * empty record, whose missing title throws and is caught.
     */
    private void parseRes(String res, int type) {
        // An empty or unreadable response keeps the previous list, and the progress bar is hidden
        // either way.
        if (!res.isEmpty()) {
            ArrayList<IPL20OnLineItem> list = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(res);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                String strJ = jsonArray.get(0).toString();
                int adItemCount = 0;
                strJ = strJ.replaceAll("\\^", "@");
                String[] urlArray = strJ.split(Pattern.quote(IPL20Constant.URLS_SEPARATOR));
                // Each online record must split into at least url, title and status. A shorter
                // record throws an index exception, which the handler below catches.
                for (int i = 0; i < urlArray.length; i++) {
                    IPL20OnLineItem model = new IPL20OnLineItem();
                    String[] detailArray = urlArray[i].split(Pattern.quote(IPL20Constant.URLS_SPLITTOR));
                    String url = detailArray[0];
                    String title = detailArray[1];
                    String status = detailArray[2];
                    model.setStatus(status);
                    model.setUrl(url);
                    model.setTitle(title);
                    model.setType(IPL20Constant.DATA_TYPE);
                    list.add(model);
                    // ad rows: after the first item and every AD_COUNT_REP items
                    IPL20OnLineItem itemAd = new IPL20OnLineItem();
                    itemAd.setType(IPL20Constant.AD_TYPE);
                    // For 25 records with AD_COUNT_REP at 10, an ad row follows record 1 (i == 0),
                    // and the counter reaches 10 after records 10 and 20, giving 25 data rows plus
                    // 3 ad rows, 28 in all. An ad row carries only its type.
                    if (i == 0) {
                        list.add(itemAd);
                    }

                    adItemCount++;
                    if (adItemCount == AD_COUNT_REP) {
                        list.add(itemAd);
                        adItemCount = 0;
                    }
                }

                // Assigned only after the whole payload parses, so a failure partway through
                // leaves the old list in place.
                mListVideo = list;
                setDataToRv(type);
            } catch (JSONException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        setVisPro();
    }

    /**
     * Parses the same way as parseRes, but each record needs only url and title; status is left
     * unset, and openPlayerAct's offline branch never reads it.
     */
    private void parseOffLine(String res, int type) {
        if (!res.isEmpty()) {
            try {
                ArrayList<IPL20OnLineItem> list = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(res);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                String strJ = jsonArray.get(0).toString();
                strJ = strJ.replaceAll("\\^", "@");
                String[] urlArray = strJ.split(Pattern.quote(IPL20Constant.URLS_SEPARATOR));
                int adItemCount = 0;
                for (int i = 0; i < urlArray.length; i++) {
                    IPL20OnLineItem model = new IPL20OnLineItem();
                    String[] detailArray = urlArray[i].split(Pattern.quote(IPL20Constant.URLS_SPLITTOR));
                    String url = detailArray[0];
                    String title = detailArray[1];
                    model.setUrl(url);
                    model.setTitle(title);
                    model.setType(IPL20Constant.DATA_TYPE);
                    list.add(model);
                    // ad rows: after the first item and every AD_COUNT_REP items
                    IPL20OnLineItem itemAd = new IPL20OnLineItem();
                    itemAd.setType(IPL20Constant.AD_TYPE);
                    if (i == 0) {
                        list.add(itemAd);
                    }

                    adItemCount++;
                    if (adItemCount == AD_COUNT_REP) {
                        list.add(itemAd);
                        adItemCount = 0;
                    }
                }

                mListVideo = list;
                setDataToRv(type);
            } catch (JSONException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        setVisPro();
    }

    private void setVisPro() {
        mProgressBar.setVisibility(View.GONE);
    }

    private void setDataToRv(int type) {
        try {
            // Type 0 creates the adapter, layout manager and divider, so calling it again would
            // add a second divider. An empty first list creates no adapter, so the first refresh
            // with rows creates it instead.
            if (type == 0 || onLineListAdapter == null) {
                if (mListVideo != null && !mListVideo.isEmpty()) {
                    onLineListAdapter = new IPL20OnLineListAdapter(mListVideo, this, Glide.with(this));
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    mRV.setAdapter(onLineListAdapter);
                    DividerItemDecoration dividerItemDecoration =
                            new DividerItemDecoration(this,
                                    linearLayoutManager.getOrientation());
                    mRV.addItemDecoration(dividerItemDecoration);
                    mRV.setLayoutManager(linearLayoutManager);
                    mRV.setItemViewCacheSize(linearLayoutManager.getItemCount());
                    // Routes row taps back to myClick.
                    onLineListAdapter.setMyClick(this);
                }
            } else {
                if (onLineListAdapter != null && mListVideo != null) {
                    // A refresh passes the new list to the existing adapter.
                    onLineListAdapter.updateData(mListVideo);
                }
            }
            setVisPro();
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught here; the parsers handle their own parse
            // errors.
            Log.e("TAG", "Error" + e.getMessage());
        }
    }

    /**
     * Called from onCreate and again from myClick one tap before an ad is due. Success stores the
     * ad in mInterGoogle; failure clears it and, only while Unity Ads is not initialized, starts
     * the Audience Network load, the first step of the fallback chain.
     */
    private void loadInterAdMob() {
        Log.d("TAG", "loadInterAdMob");
        // With no AdMob id there is no load and no fallback chain from here.
        if (myAdsIds.getAdMobInter() != null) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                    this, myAdsIds.getAdMobInter(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                            mInterGoogle = ad;
                            Log.i("TAG", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("TAG", loadAdError.getMessage());
                            mInterGoogle = null;
                            if (!UnityAds.isInitialized()) {
                                initInterFb();
                            }
                        }
                    });
        }
    }

    /**
     * Loads an Audience Network interstitial whose listener opens the tapped row when the ad is
     * dismissed; an error moves on to Appnext.
     */
    private void initInterFb() {
        if (myAdsIds.getFbInter() != null) {
            mInterFb = new InterstitialAd(this, myAdsIds.getFbInter());
            InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig =
                    mInterFb.buildLoadAdConfig();
            loadAdConfig.withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    openPlayerAct(pos);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    loadAppnextInterstitialAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            mInterFb.loadAd(loadAdConfig.build());
        }
    }

    /**
     * Loads a StartApp interstitial and records the outcome in isReceivedAd; a failure calls
     * loadAppnextInterstitialAd, whose own error callback calls this method again.
     */
    private void initInterStartApp() {
        mStartAppAd = new StartAppAd(this);
        mStartAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                isReceivedAd = true;
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                isReceivedAd = false;
                loadAppnextInterstitialAd();
            }
        });
    }

    /**
     * Creates and loads an Appnext interstitial when an id is set, attaching its callbacks after
     * loadAd. Every error, whatever its message, is logged and then StartApp is tried; closing the
     * ad opens the tapped row.
     */
    private void loadAppnextInterstitialAd() {
        if (myAdsIds.getAdAppNextFull() != null) {
            interstitialAd = new Interstitial(this, myAdsIds.getAdAppNextFull());
            interstitialAd.loadAd();
            interstitialAd.setOnAdErrorCallback(errorMessage -> {
                switch (errorMessage) {
                    case "No Ads":
                        Log.v("TAG", "no ads");
                        break;
                    case "Connection Error":
                        Log.v("TAG", "connection problem");
                        break;
                    default:
                        Log.v("TAG", "other error");
                        break;
                }
                initInterStartApp();
            });
            interstitialAd.setOnAdClosedCallback(() -> {
                openPlayerAct(pos);
            });
        }
    }

    /**
     * Online rows with status 1 play in IPL20MyPlayer with is_online true; other online rows open
     * their URL through ACTION_VIEW, leaving the choice of app to the system. Offline rows always
     * go to IPL20MyPlayer with is_online false.
     */
    private void openPlayerAct(int pos) {
        if (isFromOnline) {
            if (mListVideo.get(pos).getStatus().equals("1")) {
                Intent i = new Intent(this, IPL20MyPlayer.class);
                i.putExtra("url", mListVideo.get(pos).getUrl());
                i.putExtra("is_online", true);
                startActivity(i);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(mListVideo.get(pos).getUrl())));
            }
        } else {
            Intent i = new Intent(this, IPL20MyPlayer.class);
            i.putExtra("url", mListVideo.get(pos).getUrl());
            i.putExtra("is_online", false);
            startActivity(i);
        }

    }

    /**
     * Shows at most one interstitial, trying in order a loaded AdMob ad, Unity Ads when
     * initialized with placement Interstitial_Android, a loaded and still valid Audience Network
     * ad, a loaded Appnext ad, and then a received StartApp ad. When none is ready the row opens
     * at once. Each path opens the row from its close or failure callback, so the player starts
     * after the ad.
     */
    private void showInterGoogle() {
        if (mInterGoogle != null) {
            mInterGoogle.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");
                    openPlayerAct(pos);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    Log.d("TAG", "The ad failed to show.");
                    openPlayerAct(pos);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared once shown, so each loaded AdMob ad is used only once, and the next
                    // one needs loadInterAdMob.
                    mInterGoogle = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
            mInterGoogle.show(this);
        } else if(UnityAds.isInitialized()) {
            // The row opens on show failure or completion; start and click only log.
            UnityAds.show(this, "Interstitial_Android", new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                    Log.e("TAG", "onUnityAdsShowFailure: "+unityAdsShowError+":::::::"+s+"::::::::"+s1 );
                    openPlayerAct(pos);
                }

                @Override
                public void onUnityAdsShowStart(String s) {
                    Log.e("TAG", "onUnityAdsShowStart: "+s );
                }

                @Override
                public void onUnityAdsShowClick(String s) {
                    Log.e("TAG", "onUnityAdsShowClick: "+s );
                }

                @Override
                public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                    Log.e("TAG", "onUnityAdsShowComplete: "+s+":::::::::::"+unityAdsShowCompletionState );
                    openPlayerAct(pos);
                }
            });
        } else if (mInterFb != null && mInterFb.isAdLoaded() && !mInterFb.isAdInvalidated()) {
            // Dismissal is handled by the listener set in initInterFb.
            mInterFb.show();
        } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // Closing is handled by the callback set in loadAppnextInterstitialAd.
            interstitialAd.showAd();
        } else if (isReceivedAd) {
            mStartAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    openPlayerAct(pos);
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {

                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    openPlayerAct(pos);
                }
            });
        } else {
            openPlayerAct(pos);
        }
    }

    /**
     * The first tap after launch always shows an ad. After that, with COUNT_SHOW_AD at 3, taps two
     * to four open the row directly while mClickCount goes 1, 2, 3; the fourth also starts an
     * AdMob load, so an ad is ready for the fifth tap, which resets the count and shows it.
     */
    @Override
    public void myClick(View view, int pos) {
        // Stored before any ad is shown because the ad callbacks read this field, not the
        // parameter.
        this.pos = pos;
        if (isFirstLaunch) {
            isFirstLaunch = false;
            showInterGoogle();
        } else {
            if (mClickCount == IPL20Constant.COUNT_SHOW_AD) {
                mClickCount = 0;
                showInterGoogle();
            } else {
                mClickCount++;
                if (mClickCount == IPL20Constant.COUNT_SHOW_AD) {
                    loadInterAdMob();
                }
                openPlayerAct(pos);
            }
        }
    }
}
