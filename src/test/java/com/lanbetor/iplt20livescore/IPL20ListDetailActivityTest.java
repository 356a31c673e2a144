/*
 * Robolectric tests for the stream list opened from one entry: how its records and ad rows are
 * laid out, what refresh does, which rows play in the app and which go to a browser, and how
 * failed or short replies are handled. Each test builds the screen from an entry the splash flow
 * produced and waits for the adapter before checking rows. The served reply files are rewritten
 * with write to change what the next request returns.
 */
package com.lanbetor.iplt20livescore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetor.iplt20livescore.activity.IPL20ListDetailActivity;
import com.lanbetor.iplt20livescore.activity.IPL20MyPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

public class IPL20ListDetailActivityTest extends IPL20TestBase {

    /** Opens the stream list of the given entry, as the entry list does, once its rows are in. */
    private IPL20ListDetailActivity openStreams(int entry) throws InterruptedException {
        // Passes the entry under "single_object", the key the entry list uses when one of its rows
        // is clicked.
        Intent intent = new Intent().putExtra("single_object", entries().get(entry));
        IPL20ListDetailActivity streams = start(IPL20ListDetailActivity.class, intent);
        RecyclerView rows = streams.findViewById(R.id.rv_video_list);
        // The adapter is set only once a reply has been handled, so rows cannot be checked before
        // this wait.
        idleUntil(() -> rows.getAdapter() != null);
        return streams;
    }

    private static int[] types(RecyclerView rows) {
        int[] types = new int[rows.getAdapter().getItemCount()];
        // View type per position: 1 for an ad row, 2 for a record row, matching the
        // IPL20OnLineItem type numbers.
        for (int i = 0; i < types.length; i++) types[i] = rows.getAdapter().getItemViewType(i);
        return types;
    }

    @Test
    public void onlineItemListsRecordsWithAdRowsAndRefreshUpdatesThem() throws Exception {
        IPL20ListDetailActivity streams = openStreams(0);
        RecyclerView rows = streams.findViewById(R.id.rv_video_list);
        assertEquals("Live Matches", ((TextView) streams.findViewById(R.id.tv_comm_tb)).getText().toString());
        View refresh = streams.findViewById(R.id.img_refresh_listDetail);
        View progress = streams.findViewById(R.id.pb_video_list);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        // 12 records, "^" read as "@": an ad row after the first record and after the tenth.
        assertArrayEquals(new int[]{2, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 1, 2, 2}, types(rows));
        assertEquals("Match 10", ((TextView) row(rows, 10)).getText().toString());

        RecyclerView.Adapter<?> adapter = rows.getAdapter();
        // One record, url then title then status split by "**"; with its ad row it makes the 2
        // positions waited for below.
        write("online.json", "{\"data\":[\"http://localhost:8765/a.m3u8**Replay**1\"]}");
        refresh.performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        idleUntil(() -> adapter.getItemCount() == 2);
        // Refresh refills the same adapter rather than setting a new one.
        assertSame(adapter, rows.getAdapter());
        assertEquals(View.GONE, progress.getVisibility());
        // Extra idle time lets work still pending after the refresh finish inside the test.
        idleFor(3000);
    }

    @Test
    public void offlineItemListsRecordsWithoutRefresh() throws Exception {
        IPL20ListDetailActivity streams = openStreams(2);
        RecyclerView rows = streams.findViewById(R.id.rv_video_list);
        // Offline entry: three records with one ad row after the first give types 2, 1, 2, 2.
        assertArrayEquals(new int[]{2, 1, 2, 2}, types(rows));
        assertEquals(View.GONE, streams.findViewById(R.id.img_refresh_listDetail).getVisibility());
        assertEquals("Highlight 2", ((TextView) row(rows, 2)).getText().toString());
    }

    @Test
    public void onlineRowsPlayInTheAppOnlyWithStatusOneAndOthersOpenTheirUrl() throws Exception {
        IPL20ListDetailActivity streams = openStreams(0);
        RecyclerView rows = streams.findViewById(R.id.rv_video_list);

        // Row 0 has status 1 and opens IPL20MyPlayer with is_online true; row 3 has another status
        // and leaves as an ACTION_VIEW intent on its url.
        row(rows, 0).performClick();
        Intent player = nextStarted(streams);
        assertEquals(IPL20MyPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("http://localhost:8765/streams/match1.m3u8", player.getStringExtra("url"));
        assertTrue(player.getBooleanExtra("is_online", false));

        row(rows, 3).performClick();
        Intent browser = nextStarted(streams);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost:8765/streams/match3.m3u8", browser.getDataString());
    }

    @Test
    public void offlineRowOpensThePlayerWhichPlaysItsUrl() throws Exception {
        IPL20ListDetailActivity streams = openStreams(2);
        row(streams.findViewById(R.id.rv_video_list), 3).performClick();
        Intent intent = nextStarted(streams);
        assertFalse(intent.getBooleanExtra("is_online", true));

        // Starts the player with the exact intent the row produced, so the url extra reaches the
        // VideoView unchanged.
        IPL20MyPlayer player = start(IPL20MyPlayer.class, intent);
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.vv_player));
        assertEquals("http://localhost:8765/streams/highlight3.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void failedRepliesHideTheProgressKeepTheRowsAndRefreshCanStillFillTheList() throws Exception {
        Intent intent = new Intent().putExtra("single_object", entries().get(0));
        // An empty data array serves as the failed reply here; the progress bar must still hide.
        write("online.json", "{\"data\":[]}");
        IPL20ListDetailActivity streams = start(IPL20ListDetailActivity.class, intent);
        RecyclerView rows = streams.findViewById(R.id.rv_video_list);
        View progress = streams.findViewById(R.id.pb_video_list);
        idleUntil(() -> progress.getVisibility() == View.GONE);

        View refresh = streams.findViewById(R.id.img_refresh_listDetail);
        write("online.json", "{\"data\":[\"http://localhost:8765/a.m3u8**Replay**1\"]}");
        refresh.performClick();
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        // A record with only two fields; after this refresh the earlier Replay row is still at
        // position 0.
        write("online.json", "{\"data\":[\"http://localhost:8765/b.m3u8**Short\"]}");
        refresh.performClick();
        idleUntil(() -> progress.getVisibility() == View.GONE);
        row(rows, 0).performClick();
        assertEquals("http://localhost:8765/a.m3u8", nextStarted(streams).getStringExtra("url"));
        idleFor(3000);
    }
}
