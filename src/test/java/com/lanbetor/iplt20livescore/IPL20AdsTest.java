/*
 * Robolectric tests for the ad waterfalls: banners, native rows, interstitials and the app-open
 * ad. Each network request shows up as a message under the log tag "NoFill", which requests()
 * reads, and states() samples an ad container while the looper runs. Together they let a test
 * check both which networks were asked and the order in which the container changed. Most tests
 * begin with startFromSplash, whose result supplies the entries handed to the list screens.
 */
package com.lanbetor.iplt20livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.lanbetor.iplt20livescore.activity.IPL20ListDetailActivity;
import com.lanbetor.iplt20livescore.activity.IPL20MainActivity;
import com.lanbetor.iplt20livescore.activity.IPL20MakkaList;
import com.lanbetor.iplt20livescore.activity.IPL20MoreApps;
import com.lanbetor.iplt20livescore.activity.IPL20MyPlayer;
import com.lanbetor.iplt20livescore.myapp.IPL20MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class IPL20AdsTest extends IPL20TestBase {

    /**
     * Runs the main looper 10 ms at a time (Audience Network fails on its own threads, in real
     * time) until the last network has been asked, and lists each new state of the container.
     */
    private static List<String> states(Supplier<String> state, String lastRequest) throws InterruptedException {
        List<String> seen = new ArrayList<>();
        // A ten-second wall-clock limit: if lastRequest never appears the loop still ends, and the
        // assertion on the returned list fails instead of the test hanging.
        long deadline = System.currentTimeMillis() + 10_000;
        boolean asked = false;
        while (!asked && System.currentTimeMillis() < deadline) {
            // asked is read before the state, so the pass that first sees the last request still
            // records the container once more before the loop leaves.
            asked = requests().contains(lastRequest);
            String now = state.get();
            // Only changes are kept: a state equal to the last one recorded is dropped, so samples
            // A, A, B, B, A give [A, B, A].
            if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(now)) seen.add(now);
            idleFor(10);
            Thread.sleep(2);
        }
        // After the last request, 100 ms more of looper time lets that network's failure land, and
        // the final state is added if it differs.
        idleFor(100);
        if (!seen.get(seen.size() - 1).equals(state.get())) seen.add(state.get());
        return seen;
    }

    /** The container's children after the placeholder, and whether the placeholder shows. */
    private static String describe(RelativeLayout container) {
        // Child 0 is taken as the placeholder and only its visibility is reported; each later
        // child adds its class name, giving e.g. "placeholder + com.facebook.ads.AdView".
        StringBuilder state = new StringBuilder(container.getChildAt(0).getVisibility() == View.VISIBLE ? "placeholder" : "hidden");
        for (int i = 1; i < container.getChildCount(); i++) {
            state.append(" + ").append(container.getChildAt(i).getClass().getName());
        }
        return state.toString();
    }

    private static List<String> requests() {
        // Messages of the "NoFill" entries in logging order; ShadowLog keeps them until reset, so
        // counts grow across clicks within one test.
        return ShadowLog.getLogsForTag("NoFill").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerWaterfallTriesEachNetworkAndEndsOnThePlaceholder() throws Exception {
        startFromSplash();
        ActivityController<IPL20MoreApps> moreApps = Robolectric.buildActivity(IPL20MoreApps.class).setup();
        RelativeLayout banner = moreApps.get().findViewById(R.id.rlBannerContainer);
        List<String> states = states(() -> describe(banner), "StartApp banner");
        // Each network's view sits beside the placeholder until it fails and the next is tried;
        // after StartApp, the last one asked, only the placeholder is left.
        assertEquals(List.of(
                "placeholder + com.google.android.gms.ads.AdView",
                "placeholder + com.unity3d.services.banners.BannerView",
                "placeholder + com.facebook.ads.AdView",
                "placeholder + com.appnext.banners.BannerView",
                "placeholder"), states);
        moreApps.pause().stop().destroy();

        // The lifecycle reaches a banner still loading: Audience Network's is destroyed with the screen.
        ActivityController<IPL20MoreApps> again = Robolectric.buildActivity(IPL20MoreApps.class).setup();
        RelativeLayout loading = again.get().findViewById(R.id.rlBannerContainer);
        // The wait stops while Audience Network's banner is the current child; the two seconds of
        // idling after destroy let late callbacks run against the gone screen.
        idleUntil(() -> describe(loading).endsWith("facebook.ads.AdView"));
        again.pause().resume().pause().stop().destroy();
        idleFor(2000);
    }

    @Test
    public void nativeAdRowTriesEachNetworkAndEndsOnThePlaceholder() throws Exception {
        IPL20MakkaList list = start(IPL20MakkaList.class, new Intent().putExtras(startFromSplash()));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        idleUntil(() -> rows.findViewHolderForAdapterPosition(1) != null);
        RelativeLayout row = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.nativeAdContainer);
        // AdMob and Audience Network fail with nothing added; Appnext's frame shows while it loads.
        assertEquals(List.of("placeholder", "placeholder + android.widget.RelativeLayout", "placeholder"),
                states(() -> describe(row), "StartApp native"));
        List<String> requests = requests();
        // Request messages carry the unit id used, so these checks also pin which id each network
        // was given.
        assertTrue(requests.contains("AdMob native ca-app-pub-0000000000000000/1000000003"));
        assertTrue(requests.contains("Appnext native 00000000-0000-0000-0000-000000000003"));
    }

    @Test
    public void interstitialWaterfallsRunThroughEveryNetworkAndClicksStillGoOn() throws Exception {
        Intent main = startFromSplash();
        IPL20MakkaList list = start(IPL20MakkaList.class, new Intent().putExtras(main));
        // Audience Network fails on its own threads, in real time.
        idleUntil(() -> requests().contains("StartApp interstitial"));
        assertTrue(requests().containsAll(List.of("AdMob interstitial ca-app-pub-0000000000000000/1000000002",
                "Appnext interstitial 00000000-0000-0000-0000-000000000002")));
        RecyclerView entries = list.findViewById(R.id.rv_list);
        // The first click on row 3 already shows a dialog, found through the latest one
        // ShadowDialog saw.
        row(entries, 3).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // Clicks 1, 4, 7… are due an ad: the AdMob ad is loaded again on the click before (3, 6…).
        row(entries, 3).performClick();
        // Count 1 after click 2 and 2 after click 3 matches a reload on click 3 ahead of the
        // ad-due click 4.
        assertEquals(1, requests().stream().filter(r -> r.startsWith("AdMob interstitial")).count());
        row(entries, 3).performClick();
        assertEquals(2, requests().stream().filter(r -> r.startsWith("AdMob interstitial")).count());

        // Clears the log so the stream screen's request counts start from zero.
        ShadowLog.reset();
        IPL20ListDetailActivity streams = start(IPL20ListDetailActivity.class,
                new Intent().putExtra("single_object", main.getParcelableArrayListExtra("data").get(0)));
        // Its StartApp and Appnext loads retry each other without holding up the looper.
        idleUntil(() -> requests().stream().filter("StartApp interstitial"::equals).count() > 3);
        RecyclerView rows = streams.findViewById(R.id.rv_video_list);
        idleUntil(() -> rows.getAdapter() != null);
        row(rows, 0).performClick();
        assertEquals(IPL20MyPlayer.class.getName(), nextStarted(streams).getComponent().getClassName());
    }

    @Test
    public void storedAppOpenIdMakesTheNextStartCreateTheManagerWhichAsksForAnAd() throws Exception {
        startFromSplash();
        String appOpen = "ca-app-pub-0000000000000000/1000000004";
        // The splash run stores the app-open unit id under "appOpen" in the "sharedPrefFile"
        // preferences.
        assertEquals(appOpen, app().getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE).getString("appOpen", null));

        // Runs the androidx startup provider and the app's onCreate again, as a fresh process
        // start would, so the stored id is read.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.lanbetor.iplt20livescore.androidx-startup");
        ((IPL20MyApp) app()).onCreate();
        start(IPL20MainActivity.class, new Intent());
        idleFor(100);
        assertTrue(requests().contains("AdMob app open " + appOpen));
        // The AppOpenManager tag must carry an "onStart" message once the main screen has started.
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> log.msg.equals("onStart")));
    }
}
