/*
 * Drives a RecyclerView whose rows are either native ad slots or plain title rows, chosen for each
 * item by IPL20OnLineItem.getType(). getItemViewType hands that type to onCreateViewHolder, which
 * inflates an IPL20AdsHolder or a MyListVH. onBindViewHolder then dispatches on the holder's own
 * type: ad rows are filled by IPL20NativeAdsCombine.build, and title rows get the item's title.
 * Clicks on title rows go to the listener registered with setMyClick.
 */
package com.lanbetor.iplt20livescore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.lanbetor.iplt20livescore.R;
import com.lanbetor.iplt20livescore.adhelper.IPL20AdsHolder;
import com.lanbetor.iplt20livescore.adhelper.IPL20NativeAdsCombine;
import com.lanbetor.iplt20livescore.classs.IPL20Constant;
import com.lanbetor.iplt20livescore.inter.IPL20MyClickInterFace;
import com.lanbetor.iplt20livescore.model.IPL20OnLineItem;
import com.lanbetor.iplt20livescore.myapp.IPL20MyApp;

import java.util.ArrayList;

public class IPL20MyListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
     ArrayList<IPL20OnLineItem> mListOnLine;
     IPL20MyClickInterFace mListener;
     IPL20MyApp myApp;
    RequestManager requestManager;

    /**
     * The context's application context must be an IPL20MyApp, or this cast throws
     * ClassCastException.
     */
    public IPL20MyListAdapter(ArrayList<IPL20OnLineItem> mListOnLine, Context mContext,RequestManager requestManager) {
        this.mListOnLine = mListOnLine;
        this.mContext = mContext;
        this.requestManager=requestManager;
        myApp= (IPL20MyApp) mContext.getApplicationContext();
    }
    public void setMyClick(IPL20MyClickInterFace mListener){
        this.mListener=mListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder =null;
        // Only the two type constants build a holder, so every item's getType must return one of
        // them; any other value leaves holder null.
        switch (viewType){
            case IPL20Constant.AD_TYPE:
                holder=new IPL20AdsHolder(LayoutInflater.from(mContext).inflate(R.layout.ipl20native_ad_layout_item,parent,false));


                break;
            case IPL20Constant.DATA_TYPE:
                //View Object Initialization
                holder=new MyListVH(LayoutInflater.from(mContext).inflate(R.layout.ipl20item_row_list,parent,false));

                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()){
            case IPL20Constant.AD_TYPE:
                // The ad is built again on every bind, including when a recycled ad holder is
                // reused. The last argument is a label that carries the holder's current adapter
                // position.
                IPL20NativeAdsCombine.build(mContext, LayoutInflater.from(mContext), ((IPL20AdsHolder) holder).nativeAdContainer, "RcvProductContainerAdapter At :: " + holder.getAdapterPosition());


                break;
            case IPL20Constant.DATA_TYPE:
                bindData(position,holder);
                break;

        }





    }


    private void bindData(int position, RecyclerView.ViewHolder holder) {
        // The position indexes straight into the list, so the list must hold the same items the
        // adapter was last notified about.
        IPL20OnLineItem onLineModel=mListOnLine.get(position);
        ((MyListVH)holder).mTvName.setText(onLineModel.getTitle());

    }

    @Override
    public int getItemCount() {
        return  mListOnLine.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mListOnLine.get(position).getType();
    }

    /**
     * This is an inner class, not a static one, so a click reads whatever listener the adapter
     * holds at that moment, even one set after the holder was created.
     */
    public class MyListVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvName;
        MyListVH(@NonNull View itemView) {
            super(itemView);
            mTvName=itemView.findViewById(R.id.tv_row_list_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener!=null){
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was removed
                // before a layout pass, and the listener receives that value unchanged.
                mListener.myClick(v,getAdapterPosition());
            }
        }
    }

}
