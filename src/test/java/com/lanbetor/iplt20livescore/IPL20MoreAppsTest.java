/*
 * Tests the more-apps grid: it lists each complete entry from the served reply, a cell opens the
 * store page of its package, the web store page opens when no store app handles the link, offline
 * shows a toast and leaves only the banner area, and replies with nothing to show still close the
 * loading dialog.
 */
package com.lanbetor.iplt20livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbetor.iplt20livescore.activity.IPL20MoreApps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class IPL20MoreAppsTest extends IPL20TestBase {

    private GridView openGrid(IPL20MoreApps moreApps) throws InterruptedException {
        GridView grid = moreApps.findViewById(R.id.gridView1);
        // Both the adapter and at least one laid-out cell are needed before any cell can be read.
        idleUntil(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return grid;
    }

    @Test
    public void gridShowsEachCompleteEntryAndACellOpensItsStorePage() throws Exception {
        startFromSplash();
        IPL20MoreApps moreApps = start(IPL20MoreApps.class, new Intent());
        GridView grid = openGrid(moreApps);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Two cells: entries lacking a field are left out of the grid.
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getChildAt(1);
        assertEquals("Match Planner", ((TextView) cell.findViewById(R.id.textView5)).getText().toString());
        ImageView icon = cell.findViewById(R.id.imageView5);
        // The icon arrives later than the cell, so the test waits for a drawable before clicking.
        idleUntil(() -> icon.getDrawable() != null);

        grid.performItemClick(cell, 1, 1);
        Intent store = nextStarted(moreApps);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.matchplanner", store.getDataString());
    }

    @Test
    public void withoutAStoreAppTheWebStorePageOpens() throws Exception {
        // With only a browser installed the market link has no handler, so the click falls back to
        // the openstore string followed by the package name.
        installBrowserOnly();
        IPL20MoreApps moreApps = start(IPL20MoreApps.class, new Intent());
        GridView grid = openGrid(moreApps);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(moreApps.getString(R.string.openstore) + "com.example.scorequiz", nextStarted(moreApps).getDataString());
    }

    @Test
    public void offlineShowsTheToastAndOnlyTheBannerArea() throws Exception {
        setOffline();
        IPL20MoreApps moreApps = start(IPL20MoreApps.class, new Intent());
        assertEquals(moreApps.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        idleFor(2000);
        // Offline, after two seconds the grid still has no adapter and the banner area holds its
        // one child.
        assertNull(((GridView) moreApps.findViewById(R.id.gridView1)).getAdapter());
        RelativeLayout banner = moreApps.findViewById(R.id.rlBannerContainer);
        assertEquals(1, banner.getChildCount());
        assertNotNull(banner.getChildAt(0));
    }

    @Test
    public void aReplyWithNothingToShowClosesTheLoadingDialog() throws Exception {
        // Both a "no" success flag and a single empty entry count as nothing to show.
        write("moreapps.json", "{\"success\":\"no\",\"data\":[]}");
        start(IPL20MoreApps.class, new Intent());
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        write("moreapps.json", "{\"success\":\"yes\",\"data\":[\"\"]}");
        start(IPL20MoreApps.class, new Intent());
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
