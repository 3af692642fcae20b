// Stand-in for NIM UIKit ImageLoaderKit (source module not in this tree): keeps the avatar urls of the accounts shown.
package com.netease.nim.uikit;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class ImageLoaderKit {
    private final Map<String, String> avatarCache = new HashMap<>();

    /** Fills the cache with the logged-in account's avatar, as the kit does after login. */
    public void buildImageCache() {
        String account = NimUIKit.getAccount();
        if (account == null) {
            return;
        }
        UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (user != null && user.getAvatar() != null) {
            avatarCache.put(account, user.getAvatar());
        }
    }

    public String getCachedAvatar(String account) {
        return avatarCache.get(account);
    }

    public void clear() {
        avatarCache.clear();
    }
}
