/*
 * Static shortcuts that pass a context and an account or team id straight to NimUIKit, which opens
 * a one-to-one or a team chat screen.
 */
package com.jaldavia.mobile_gm.utils;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;

/**
 * Opens IM chats.
 */
public final class SessionHelper {

    private SessionHelper() {
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startTeamSession(Context context, String teamId) {
        NimUIKit.startTeamSession(context, teamId);
    }
}
