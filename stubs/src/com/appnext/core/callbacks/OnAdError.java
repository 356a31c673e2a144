// Stand-in for the Appnext SDK: only the members this app calls; every load fails (see standin.NoFill).
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
