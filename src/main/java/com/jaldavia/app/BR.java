package com.jaldavia.app;

/**
 * Ids of the data binding variables (written by hand in the shape data binding generates):
 * the variables the list adapters bind their items to.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int userInfo = 2;
}
