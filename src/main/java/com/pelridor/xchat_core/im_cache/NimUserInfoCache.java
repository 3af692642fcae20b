package com.pelridor.xchat_core.im_cache;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 云信用户资料的内存缓存（account -> NimUserInfo）
 */
public class NimUserInfoCache {

    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    private final Map<String, NimUserInfo> account2UserMap = new ConcurrentHashMap<>();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    /**
     * @param notify 是否通知界面资料有变化（这里没有资料变化的观察者）
     */
    public void addOrUpdateUsers(List<? extends NimUserInfo> users, boolean notify) {
        if (users == null) {
            return;
        }
        for (NimUserInfo user : users) {
            if (user != null && user.getAccount() != null) {
                account2UserMap.put(user.getAccount(), user);
            }
        }
    }
}
