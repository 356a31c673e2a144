/*
 * Holds shared constants: two distinct int type codes, a time value, a count, and three separator
 * strings.
 */
package com.lanbetor.iplt20livescore.classs;

public class IPL20Constant {
    public static final int AD_TYPE = 1;
    public static final int DATA_TYPE = 2;
    /**
     * 2 * 60 * 1000 evaluates to 120000.
     */
    public static final long TIME_GAP_IN_AD = 2 * 60 * 1000;
    public static final long COUNT_SHOW_AD = 2;
    public static String AD_CHARACTER_SEPARATOR = "~~";
    public static String URLS_SEPARATOR = "@@";
    public static String URLS_SPLITTOR = "**";

}
