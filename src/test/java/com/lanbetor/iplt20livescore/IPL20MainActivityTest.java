/*
 * Checks the three main-screen buttons: the list button must hand over the same "data" entries the
 * screen received, and the other two open more apps and the privacy page.
 */
package com.lanbetor.iplt20livescore;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanbetor.iplt20livescore.activity.IPL20MainActivity;
import com.lanbetor.iplt20livescore.activity.IPL20MakkaList;
import com.lanbetor.iplt20livescore.activity.IPL20MoreApps;
import com.lanbetor.iplt20livescore.activity.IPL20PrivacyPolicy;
import com.lanbetor.iplt20livescore.model.IPL20OnLineItem;

import org.junit.Test;

import java.util.ArrayList;

public class IPL20MainActivityTest extends IPL20TestBase {

    @Test
    public void controlsOpenTheListWithTheDataMoreAppsAndThePrivacyPage() throws Exception {
        Intent fromSplash = startFromSplash();
        IPL20MainActivity main = start(IPL20MainActivity.class, fromSplash);

        // nextStarted is read after each click to get the activity that click started.
        main.findViewById(R.id.btn_main_list).performClick();
        Intent list = nextStarted(main);
        assertEquals(IPL20MakkaList.class.getName(), list.getComponent().getClassName());
        ArrayList<IPL20OnLineItem> handed = list.getParcelableArrayListExtra("data");
        ArrayList<IPL20OnLineItem> received = fromSplash.getParcelableArrayListExtra("data");
        // Entry 3 is compared because it is the web entry with a non-empty url; entry 0's url is
        // empty and would prove little.
        assertEquals(received.size(), handed.size());
        assertEquals(received.get(3).getUrl(), handed.get(3).getUrl());

        main.findViewById(R.id.btn_main_more_apps).performClick();
        assertEquals(IPL20MoreApps.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.btn_main_privacy).performClick();
        assertEquals(IPL20PrivacyPolicy.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
