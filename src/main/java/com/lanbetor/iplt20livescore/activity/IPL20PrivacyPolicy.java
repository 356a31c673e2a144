/*
 * Shows the privacy policy page, whose URL comes from a string resource, in a WebView with
 * JavaScript enabled. Under it there is an image button, hidden when the app's getQurekaUrl value
 * is "QurekaOFF". Otherwise it shows a random drawable from buttonImages, and a tap opens that URL
 * in a Chrome custom tab through IPL20RedirectToChrome. When offline, only a toast is shown and no
 * views are bound.
 */
package com.lanbetor.iplt20livescore.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.lanbetor.iplt20livescore.R;
import com.lanbetor.iplt20livescore.myapp.IPL20MyApp;
import com.lanbetor.iplt20livescore.util.IPL20MyUtil;
import com.lanbetor.iplt20livescore.util.IPL20RedirectToChrome;

import java.util.Random;

public class IPL20PrivacyPolicy extends AppCompatActivity {

    private WebView mWebView;
    ImageView adImg2;
    IPL20MyApp app;
    /**
     * Ten drawables; onCreate shows one at random each time the screen is created.
     */
    int[] buttonImages = {R.drawable.iplbutton_1,
            R.drawable.iplbutton_2,
            R.drawable.iplbutton_4,
            R.drawable.iplbutton_7,
            R.drawable.iplbutton_9,
            R.drawable.iplbutton_12,
            R.drawable.iplbutton_14,
            R.drawable.iplbutton_15,
            R.drawable.iplbutton_16,
            R.drawable.iplbutton_17};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipl20activity_privacy_policy);
        app = (IPL20MyApp) getApplicationContext();
        try {
            if (IPL20MyUtil.checkConnection(this)) {
                bindView();
                loadInWebView();
                Random random = new Random();
                // The constant is compared first, so a null URL doesn't throw; null takes the
                // visible branch.
                if ("QurekaOFF".equals(app.getQurekaUrl())) {
                    adImg2.setVisibility(View.GONE);
                } else {
                    adImg2.setVisibility(View.VISIBLE);
                    // nextInt(10) yields 0 to 9, so the index always stays within the array.
                    Glide.with(this)
                            .load(buttonImages[random.nextInt(buttonImages.length)])
                            .into(adImg2);

                    adImg2.setOnClickListener(v -> {
                        IPL20RedirectToChrome.openChromeCustomTabUrl(this, app.getQurekaUrl(), getPackageManager());

                    });
                }
            } else {
                Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.some_error), Toast.LENGTH_SHORT).show();
        }

    }

    private void bindView() {
        mWebView = findViewById(R.id.wv_privacy);
        adImg2 = findViewById(R.id.adImg2);
    }

    private void loadInWebView() {
        try {
            // Failures are caught here, so the image button setup in onCreate still runs after a
            // load error.
            String privacyPolicy = getString(R.string.privacy_policy_path);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl(privacyPolicy);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.some_error), Toast.LENGTH_SHORT).show();
        }
    }
}
