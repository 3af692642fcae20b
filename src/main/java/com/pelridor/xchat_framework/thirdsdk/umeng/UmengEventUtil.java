/*
 * Sends a home banner click event to Umeng analytics through one shared instance, with the banner
 * id and list position as string attributes.
 */
package com.pelridor.xchat_framework.thirdsdk.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟事件上报
 */
public class UmengEventUtil {

    private static final String EVENT_HOME_BANNER = "home_banner_click";

    private static final UmengEventUtil instance = new UmengEventUtil();

    public static UmengEventUtil getInstance() {
        return instance;
    }

    public void reportHomeBanner(Context context, Object bannerId, int position) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf turns a null bannerId into the text "null" instead of failing, so such
        // clicks are still reported.
        map.put("bannerId", String.valueOf(bannerId));
        map.put("position", String.valueOf(position));
        MobclickAgent.onEvent(context, EVENT_HOME_BANNER, map);
    }
}
