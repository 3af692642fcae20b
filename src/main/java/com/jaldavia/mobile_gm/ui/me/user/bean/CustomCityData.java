/*
 * Holds a display name, which toString returns, and a list of nested entries of the same type.
 */
package com.jaldavia.mobile_gm.ui.me.user.bean;

import java.util.ArrayList;

public class CustomCityData {

    private ArrayList<CustomCityData> cityList = new ArrayList<>();
    private String displayName;

    @Override
    public String toString() {
        return displayName;
    }
}
