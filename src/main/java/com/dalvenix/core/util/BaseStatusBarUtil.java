/*
 * Switches the status bar to dark icons on a light background. It tries the platform API first and
 * then two vendor routes reached by reflection. setStatusBarLightMode picks a route by SDK level
 * and falls through to the next route whenever a helper returns false. Each helper returns false
 * on a null window or when a reflective lookup or call throws, so an unsupported device ends with
 * 0 rather than an exception.
 */
package com.dalvenix.core.util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.dalvenix.core.log.L;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseStatusBarUtil {
    public BaseStatusBarUtil() {
    }

    public static boolean setMiuiDarkMode(Window window, boolean darkmode) {
        if (window != null) {
            Class clazz = window.getClass();

            try {
                // Class.forName throws when this class is absent, which sends control to the
                // catch.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_TRANSPARENT");
                int darkModeFlag = field.getInt(layoutParams);
                int darkModeFlag1 = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                extraFlagField.invoke(window, 0, darkModeFlag1);
            } catch (Exception e) {
                // Only the cause is logged, and it may be null for a failed lookup. A failure here
                // does not stop the second block below.
                L.warnWithThrowable("StatusBarUtil", "msg: %s", e.getCause());
            }
        }

        // Only this block decides the return value: it returns true once setExtraFlags was invoked
        // without throwing, whatever darkmode is.
        if (window != null) {
            Class clazz = window.getClass();

            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                return true;
            } catch (Exception ignored) {
            }
        }

        return false;
    }

    public static boolean setMeizuDarkIcon(Window window, boolean dark) {
        if (window != null) {
            try {
                android.view.WindowManager.LayoutParams e = window.getAttributes();
                // getDeclaredField plus setAccessible can reach fields that are not public. Where
                // either field is missing, NoSuchFieldException sends control to the catch and the
                // method returns false.
                Field darkFlag = android.view.WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = android.view.WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit comes from a static field, hence the null receiver.
                int bit = darkFlag.getInt((Object) null);
                int value = meizuFlags.getInt(e);
                // Example: with bit 0x200 and value 0x1, dark gives 0x201, and clearing from 0x201
                // gives 0x1; other bits stay untouched.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }

                meizuFlags.setInt(e, value);
                // The edited LayoutParams only affect the window once they are set back on it.
                window.setAttributes(e);
                return true;
            } catch (Exception ignored) {
            }
        }

        return false;
    }

    // Returns 3 for the system API, 1 for MIUI, 2 for Meizu, 0 if nothing applied
    public static int setStatusBarLightMode(Activity activity) {
        int result = 0;
        // From API 23 the platform route is always taken, so the vendor helpers run only on older
        // versions.
        if (Build.VERSION.SDK_INT >= 23) {
            // Sets the whole visibility value at once, so flags set earlier on the decor view are
            // replaced. activity must not be null, since getWindow is called without a check.
            activity.getWindow().getDecorView().setSystemUiVisibility(9216);
            result = 3;
        } else if (setMiuiDarkMode(activity.getWindow(), true)) {
            result = 1;
        } else if (setMeizuDarkIcon(activity.getWindow(), true)) {
            result = 2;
        }

        return result;
    }
}
