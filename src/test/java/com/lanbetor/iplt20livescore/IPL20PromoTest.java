/*
 * Tests the promo images and text on the list, stream, more-apps and privacy screens. A click
 * opens the promo url in a Custom Tab, pinned to the Chrome package only when that package is
 * installed and enabled. A QurekaOFF config field hides the images and shows the ad text instead.
 */
package com.lanbetor.iplt20livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.lanbetor.iplt20livescore.activity.IPL20ListDetailActivity;
import com.lanbetor.iplt20livescore.activity.IPL20MakkaList;
import com.lanbetor.iplt20livescore.activity.IPL20MoreApps;
import com.lanbetor.iplt20livescore.activity.IPL20PrivacyPolicy;

import org.junit.Test;

public class IPL20PromoTest extends IPL20TestBase {
    private static final String PROMO = "http://localhost:8765/page.html";

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void installChrome(boolean enabled) {
        // Registers a package with Chrome's package name in the shadow package manager; enabled
        // decides whether screens may pin the tab to it.
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        chrome.applicationInfo = new ApplicationInfo();
        chrome.applicationInfo.packageName = chrome.packageName;
        chrome.applicationInfo.enabled = enabled;
        shadowOf(app().getPackageManager()).installPackage(chrome);
    }

    @Test
    public void promoImagesOpenTheUrlInACustomTabPinnedToChromeOnlyWhenItIsEnabled() throws Exception {
        Intent main = startFromSplash();
        IPL20MakkaList list = start(IPL20MakkaList.class, new Intent().putExtras(main));
        assertEquals(View.VISIBLE, visibility(list, R.id.tvAdTxtMain));
        // With the promo on, tvAdTxtMain shows and the plain ad text tv_ad_txt stays hidden.
        assertEquals(View.GONE, visibility(list, R.id.tv_ad_txt));

        list.findViewById(R.id.adImg1).performClick();
        Intent tab = nextStarted(list);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(PROMO, tab.getDataString());
        // The Custom Tabs session extra marks a Custom Tab intent; with no Chrome installed yet,
        // no package is set.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertNull(tab.getPackage());

        installChrome(true);
        list.findViewById(R.id.tv_ad_Img).performClick();
        assertEquals("com.android.chrome", nextStarted(list).getPackage());

        // Installed again as disabled, so the next click leaves the package unset.
        installChrome(false);
        list.findViewById(R.id.tvAdTxtMain).performClick();
        assertNull(nextStarted(list).getPackage());

        IPL20PrivacyPolicy privacy = start(IPL20PrivacyPolicy.class, new Intent());
        // The privacy screen's own image, adImg2, opens the same url.
        privacy.findViewById(R.id.adImg2).performClick();
        assertEquals(PROMO, nextStarted(privacy).getDataString());
    }

    @Test
    public void qurekaOffHidesThePromoImagesAndShowsTheAdTextOnEveryScreen() throws Exception {
        // Field 13 of the config set to QurekaOFF switches the promo off.
        setConfigField(13, "QurekaOFF");
        Intent main = startFromSplash();
        IPL20MakkaList list = start(IPL20MakkaList.class, new Intent().putExtras(main));
        IPL20ListDetailActivity streams = start(IPL20ListDetailActivity.class,
                new Intent().putExtra("single_object", main.getParcelableArrayListExtra("data").get(0)));
        for (Activity screen : new Activity[]{list, streams}) {
            assertEquals(View.GONE, visibility(screen, R.id.tvAdTxtMain));
            assertEquals(View.GONE, visibility(screen, R.id.banertxt));
            assertEquals(View.VISIBLE, visibility(screen, R.id.tv_ad_txt));
        }
        assertEquals(View.GONE, visibility(list, R.id.adImg1));
        assertEquals(View.GONE, visibility(streams, R.id.adImg2));

        IPL20MoreApps moreApps = start(IPL20MoreApps.class, new Intent());
        assertEquals(View.GONE, visibility(moreApps, R.id.tv_ad_Img));
        assertEquals(View.GONE, visibility(moreApps, R.id.adImg1));
        assertEquals(View.VISIBLE, visibility(moreApps, R.id.tv_ad_txt));
        // The privacy screen hides its promo image as well.
        assertEquals(View.GONE, visibility(start(IPL20PrivacyPolicy.class, new Intent()), R.id.adImg2));
    }
}
