/*
 * Lets one row travel inside intents as a Parcelable: writeToParcel and the Parcel constructor
 * move its four fields, and CREATOR rebuilds single items or arrays from a parcel.
 */
package com.lanbetor.iplt20livescore.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a list: type 1 is a native ad row, type 2 a title row with its status and URL.
 */
public class IPL20OnLineItem implements Parcelable {
    private int type;
    private String title;
    private String status;
    private String url;

    public IPL20OnLineItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (type, title, status, url); reordering
     * either side alone would swap the strings or misread the int.
     */
    protected IPL20OnLineItem(Parcel in) {
        type = in.readInt();
        title = in.readString();
        status = in.readString();
        url = in.readString();
    }

    /**
     * The framework looks up this public static field named CREATOR when unparcelling, so it must
     * keep that name and type.
     */
    public static final Creator<IPL20OnLineItem> CREATOR = new Creator<IPL20OnLineItem>() {
        @Override
        public IPL20OnLineItem createFromParcel(Parcel in) {
            return new IPL20OnLineItem(in);
        }

        @Override
        public IPL20OnLineItem[] newArray(int size) {
            return new IPL20OnLineItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(status);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no special content flags are reported.
        return 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
