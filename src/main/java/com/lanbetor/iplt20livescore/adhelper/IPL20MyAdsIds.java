/*
 * Holds the ad unit and app IDs for each network in one process-wide instance. Setters fill it and
 * getters read it back. getInstance creates the instance lazily, and until a setter runs every
 * getter returns null. The myAdsIds field is public, so code can read or replace it directly
 * without going through getInstance.
 */
package com.lanbetor.iplt20livescore.adhelper;

public class IPL20MyAdsIds {

    /**
     * Filled only by getInstance. Being public and non-final, it can also be assigned from
     * outside.
     */
    public static IPL20MyAdsIds myAdsIds;
    //UnityAD
    private String unityAdId;

    //AppOpen
    private String adAppOpen;
    //AppNext
    private String adAppNextBanner;
    /**
     * No field has a default value, and the setters accept any value, including null and empty
     * strings.
     */
    private String adAppNextFull;
    private String adAppNextNative;
    //ADMOB
    private String adMobAppId;
    private String adMobBanner;
    private String adMobInter;
    private String adMobNative;
    //FB
    private String fbBanner;
    private String fbInter;
    private String fbNative;

    //StartApp
    private String startAppId;

    /**
     * Synchronized so that two threads making the first call get the same instance. Every later
     * call also takes the lock.
     */
    public static synchronized IPL20MyAdsIds getInstance() {
        if (myAdsIds == null) {
            myAdsIds = new IPL20MyAdsIds();
        }
        return myAdsIds;
    }

    /**
     * Each getter returns the last value set, or null if its setter was never called.
     */
    public String getUnityAdId() {
        return unityAdId;
    }

    public void setUnityAdId(String unityAdId) {
        this.unityAdId = unityAdId;
    }

    public String getAdAppOpen() {
        return adAppOpen;
    }

    public void setAdAppOpen(String adAppOpen) {
        this.adAppOpen = adAppOpen;
    }

    public String getAdAppNextBanner() {
        return adAppNextBanner;
    }

    public void setAdAppNextBanner(String adAppNextBanner) {
        this.adAppNextBanner = adAppNextBanner;
    }

    public String getAdAppNextFull() {
        return adAppNextFull;
    }

    public void setAdAppNextFull(String adAppNextFull) {
        this.adAppNextFull = adAppNextFull;
    }

    public String getAdAppNextNative() {
        return adAppNextNative;
    }

    public void setAdAppNextNative(String adAppNextNative) {
        this.adAppNextNative = adAppNextNative;
    }

    public String getAdMobAppId() {
        return adMobAppId;
    }

    public void setAdMobAppId(String adMobAppId) {
        this.adMobAppId = adMobAppId;
    }

    public String getAdMobBanner() {
        return adMobBanner;
    }

    public void setAdMobBanner(String adMobBanner) {
        this.adMobBanner = adMobBanner;
    }

    public String getAdMobInter() {
        return adMobInter;
    }

    public void setAdMobInter(String adMobInter) {
        this.adMobInter = adMobInter;
    }

    public String getAdMobNative() {
        return adMobNative;
    }

    public void setAdMobNative(String adMobNative) {
        this.adMobNative = adMobNative;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbInter() {
        return fbInter;
    }

    public void setFbInter(String fbInter) {
        this.fbInter = fbInter;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    /**
     * The StartApp ID is kept apart from the native ad details read in the data binder.
     */
    public String getStartAppId() {
        return startAppId;
    }

    public void setStartAppId(String startAppId) {
        this.startAppId = startAppId;
    }


}
