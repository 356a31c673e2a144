// Stand-in for the StartApp SDK: only the members this app calls; every load fails (see standin.NoFill).
package com.startapp.sdk.adsbase;

public abstract class Ad {
    protected String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Records the failure and reports it to the listener on the main looper. */
    protected void failLoad(String request, com.startapp.sdk.adsbase.adlisteners.AdEventListener listener) {
        standin.NoFill.post("StartApp " + request, () -> {
            errorMessage = "No fill";
            listener.onFailedToReceiveAd(this);
        });
    }
}
