/*
 * Tests the entry list screen built from the splash entries: its title, one row per entry with an
 * ad row at position 1, the confirmation dialog in front of the web row, and the stream list
 * opened by other rows. Each test opens the list with the splash flow's extras and idles 100 ms so
 * the rows are bound.
 */
package com.lanbetor.iplt20livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetor.iplt20livescore.activity.IPL20ListDetailActivity;
import com.lanbetor.iplt20livescore.activity.IPL20MakkaList;
import com.lanbetor.iplt20livescore.model.IPL20OnLineItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class IPL20MakkaListTest extends IPL20TestBase {

    private IPL20MakkaList openList() throws InterruptedException {
        IPL20MakkaList list = start(IPL20MakkaList.class, new Intent().putExtras(startFromSplash()));
        idleFor(100);
        return list;
    }

    @Test
    public void showsTheTitleAndOneRowPerEntryWithAnAdRowAfterTheFirst() throws Exception {
        IPL20MakkaList list = openList();
        assertEquals(list.getString(R.string.makkah_list), ((TextView) list.findViewById(R.id.tv_comm_tb)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Four entries, one of them the ad row, give four positions with view type 1 at position
        // 1.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(1, rows.getAdapter().getItemViewType(1));
        assertEquals("Live Matches", ((TextView) row(rows, 0)).getText().toString());
        assertEquals("Official Site", ((TextView) row(rows, 3)).getText().toString());
    }

    @Test
    public void webRowAsksFirstThenYesOpensItsUrlAndNoStays() throws Exception {
        IPL20MakkaList list = openList();
        RecyclerView rows = list.findViewById(R.id.rv_list);

        // Row 3 is the entry with status web, which asks before leaving the app.
        row(rows, 3).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure?", dialogTitle(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click be handled; the Yes path ends in ACTION_VIEW on the
        // entry's url.
        idleFor(100);
        Intent web = nextStarted(list);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://localhost:8765/page.html", web.getDataString());

        row(rows, 3).performClick();
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(100);
        assertFalse(confirm.isShowing());
        // No only dismisses: the dialog closes and no activity starts.
        assertNull(nextStarted(list));
    }

    @Test
    public void otherRowsOpenTheStreamListWithTheirItem() throws Exception {
        IPL20MakkaList list = openList();
        // Row 2 is the offline Highlights entry, handed over whole as a Parcelable.
        row(list.findViewById(R.id.rv_list), 2).performClick();
        Intent streams = nextStarted(list);
        assertEquals(IPL20ListDetailActivity.class.getName(), streams.getComponent().getClassName());
        IPL20OnLineItem item = streams.getParcelableExtra("single_object");
        assertEquals("Highlights", item.getTitle());
        assertEquals("offline", item.getStatus());
    }

    private static String dialogTitle(AlertDialog dialog) {
        // Reads the title from the view AppCompat's alert layout uses for it.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }
}
