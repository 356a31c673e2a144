/*
 * Checks IPL20UpdateActivity against the update.json that the base class serves from a per-test
 * copy of the data folder. Each test starts the activity, waits through prompt() for its dialog,
 * and checks the dialog's texts and the store intents the activity starts. The clock moves only
 * through idleFor, so the three-second timer is checked on both sides of its mark. Tests that
 * rewrite update.json do so before each start, so the new activity reads the new record.
 */
package com.lanbetor.iplt20livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.lanbetor.iplt20livescore.activity.IPL20UpdateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class IPL20UpdateActivityTest extends IPL20TestBase {
    /**
     * Uses the app's own package id, not the package field of the served record.
     */
    private static final String STORE = "market://details?id=com.lanbetor.iplt20livescore";

    /**
     * Advances the main looper until any dialog exists and returns the newest one.
     */
    private Dialog prompt() throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void promptShowsTheRecordAndItsButtonOpensTheStoreOnce() throws Exception {
        IPL20UpdateActivity activity = start(IPL20UpdateActivity.class, new Intent());
        Dialog prompt = prompt();
        // The prompt must not close on back or on a touch outside it.
        assertFalse(shadowOf(prompt).isCancelable());
        assertEquals("A new version is ready", ((TextView) prompt.findViewById(R.id.textView)).getText().toString());
        Button button = prompt.findViewById(R.id.button);
        assertEquals("Update now", button.getText().toString());

        button.performClick();
        Intent store = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        // 3000 ms more without a click shows that the timer does not open the store a second time.
        idleFor(3000);
        assertNull(nextStarted(activity));
    }

    @Test
    public void storeOpensAfterThreeSecondsWithoutAClick() throws Exception {
        IPL20UpdateActivity activity = start(IPL20UpdateActivity.class, new Intent());
        prompt();
        // Taken together, 2900 ms and then 200 ms place the automatic store intent between 2.9 s
        // and 3.1 s after the prompt; 5000 ms more starts nothing else.
        idleFor(2900);
        assertNull(nextStarted(activity));
        idleFor(200);
        assertEquals(STORE, nextStarted(activity).getDataString());
        idleFor(5000);
        assertNull(nextStarted(activity));
    }

    @Test
    public void withoutAStoreAppTheWebListingOpens() throws Exception {
        // With only a browser handling http and https views, the market link cannot resolve, and
        // the activity falls back to the web listing.
        installBrowserOnly();
        IPL20UpdateActivity activity = start(IPL20UpdateActivity.class, new Intent());
        prompt().findViewById(R.id.button).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.lanbetor.iplt20livescore",
                nextStarted(activity).getDataString());
    }

    @Test
    public void messageIsAllAfterTheFirstColonAndShortRecordsDoNotCrash() throws Exception {
        // Only the text after the first colon is shown, so "label:Version 2: faster" gives
        // "Version 2: faster" and keeps its second colon.
        write("update.json", "{\"success\":\"yes\",\"data\":[\"label:Version 2: faster****Update****p\"]}");
        start(IPL20UpdateActivity.class, new Intent());
        assertEquals("Version 2: faster", ((TextView) prompt().findViewById(R.id.textView)).getText().toString());

        write("update.json", "{\"success\":\"yes\",\"data\":[\"Fixes****Update****p\"]}");
        // The earlier dialog is kept so that the wait can tell the new prompt from it.
        Dialog first = ShadowDialog.getLatestDialog();
        start(IPL20UpdateActivity.class, new Intent());
        idleUntil(() -> ShadowDialog.getLatestDialog() != first);
        assertEquals("Fixes", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView)).getText().toString());

        // A record without button text and package: no prompt, and no crash.
        write("update.json", "{\"success\":\"yes\",\"data\":[\"label:Hi\"]}");
        Dialog second = ShadowDialog.getLatestDialog();
        IPL20UpdateActivity activity = start(IPL20UpdateActivity.class, new Intent());
        // With no condition to wait for, this runs 50 × 20 ms = 1 s of looper clock, sleeping
        // between passes so the network reply can arrive.
        for (int i = 0; i < 50; i++) {
            idleFor(20);
            Thread.sleep(10);
        }
        // The newest dialog is still the one from before, so this record showed no prompt and
        // opened no store.
        assertSame(second, ShadowDialog.getLatestDialog());
        assertNull(nextStarted(activity));
    }
}
