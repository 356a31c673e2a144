// Stand-in for the Unity Ads SDK: only the members this app calls; it never becomes initialized and every load fails (see standin.NoFill).
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED }

    public enum UnityAdsShowError { NOT_INITIALIZED }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private UnityAds() {
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    /** The service is out of reach: each listener hears that initialization failed. */
    public static void initialize(Context context, String gameId) {
        standin.NoFill.post("Unity initialize " + gameId, () -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "Unity Ads is not reachable");
            }
        });
    }

    public static boolean isInitialized() {
        return false;
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        standin.NoFill.post("Unity show " + placementId, () ->
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "Unity Ads is not initialized"));
    }
}
