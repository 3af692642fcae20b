package com.jaldavia.home;

/**
 * Process-wide static values for the home module.
 */
public class HomeConstants {
    // app id of the Chuanglan (CLLC) liveness SDK; the id issued to the app is not part of this source
    public static final String CLLC_APP_ID = "";
    /**
     * Static and mutable: one value shared by the whole process, and the last writer wins.
     */
    public static String source;
    public static void setSource(String source1, String source2) {
        HomeConstants.source = source1;
    }
}
