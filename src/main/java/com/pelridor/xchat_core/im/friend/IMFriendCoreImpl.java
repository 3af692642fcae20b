package com.pelridor.xchat_core.im.friend;

import com.dalvenix.core.CoreUtils;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_core.friend.FriendEvent;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 好友与黑名单。云信的好友服务这里没有，好友列表和黑名单只保存在内存中
 */
public class IMFriendCoreImpl extends AbstractBaseCore implements IIMFriendCore {

    private final List<NimUserInfo> friends = new CopyOnWriteArrayList<>();
    private final Set<String> blackList = new CopyOnWriteArraySet<>();

    @Override
    public List<NimUserInfo> getMyFriends() {
        return new ArrayList<>(friends);
    }

    @Override
    public boolean isMyFriend(String account) {
        for (NimUserInfo friend : friends) {
            if (friend.getAccount() != null && friend.getAccount().equals(account)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isUserInBlackList(String account) {
        return blackList.contains(account);
    }

    @Override
    public void addToBlackList(String account) {
        blackList.add(account);
        CoreUtils.send(new FriendEvent.OnDoBlackSuccess(true, account));
    }

    @Override
    public void removeFromBlackList(String account) {
        blackList.remove(account);
        CoreUtils.send(new FriendEvent.OnDoBlackSuccess(false, account));
    }
}
