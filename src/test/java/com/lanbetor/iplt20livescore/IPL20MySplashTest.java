/*
 * Tests the splash screen: with a good config it stores the urls and ad ids, then opens the main
 * screen one second later with the entries. An update flag of yes opens the update prompt instead,
 * while offline, empty, short, malformed or missing configs open nothing or stop early without
 * crashing.
 */
package com.lanbetor.iplt20livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanbetor.iplt20livescore.activity.IPL20MainActivity;
import com.lanbetor.iplt20livescore.activity.IPL20MySplash;
import com.lanbetor.iplt20livescore.activity.IPL20UpdateActivity;
import com.lanbetor.iplt20livescore.adhelper.IPL20MyAdsIds;
import com.lanbetor.iplt20livescore.model.IPL20OnLineItem;
import com.lanbetor.iplt20livescore.myapp.IPL20MyApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;

public class IPL20MySplashTest extends IPL20TestBase {

    /** Lets three seconds pass on the clock while network replies come in. */
    private static void runForThreeSeconds() throws InterruptedException {
        // Each of the 30 steps pairs 100 ms of looper time with a 10 ms real sleep, so replies
        // from other threads get posted between steps.
        for (int i = 0; i < 30; i++) {
            idleFor(100);
            Thread.sleep(10);
        }
    }

    @Test
    public void configOpensMainScreenAfterOneSecondWithTheEntries() throws Exception {
        IPL20MySplash splash = start(IPL20MySplash.class, new Intent());
        IPL20MyApp app = (IPL20MyApp) app();
        // The offline url is set once the config has been read; no screen opens until the
        // one-second delay below has passed.
        idleUntil(() -> app.getOfflineUrl() != null);
        assertNull(nextStarted(splash));

        idleFor(1000);
        Intent main = nextStarted(splash);
        assertEquals(IPL20MainActivity.class.getName(), main.getComponent().getClassName());
        // The splash finishes itself once it has started the main screen.
        assertTrue(splash.isFinishing());
        assertEquals("http://localhost:8765/online.json", app.getOnlineUrl());
        assertEquals("http://localhost:8765/page.html", app.getQurekaUrl());
        // The config also fills the IPL20MyAdsIds singleton with the network ids.
        assertEquals("ca-app-pub-0000000000000000/1000000001", IPL20MyAdsIds.getInstance().getAdMobBanner());
        assertEquals("4000001", IPL20MyAdsIds.getInstance().getUnityAdId());

        ArrayList<IPL20OnLineItem> data = main.getParcelableArrayListExtra("data");
        assertEquals(4, data.size());
        assertEquals("Live Matches", data.get(0).getTitle());
        assertEquals("online", data.get(0).getStatus());
        // The online entry carries an empty url; the web entry carries the page url.
        assertEquals("", data.get(0).getUrl());
        // Position 1 is the ad row, type 1.
        assertEquals(1, data.get(1).getType());
        assertEquals("offline", data.get(2).getStatus());
        assertEquals("web", data.get(3).getStatus());
        assertEquals("http://localhost:8765/page.html", data.get(3).getUrl());
    }

    @Test
    public void updateFlagYesOpensTheUpdatePrompt() throws Exception {
        // Field 14 of the config is the update flag.
        setConfigField(14, "yes");
        assertEquals(IPL20UpdateActivity.class.getName(), startFromSplash().getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheToastAndStays() throws Exception {
        setOffline();
        IPL20MySplash splash = start(IPL20MySplash.class, new Intent());
        assertEquals(app().getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        runForThreeSeconds();
        assertNull(nextStarted(splash));
        assertFalse(splash.isFinishing());
        // Offline, the config is never fetched, so the online url stays null.
        assertNull(((IPL20MyApp) app()).getOnlineUrl());
    }

    @Test
    public void emptyConfigIsSkippedAndNothingOpens() throws Exception {
        // An empty config body: three seconds pass with nothing opened and the splash still up.
        write("config.json", "");
        IPL20MySplash splash = start(IPL20MySplash.class, new Intent());
        runForThreeSeconds();
        assertNull(nextStarted(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void malformedConfigDoesNotCrashTheSplash() throws Exception {
        // An entry without its status: the entries before it are handed on.
        setConfigField(18, "Highlights");
        ArrayList<IPL20OnLineItem> data = entries();
        assertEquals(2, data.size());
        assertEquals("Live Matches", data.get(0).getTitle());

        // Fewer than 17 fields: nothing opens.
        write("config.json", "{\"data\":[\"a**b**c\"]}");
        IPL20MySplash splash = start(IPL20MySplash.class, new Intent());
        runForThreeSeconds();
        assertNull(nextStarted(splash));
    }

    @Test
    public void failedConfigRequestShowsTheErrorToast() throws Exception {
        // Deleting the served file makes the config request fail, and the some_error toast must
        // follow.
        Files.delete(data.resolve("config.json"));
        start(IPL20MySplash.class, new Intent());
        idleUntil(() -> app().getString(R.string.some_error).equals(ShadowToast.getTextOfLatestToast()));
    }
}
