/*
 * Reads the saved language code, maps the three known codes to English, Simplified or Traditional
 * Chinese, and writes that locale into the context's resource configuration so later resource
 * lookups through it use that language.
 */
package com.jaldavia.mobile_gm.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.pelridor.xchat_framework.util.util.SpUtils;

import java.util.Locale;

/**
 * Applies the app language the user chose (stored under "language": "en", "zh-rCN" or "zh") to a context.
 */
public final class LanuageContextUtils {

    private LanuageContextUtils() {
    }

    public static void applyLanguage(Context context) {
        String language = (String) SpUtils.get(context, "language", "");
        Locale locale;
        if ("en".equals(language)) {
            locale = Locale.ENGLISH;
        } else if ("zh-rCN".equals(language)) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if ("zh".equals(language)) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            // Any unknown or unset value leaves the configuration as it is.
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // setLocale also sets the layout direction from the locale.
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
