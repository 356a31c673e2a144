/*
 * Shows a grid of other apps loaded from a remote endpoint, plus a randomly chosen promotional
 * banner and button, and opens the store page for a tapped app. onCreate shows a blocking progress
 * dialog and, when connected, binds views, starts datafetch and wires the click handlers.
 * datafetch POSTs to the URL returned by the native MoreAppsUrl, splits the reply into models
 * stored in array_gallery and gives that list to the grid adapter. Grid clicks read the same list
 * by position, and the banner container is passed to the lifecycle helper on pause, resume and
 * destroy.
 */
package com.lanbetor.iplt20livescore.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.lanbetor.iplt20livescore.R;
import com.lanbetor.iplt20livescore.adapter.IPL20MoreAppsAdapter;
import com.lanbetor.iplt20livescore.adhelper.IPL20BannerLifeCycle;
import com.lanbetor.iplt20livescore.adhelper.IPL20BannerLoader;
import com.lanbetor.iplt20livescore.model.IPL20DataModelMoreApps;
import com.lanbetor.iplt20livescore.myapp.IPL20MyApp;
import com.lanbetor.iplt20livescore.util.IPL20MyUtil;
import com.lanbetor.iplt20livescore.util.IPL20RedirectToChrome;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class IPL20MoreApps extends AppCompatActivity {

    private ProgressDialog progressDialog;
    private Toolbar mToolbar;
    private GridView gridView;
    /**
     * Filled by datafetch and read by the grid click listener; the adapter gets this same list, so
     * a clicked position matches the entry shown there.
     */
    private ArrayList<IPL20DataModelMoreApps> array_gallery;
    /**
     * Reused as scratch both while parsing entries and when handling a click.
     */
    private IPL20DataModelMoreApps model;
    TextView tv_ad_txt, bannerTxt;
    ImageView ad, adImg1, adImg2;
    IPL20MyApp app;

    private RelativeLayout rlBannerContainer;

    /**
     * One of these is picked at random on each create, e.g. nextInt(2) yields index 0 or 1.
     */
    int[] images = {
            R.drawable.iplbanner_1,
            R.drawable.iplbanner_2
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
            R.drawable.iplbutton_17

    };


    /**
     * Implemented in native-lib; the static block below loads it when the class initialises,
     * before any instance can call it.
     */
    public native String MoreAppsUrl();

    static {
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipl20activity_more_apps);
        // Called before the connectivity check, so rlBannerContainer is set on both paths for the
        // lifecycle callbacks.
        showBanner();
        app = (IPL20MyApp) getApplicationContext();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // The dialog cannot be cancelled, so only a dismiss call removes it: when offline, after a
        // parsed list, after a reply with nothing to show, on a parse exception, or on a network
        // error.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        // Offline, no other views are bound and no request is sent, so gridView and the ad views
        // stay null and the screen keeps only the banner.
        if (!IPL20MyUtil.checkConnection(this)) {
            progressDialog.dismiss();
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        } else {
            mToolbar = findViewById(R.id.tb_more_app);
            TextView mTitle = findViewById(R.id.tv_comm_tb);
            gridView = findViewById(R.id.gridView1);
            adImg1 = findViewById(R.id.adImg1);
            adImg2 = findViewById(R.id.adImg2);

            adImg1.setVisibility(View.VISIBLE);
            adImg2.setVisibility(View.INVISIBLE);


            tv_ad_txt = findViewById(R.id.tv_ad_txt);
            bannerTxt = findViewById(R.id.banertxt);

            array_gallery = new ArrayList<>();
            bindTb();
            mTitle.setText(getString(R.string.more_app));
            // The request is asynchronous; its callbacks run later on the main thread, after the
            // click listeners below are attached.
            datafetch();

            ad = findViewById(R.id.tv_ad_Img);

            Random random = new Random();

            // The constant is the receiver, so a null URL takes the else branch instead of
            // throwing.
            if ("QurekaOFF".equals(app.getQurekaUrl())) {

                tv_ad_txt.setVisibility(View.VISIBLE);
                bannerTxt.setVisibility(View.GONE);
                ad.setVisibility(View.GONE);
                adImg1.setVisibility(View.GONE);

            } else {
                adImg1.setVisibility(View.VISIBLE);
                bannerTxt.setVisibility(View.VISIBLE);
                tv_ad_txt.setVisibility(View.GONE);
                ad.setVisibility(View.VISIBLE);

                Glide.with(this).load(images[random.nextInt(images.length)]).into(ad);
                Glide.with(this).load(buttonImages[random.nextInt(buttonImages.length)]).into(adImg1);

                ad.setOnClickListener(view -> {

                    IPL20RedirectToChrome.openChromeCustomTabUrl(this, app.getQurekaUrl(), getPackageManager());

                });

                adImg1.setOnClickListener(view -> {
                    IPL20RedirectToChrome.openChromeCustomTabUrl(this, app.getQurekaUrl(), getPackageManager());

                });
            }

            // i is the grid position, used directly as an index into array_gallery.
            gridView.setOnItemClickListener((adapterView, view, i, l) -> {
                model = array_gallery.get(i);
                String pName = model.getPackagename();

                // The market URI is tried first; only if no activity can handle it is the store
                // prefix plus package name opened instead.
                try {
                    Uri uri = Uri.parse(getResources().getString(R.string.market) + pName);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse(getResources().getString(R.string.openstore) + pName);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }

            });
        }
    }

    /**
     * The toolbar is installed only when the theme supplies no action bar.
     */
    private void bindTb() {
        if (getSupportActionBar() == null) {
            setSupportActionBar(mToolbar);
        }
    }

    private void datafetch() {
        // A POST with no body parameters; the reply is handled as a plain string.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, this.MoreAppsUrl(),
                response -> {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("success").equals("yes")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Only the first element of the data array is read; later elements are
                            // ignored.
                            String post = jsonArray.getString(0);
                            if (post == null || post.equals("")) {
                                progressDialog.dismiss();
                                return;
                            }

                            // Entries are separated by "^^", fields (image, name, package) by "**"
                            String[] postLine = post.split("\\^\\^");
                            // For example "a.png**App**com.x^^b.png**B**com.y" yields two models;
                            // an entry with an empty field is skipped, while one with fewer than
                            // three fields throws an index exception that the catch below handles,
                            // so no adapter is set.
                            for (String aPostLine : postLine) {
                                String[] data = aPostLine.split("\\*\\*");
                                if (!data[0].equals("") && !data[1].equals("") && !data[2].equals("")) {
                                    model = new IPL20DataModelMoreApps();

                                    model.setImage(data[0]);
                                    model.setName(data[1]);
                                    model.setPackagename(data[2]);
                                    array_gallery.add(model);
                                }
                            }
                            // Set once after the loop, so the grid shows nothing until the whole
                            // reply is parsed.
                            gridView.setAdapter(new IPL20MoreAppsAdapter(getApplicationContext(), array_gallery));
                            progressDialog.dismiss();
                        } else {
                            // A success value other than "yes" leaves the grid empty and shows no
                            // message.
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(this, "Something Wrong in", Toast.LENGTH_SHORT).show();
                    }

                },
                error -> progressDialog.dismiss());
        // Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // A new queue is created for each call to datafetch.
        requestQueue.add(stringRequest);
    }

    private void showBanner() {
        rlBannerContainer = findViewById(R.id.rlBannerContainer);
        IPL20BannerLoader.build(this, rlBannerContainer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner helpers receive the same container built in showBanner.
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

}
