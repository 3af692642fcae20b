/*
 * Opens user screens from any Context: the profile through UserInfoActivity.start, and the info
 * editor and photo editor through explicit intents that carry the uid as the "userId" extra.
 */
package com.jaldavia.mobile_gm.utils;

import android.content.Context;
import android.content.Intent;

import com.jaldavia.mobile_gm.ui.me.user.activity.UserInfoModifyActivity;
import com.jaldavia.mobile_gm.ui.me.user.activity.UserModifyPhotosActivity;
import com.jaldavia.user.main.UserInfoActivity;

/**
 * Opens the user screens.
 */
public final class UIHelper {

    private UIHelper() {
    }

    public static void openUserPage(Context context, long uid) {
        UserInfoActivity.start(context, uid);
    }

    public static void openEditUserInfo(Context context, long uid) {
        Intent intent = new Intent(context, UserInfoModifyActivity.class);
        intent.putExtra("userId", uid);
        context.startActivity(intent);
    }

    public static void openUserPhotos(Context context, long uid) {
        Intent intent = new Intent(context, UserModifyPhotosActivity.class);
        intent.putExtra("userId", uid);
        context.startActivity(intent);
    }

    /**
     * Adding a photo opens the same photo screen as openUserPhotos; no extra mode is passed.
     */
    public static void openAddPhoto(Context context, long uid) {
        openUserPhotos(context, uid);
    }
}
