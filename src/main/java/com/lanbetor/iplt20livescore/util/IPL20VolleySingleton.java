/*
 * Lazily creates one holder of a Volley RequestQueue. getInstance is synchronized so concurrent
 * first calls build only one, and later calls ignore their context argument.
 */
package com.lanbetor.iplt20livescore.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class IPL20VolleySingleton {
    RequestQueue mRequestQueue;
    private static IPL20VolleySingleton mInstance;

    private IPL20VolleySingleton(Context context) {
        // The application context is used so the queue does not keep the caller's activity alive.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized IPL20VolleySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new IPL20VolleySingleton(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
