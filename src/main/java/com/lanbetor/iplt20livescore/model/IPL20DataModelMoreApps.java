/*
 * Holds one entry of the more-apps grid as three plain mutable fields, an icon image address, a
 * display name and a package name, with getters and setters that check no value.
 */
package com.lanbetor.iplt20livescore.model;

/**
 * One more-apps entry: icon URL, name and package id.
 */
public class IPL20DataModelMoreApps {
    private String image;
    private String name;
    private String packagename;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }
}
