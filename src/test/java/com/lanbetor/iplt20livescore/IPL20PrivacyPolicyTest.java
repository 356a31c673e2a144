/*
 * Checks that the privacy screen's WebView has JavaScript on and loads the privacy_policy_path
 * string, then fetches that address directly to confirm the page is served and contains "Privacy
 * Policy".
 */
package com.lanbetor.iplt20livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lanbetor.iplt20livescore.activity.IPL20PrivacyPolicy;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class IPL20PrivacyPolicyTest extends IPL20TestBase {

    @Test
    public void webViewWithJavaScriptLoadsTheServedPrivacyPage() throws Exception {
        IPL20PrivacyPolicy privacy = start(IPL20PrivacyPolicy.class, new Intent());
        WebView page = privacy.findViewById(R.id.wv_privacy);
        assertTrue(page.getSettings().getJavaScriptEnabled());
        String url = privacy.getString(R.string.privacy_policy_path);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // A plain HTTP request outside the WebView, since the shadowed WebView only records the
        // url it was told to load.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream body = connection.getInputStream()) {
            assertTrue(new String(body.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Policy"));
        }
    }
}
