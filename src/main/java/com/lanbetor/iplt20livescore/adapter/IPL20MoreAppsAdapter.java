/*
 * Shows one row per IPL20DataModelMoreApps entry, with the entry's image loaded through Glide and
 * its name below it. The adapter keeps the caller's list itself, not a copy, so the count, the
 * items and the rows all follow that list.
 */
package com.lanbetor.iplt20livescore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanbetor.iplt20livescore.R;
import com.lanbetor.iplt20livescore.model.IPL20DataModelMoreApps;

import java.util.ArrayList;

//this is list view adapter class. This extending with BaseAdapter class
public class IPL20MoreAppsAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<IPL20DataModelMoreApps> arrayList;


    public IPL20MoreAppsAdapter(Context mContext, ArrayList<IPL20DataModelMoreApps> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;

    }


    @Override
    public int getCount() {
        //returning total data
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        //returning specific data from arraylist
        return arrayList.get(position);
    }

    /**
     * The id is just the position, so ids shift whenever entries are inserted or removed ahead of
     * a row.
     */
    @Override
    public long getItemId(int position) {
        //specific data position for specific usage
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A row is inflated only when there is no recycled one. A reused convertView keeps its
        // layout, and both child views are looked up again and overwritten below, so no content
        // from the earlier row survives.
        if (convertView == null) {
            //define view to template adapter class
            convertView = layoutInflater.inflate(R.layout.ipl20activity_moreapps_design, parent, false);

        }
        ImageView img = convertView.findViewById(R.id.imageView5);

        TextView textView = convertView.findViewById(R.id.textView5);

        IPL20DataModelMoreApps ipl20DataModelMoreApps = arrayList.get(position);
        Glide.with(mContext).load(ipl20DataModelMoreApps.getImage()).into(img);
        textView.setText(ipl20DataModelMoreApps.getName());
        return convertView;
    }
}
