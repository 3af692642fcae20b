/*
 * One helper returning the given context's package name.
 */
package com.dalvenix.core.util;

import android.content.Context;

public class Utils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
