package com.jaldavia.mobile_gm.utils;

import android.content.Context;

/**
 * Opens the private chat with a user from a profile.
 */
public final class HttpUtil {

    private HttpUtil() {
    }

    /**
     * @param isFriend whether the user is a friend; the chat opens in both cases
     */
    public static void openChat(Context context, boolean isFriend, long uid) {
        SessionHelper.startP2PSession(context, String.valueOf(uid));
    }
}
