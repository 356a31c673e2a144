/*
 * Dispatches lifecycle events to IPL20AppOpenManager. ON_ANY dispatches are ignored, and only
 * ON_START calls its onStart, returning right after.
 */
package com.lanbetor.iplt20livescore.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class IPL20AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final IPL20AppOpenManager mReceiver;

    IPL20AppOpenManager_LifecycleAdapter(IPL20AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call always runs. With a logger, it runs only when approveCall
            // returns true.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                this.mReceiver.onStart();
                return;
            }
        }

    }
}
