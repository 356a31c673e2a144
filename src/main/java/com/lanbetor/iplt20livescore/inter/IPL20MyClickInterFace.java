/*
 * Callback contract that hands an implementer the clicked View and an int position.
 */
package com.lanbetor.iplt20livescore.inter;

import android.view.View;

public interface IPL20MyClickInterFace {
    void myClick(View v, int pos);
}
