package com.pelridor.xchat_core.im.friend;

import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_core.friend.FriendEvent;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

import java.util.List;

/**
 * 云信好友与黑名单
 */
public class IMFriendCoreImpl extends AbstractBaseCore implements IIMFriendCore {

    private final Observer<FriendChangedNotify> friendChangedObserver = new Observer<FriendChangedNotify>() {
        @Override
        public void onEvent(FriendChangedNotify notify) {
            notifyClients(IIMFriendCoreClient.class, "onFriendListUpdate", getMyFriends());
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(friendChangedObserver, true);
    }

    @Override
    public List<NimUserInfo> getMyFriends() {
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        return NIMClient.getService(UserService.class).getUserInfoList(accounts);
    }

    @Override
    public boolean isMyFriend(String account) {
        return NIMClient.getService(FriendService.class).isMyFriend(account);
    }

    @Override
    public List<NimUserInfo> getBlackList() {
        List<String> accounts = NIMClient.getService(FriendService.class).getBlackList();
        return NIMClient.getService(UserService.class).getUserInfoList(accounts);
    }

    @Override
    public boolean isUserInBlackList(String account) {
        return NIMClient.getService(FriendService.class).isInBlackList(account);
    }

    @Override
    public void addToBlackList(String account) {
        NIMClient.getService(FriendService.class).addToBlackList(account).setCallback(new BlackCallback(true, account));
    }

    @Override
    public void removeFromBlackList(String account) {
        NIMClient.getService(FriendService.class).removeFromBlackList(account).setCallback(new BlackCallback(false, account));
    }

    private static class BlackCallback implements RequestCallback<Void> {
        private final boolean add;
        private final String account;

        BlackCallback(boolean add, String account) {
            this.add = add;
            this.account = account;
        }

        @Override
        public void onSuccess(Void result) {
            CoreUtils.send(new FriendEvent.OnDoBlackSuccess(add, account));
        }

        @Override
        public void onFailed(int code) {
            L.warn("IMFriendCoreImpl", "black list change failed: " + code);
        }

        @Override
        public void onException(Throwable exception) {
            L.warn("IMFriendCoreImpl", "black list change failed: " + exception);
        }
    }
}
