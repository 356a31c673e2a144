/*
 * Holds the row view for a native ad and exposes its RelativeLayout with id nativeAdContainer,
 * which both list adapters pass to IPL20NativeAdsCombine.build when they bind an ad row.
 */
package com.lanbetor.iplt20livescore.adhelper;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetor.iplt20livescore.R;

public class IPL20AdsHolder extends RecyclerView.ViewHolder {

    public RelativeLayout nativeAdContainer;

    public IPL20AdsHolder(View itemView) {
        super(itemView);

        nativeAdContainer = itemView.findViewById(R.id.nativeAdContainer);
    }
}
