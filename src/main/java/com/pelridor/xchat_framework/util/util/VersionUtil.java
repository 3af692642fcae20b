/*
 * Returns this app's versionCode from the package manager, or 0 if its own package can't be found.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
