/*
 * Turns incoming personal IM messages into lottery notices. The constructor registers this object
 * with CoreManager, and the @CoreEvent handler receives IIMMessageCoreClient message batches. For
 * each custom message whose attachment type is 13, the handler sends its LotteryInfo to
 * IActivityCoreClient listeners and then tells ICommonClient listeners to refresh web views.
 */
package com.pelridor.xchat_core.activity;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.common.ICommonClient;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.nim.LotteryAttachment;
import com.pelridor.xchat_core.im.message.IIMMessageCoreClient;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

/**
 * 活动信息
 */
public class ActivityCoreImpl extends AbstractBaseCore implements IActivityCore {

    public ActivityCoreImpl() {
        CoreManager.addClient(this);
    }

    @Override
    public void requestLotteryActivity() {
    }

    @CoreEvent(coreClientClass = IIMMessageCoreClient.class)
    public void onReceivePersonalMessages(List<IMMessage> imMessages) {
        // A null or empty batch is ignored. Every message is checked, so a batch holding two
        // lottery messages fires both notifications twice.
        if (imMessages != null && imMessages.size() > 0) {
            for (IMMessage imMessage : imMessages) {
                if (imMessage.getMsgType() == MsgTypeEnum.custom) {
                    // Assumes every custom attachment is a CustomAttachment; any other type would
                    // throw ClassCastException.
                    CustomAttachment attachment = (CustomAttachment) imMessage.getAttachment();
                    // 13: lottery message type
                    if (attachment.getFirst() == 13) {
                        LotteryAttachment lotteryAttachment = (LotteryAttachment) attachment;
                        notifyClients(IActivityCoreClient.class, IActivityCoreClient.METHOD_ON_RECEIVE_LOTTERY_ACTIVITY, lotteryAttachment.getLotteryInfo());
                        notifyClients(ICommonClient.class, "onRecieveNeedRefreshWebView");
                    }
                }
            }
        }
    }
}
