package com.jaldavia.home;

public class HomeConstants {
    public static String source;
    public static void setSource(String source1, String source2) {
        HomeConstants.source = source1;
    }
}
