/*
 * Reads settings from the private preference file "liveness_settings"; each getter opens it
 * through sp() and supplies its own default.
 */
package com.jaldavia.clcc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 活体检测的本地设置（动作序列、难度、输出类型、语音提示、防攻击）
 */
public class SpUtils {

    private static final String FILE = "liveness_settings";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getMotionSequence(Context context) {
        // Gives "" when no sequence has been stored.
        return sp(context).getString("motionSequence", "");
    }

    /**
     * The caller supplies the default for complexity and outType, so each call site decides the
     * fallback.
     */
    public static String getComplexity(Context context, String defValue) {
        return sp(context).getString("complexity", defValue);
    }

    public static String getOutType(Context context, String defValue) {
        return sp(context).getString("outType", defValue);
    }

    public static boolean isSoundNotice(Context context) {
        // soundNotice defaults to true when unset, while isHack below defaults to false.
        return sp(context).getBoolean("soundNotice", true);
    }

    public static boolean isHack(Context context) {
        return sp(context).getBoolean("isHack", false);
    }
}
