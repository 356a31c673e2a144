/*
 * Runs the launch screen: when a connection exists it initializes the mobile ads library and spins
 * the logo. It then fetches a configuration record from the URL returned by the native getBaseUrl.
 * parseResponse splits that record into fields, putting ad ids into the IPL20MyAdsIds singleton,
 * URLs into IPL20MyApp, an update flag into mUpdate and list entries into mListOnLine. It then
 * calls initAdMob and checkForUpdate, which opens either the update screen or, after a one-second
 * delay, the main screen with the list. onCreate's order matters: bindView before startAnim, and
 * initObj before callToWeb.
 */
package com.lanbetor.iplt20livescore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lanbetor.iplt20livescore.R;
import com.lanbetor.iplt20livescore.adhelper.IPL20MyAdsIds;
import com.lanbetor.iplt20livescore.classs.IPL20Constant;
import com.lanbetor.iplt20livescore.model.IPL20OnLineItem;
import com.lanbetor.iplt20livescore.myapp.IPL20MyApp;
import com.lanbetor.iplt20livescore.util.IPL20MyUtil;
import com.lanbetor.iplt20livescore.util.IPL20VolleySingleton;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IPL20MySplash extends AppCompatActivity {

    private ImageView mImg;
    private RequestQueue mQueue;
    private ArrayList<IPL20OnLineItem> mListOnLine;
    private String mUpdate;
    /**
     * Public counter set to 7 when the class loads; nothing in this class reads it.
     */
    public static int AD_COUNT_REP;

    private IPL20MyApp myApp;
    private IPL20MyAdsIds myAdsIds;

    static {
        // The native library must load before any instance calls getBaseUrl; otherwise that call
        // throws UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
        AD_COUNT_REP = 7;
    }

    Boolean testMode = true;

    /**
     * Implemented in native-lib; its result is the GET target in callToWeb.
     */
    public native String getBaseUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipl20activity_my_splash);
        try {
            // When offline, only the toast runs: no ads, animation or request, so the screen stays
            // on the splash.
            if (IPL20MyUtil.checkConnection(this)) {
                myApp = (IPL20MyApp) getApplicationContext();
                myAdsIds = IPL20MyAdsIds.getInstance();
                // First ads initialization, tied to this activity; the callback only logs each
                // adapter's description and latency.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            Log.d("MyApp", String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.getLatency()));
                        }
                    }
                });
                StartAppAd.disableSplash();
                bindView();
                startAnim();
                // initObj must come before callToWeb, which adds to mQueue; swapped, mQueue is
                // null and the catch below shows the error toast instead.
                initObj();
                callToWeb();
            } else {
                IPL20MyUtil.showToast(this, getString(R.string.no_internet));
            }
        } catch (Exception e) {
            e.printStackTrace();
            IPL20MyUtil.showToast(this, getString(R.string.some_error));
        }
    }

    private void initObj() {
        mQueue = IPL20VolleySingleton.getInstance(this).getRequestQueue();
        mListOnLine = new ArrayList<>();
    }

    private void callToWeb() {
        // A failed request is logged and the error toast is shown. parseResponse never runs, so
        // the app stays on the splash, as it does offline.
        StringRequest request = new StringRequest(Request.Method.GET, getBaseUrl(),
                this::parseResponse, error -> {
                    Log.e("zzzz", "onErrorResponse: " + error);
                    IPL20MyUtil.showToast(this, getString(R.string.some_error));
                });
        mQueue.add(request);
    }

    private void parseResponse(String response) {
        // An empty response skips parsing, which leaves mUpdate null. checkForUpdate then
        // navigates nowhere.
        if (!response.isEmpty()) {
            try {
                // The response must be an object whose "data" array holds, at index 0, one string
                // of fields joined by IPL20Constant.URLS_SPLITTOR.
                JSONObject mainObj = new JSONObject(response);
                JSONArray dataArray = mainObj.getJSONArray("data");
                String dataUrl = dataArray.get(0).toString();

                // Field layout: 0–12 are ad ids, 13 is the Qureka URL, 14 is the update flag, 15
                // and 16 are the online and offline URLs, and 17 onward are list entries. At least
                // 17 fields are required. Fewer throws ArrayIndexOutOfBoundsException, which the
                // handler below catches as it does a JSONException.
                String[] dataList = dataUrl.split(Pattern.quote(IPL20Constant.URLS_SPLITTOR));
                myAdsIds.setAdMobAppId(dataList[0]);
                myAdsIds.setAdMobBanner(dataList[1]);
                myAdsIds.setAdMobInter(dataList[2]);
                myAdsIds.setAdMobNative(dataList[3]);
                myAdsIds.setAdAppOpen(dataList[4]);
                // The app-open id is also written to the private "sharedPrefs" file under
                // "appOpen", so it outlives this process; apply() writes asynchronously.
                getSharedPreferences("sharedPrefFile", MODE_PRIVATE).edit().putString("appOpen", dataList[4]).apply();

                myAdsIds.setFbBanner(dataList[5]);
                myAdsIds.setFbInter(dataList[6]);
                myAdsIds.setFbNative(dataList[7]);

//                Start And Appnext
                myAdsIds.setStartAppId(dataList[8]);
                myAdsIds.setAdAppNextBanner(dataList[9]);
                myAdsIds.setAdAppNextFull(dataList[10]);
                myAdsIds.setAdAppNextNative(dataList[11]);

                myAdsIds.setUnityAdId(dataList[12]);


                myApp.setQurekaUrl(dataList[13]);
                myApp.setOnlineUrl(dataList[15]);
                myApp.setOfflineUrl(dataList[16]);

                // Any record with fewer than 17 fields throws before this line, so mUpdate stays
                // null and checkForUpdate does nothing.
                mUpdate = dataList[14];

                // The listener is registered before Unity Ads is initialized with the id from
                // field 12; its callbacks only log.
                UnityAds.addListener(new IUnityAdsListener() {
                    @Override
                    public void onUnityAdsReady(String s) {
                        Log.e("zzzz", "onUnityAdsReady: " + s);
                    }

                    @Override
                    public void onUnityAdsStart(String s) {
                        Log.e("zzzz", "onUnityAdsStart: " + s);
                    }

                    @Override
                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                        Log.e("zzzz", "onUnityAdsFinish: " + s);
                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                        Log.e("zzzz", "onUnityAdsError: " + unityAdsError + ":" + ":::::" + s);
                    }
                });
                UnityAds.initialize(getApplicationContext(), myAdsIds.getUnityAdId());

                // Every field from 17 on becomes a data item, and one ad item is inserted right
                // after the first. For example, entries at 17, 18 and 19 give data17, ad, data18,
                // data19.
                for (int i = 17; i < dataList.length; i++) {
                    IPL20OnLineItem item = new IPL20OnLineItem();
                    item.setType(IPL20Constant.DATA_TYPE);
                    // An entry is a title, then AD_CHARACTER_SEPARATOR, then a status, optionally
                    // followed by URLS_SEPARATOR and a URL. An entry without the first separator
                    // throws at titleStatus[1]. That ends the loop but keeps the items already
                    // added, and mUpdate is already set, so navigation still happens with a
                    // partial list.
                    String[] titleStatus = dataList[i].split(Pattern.quote(IPL20Constant.AD_CHARACTER_SEPARATOR));
                    item.setTitle(titleStatus[0]);

                    String[] statusUrl = titleStatus[1].split(Pattern.quote(IPL20Constant.URLS_SEPARATOR));
                    // A status alone gets an empty URL; pieces after the second are ignored.
                    if (statusUrl.length == 1) {
                        item.setUrl("");
                        item.setStatus(statusUrl[0]);
                    } else {
                        item.setStatus(statusUrl[0]);
                        item.setUrl(statusUrl[1]);
                    }
                    mListOnLine.add(item);
                    // An ad item is built on every pass but only added on the first entry.
                    IPL20OnLineItem onLineItem = new IPL20OnLineItem();
                    onLineItem.setType(IPL20Constant.AD_TYPE);
                    if (i == 17) {
                        mListOnLine.add(onLineItem);
                    }
                }
            } catch (JSONException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        // Runs even after an empty response or a caught parse error, so ad setup and the
        // navigation check always follow the response.
        initAdMob();
        checkForUpdate();
    }

    /**
     * Null (empty response or short record) and an empty flag end here with no navigation. "yes"
     * opens the update screen without finishing the splash, and any other value opens the main
     * screen.
     */
    private void checkForUpdate() {
        if (mUpdate != null) {
            if (!mUpdate.isEmpty()) {
                if (mUpdate.equals("yes")) {
                    Intent intent = new Intent(this, IPL20UpdateActivity.class);
                    startActivity(intent);
                } else {
                    openMainAct();
                }
            }
        }
    }

    private void openMainAct() {
        // Posts to the current thread's looper with a one-second delay; finish() afterwards
        // removes the splash, so Back doesn't return to it.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            Intent intent = new Intent(this, IPL20MainActivity.class);
            if (mListOnLine != null) {
                if (!mListOnLine.isEmpty()) {
                    // The list goes in as a Serializable ArrayList, so the items must be
                    // serializable. When there are no entries, no "data" extra is sent.
                    intent.putExtra("data", mListOnLine);
                }
            }
            startActivity(intent);
            finish();
        }, 1000);
    }

    private void bindView() {
        mImg = findViewById(R.id.img_splash);
    }

    private void startAnim() {
        // Rotates from 30 to 360 degrees around the image centre for 2.5 seconds, then back again,
        // with no end.
        RotateAnimation rotateAnim = new RotateAnimation(30.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(2500);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setRepeatMode(Animation.REVERSE);
        mImg.startAnimation(rotateAnim);
    }

    private void initAdMob() {

        try {
            // Skipped when the singleton holds no AdMob app id. Otherwise it initializes ads again
            // with the application context and starts StartApp with the id from field 8.
            if (myAdsIds.getAdMobAppId() != null) {
                MobileAds.initialize(getApplicationContext(), initializationStatus -> {
                });
                StartAppSDK.init(this, myAdsIds.getStartAppId(), false);
                StartAppAd.disableSplash();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.some_error), Toast.LENGTH_SHORT).show();
            Log.e("TAG", "initAdMob: " + e.getMessage());
        }

    }
}
