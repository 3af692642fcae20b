package com.pelridor.xchat_core.im.message;

import com.dalvenix.core.CoreUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

import java.util.List;

/**
 * 私聊未读数，来自云信的最近会话
 */
public class IMMessageCoreImpl extends AbstractBaseCore implements IIMMessageCore {

    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            notifyClients(IIMMessageCoreClient.class, "onReceivePersonalMessages", messages);
        }
    };

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changed) {
            CoreUtils.send(new ImMessageEvent.OnImMsgCountChange());
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage(receiveObserver, true);
        observe.observeRecentContact(recentObserver, true);
    }

    @Override
    public int queryUnreadMsg() {
        List<RecentContact> contacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        int count = 0;
        if (contacts != null) {
            for (RecentContact contact : contacts) {
                count += contact.getUnreadCount();
            }
        }
        return count;
    }

    @Override
    public void clearAllUnreadMsg() {
        MsgService msgService = NIMClient.getService(MsgService.class);
        List<RecentContact> contacts = msgService.queryRecentContactsBlock();
        if (contacts != null) {
            for (RecentContact contact : contacts) {
                if (contact.getUnreadCount() > 0) {
                    msgService.clearUnreadCount(contact.getContactId(), contact.getSessionType());
                }
            }
        }
    }
}
