/*
 * Links the lobby chat screen to the home service. Outgoing calls go through the home manager, and
 * replies and live messages come back as EventBus events handled on the main thread. Each handler
 * drops the event when no view is attached and otherwise turns the payload into a view call.
 * onSquareMsg and onBroadcastMsg convert incoming attachments and broadcasts into HomeTalkInfo
 * rows, tagging each with a numeric type.
 */
package com.jaldavia.home.square.talk;

import com.jaldavia.home.R;
import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.HomeTalkInfo;
import com.jaldavia.service.api.home.bean.LobbyChatInfo;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_core.Constants;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.custom.bean.BroadcastAttachment;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.PublicChatRoomAttachment;
import com.pelridor.xchat_core.im.custom.bean.message.BroadcastBean;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.BellToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TalkSquarePresenter extends BasePresenter<IHomeTalkView> {
    /**
     * Starts the lobby history request. onLobbyChatInfoSuccess is the handler here that passes
     * such history to the view.
     */
    public void requestHisData() {
        CoreManager.getCore(IHomeService.class)
                .getHomeMgr()
                .requestLobbyChatInfo();
    }

    /**
     * The fragment passes the home room id as targetUid.
     */
    public void sendMsg(long targetUid, String content) {
        CoreManager.getCore(IHomeService.class)
                .getHomeMgr()
                .sendSquareMessage(targetUid, content);
    }

    /**
     * Copies only the sender, receiver, gift and room fields. Content and levels stay unset, and
     * both callers set the type to 2.
     */
    private HomeTalkInfo toHomeTalkInfo(BroadcastBean broadcastBean) {
        HomeTalkInfo homeTalkInfo = new HomeTalkInfo();
        homeTalkInfo.setSendUid(broadcastBean.getSendUid());
        homeTalkInfo.setSendAvatar(broadcastBean.getSendAvatar());
        homeTalkInfo.setSendNick(broadcastBean.getSendNick());
        homeTalkInfo.setSendGender(broadcastBean.getSendGender());
        homeTalkInfo.setReceiveUid(broadcastBean.getReceiveUid());
        homeTalkInfo.setReceiveAvatar(broadcastBean.getReceiveAvatar());
        homeTalkInfo.setReceiveGender(broadcastBean.getReceiveGender());
        homeTalkInfo.setReceiveNick(broadcastBean.getReceiveNick());
        homeTalkInfo.setGiftName(broadcastBean.getGiftName());
        homeTalkInfo.setGiftNumber(broadcastBean.getGiftNumber());
        homeTalkInfo.setGiftUrl(broadcastBean.getGiftUrl());
        homeTalkInfo.setRoomUid(broadcastBean.getRoomUid());
        return homeTalkInfo;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLobbyChatInfoSuccess(HomeEvent.OnLobbyChatInfoSuccess ev) {
        // Events that arrive while no view is attached are dropped rather than queued. Every
        // handler below does the same.
        if (getView() == null) {
            return;
        }
        getView().showLobbyChat(ev.getChatInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSquareTimeChange(HomeEvent.OnSquareTimeChange ev) {
        if (getView() == null) {
            return;
        }
        getView().showSendCooldown(ev.getSquareTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSquareMsg(ConnectEvent.OnSquareMsg ev) {
        if (getView() == null) {
            return;
        }
        IMCustomAttachment attachment = ev.getMessage().getAttachment();
        if (attachment.getSecond() == 4
                || attachment.getSecond() == 3) {
            if (attachment instanceof PublicChatRoomAttachment) {
                PublicChatRoomAttachment chatRoomAttachment = (PublicChatRoomAttachment) attachment;

                HomeTalkInfo homeTalkInfo = new HomeTalkInfo();
                // Type 3 marks the current user's own message and type 1 everyone else's.
                // showHomeTalk compares sendUid the same way to decide on scrolling.
                if (chatRoomAttachment.getUid() == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
                    homeTalkInfo.setType(3);
                } else {
                    homeTalkInfo.setType(1);
                }
                homeTalkInfo.setSendUid(chatRoomAttachment.getUid());
                homeTalkInfo.setSendNick(chatRoomAttachment.getNick());
                homeTalkInfo.setSendAvatar(chatRoomAttachment.getAvatar());
                homeTalkInfo.setContent(chatRoomAttachment.getContent());
                homeTalkInfo.setWealthLevel(chatRoomAttachment.getExperLevel());
                homeTalkInfo.setCharmLevel(chatRoomAttachment.getCharmLevel());
                homeTalkInfo.setRoomUid(chatRoomAttachment.getRoomUid());

                // Value 3 also replaces the headline banner, built from the same attachment plus
                // its price, before the row is added. The sender gets a success toast when the
                // sender is the current user.
                if (attachment.getSecond() == 3) {
                    LobbyChatInfo.SquareTopBean squareTopBean = new LobbyChatInfo.SquareTopBean();
                    squareTopBean.setUid(chatRoomAttachment.getUid());
                    squareTopBean.setNick(chatRoomAttachment.getNick());
                    squareTopBean.setAvatar(chatRoomAttachment.getAvatar());
                    squareTopBean.setContent(chatRoomAttachment.getContent());
                    squareTopBean.setWealthLevel(chatRoomAttachment.getExperLevel());
                    squareTopBean.setCharmLevel(chatRoomAttachment.getCharmLevel());
                    squareTopBean.setPrice(chatRoomAttachment.getPrice());
                    getView().showSquareTop(squareTopBean);
                    if (chatRoomAttachment.getUid() == CoreManager.getCore(IAuthCore.class)
                            .getCurrentUid()) {
                        BellToast.show(BasicConfig.INSTANCE.getAppContext()
                                .getString(R.string.send_successfully));
                    }

                }
                getView().showHomeTalk(homeTalkInfo);
            }
        } else if (attachment.getSecond() == 1
                || attachment.getSecond() == 2) {
            // 广播消息
            if (attachment instanceof BroadcastAttachment) {
                BroadcastAttachment broadcastAttachment = (BroadcastAttachment) attachment;
                BroadcastBean broadcastBean = broadcastAttachment.getBean();
                // Gift rows are added only while BELL_SQUARE_SEND_GIFT_LIMIT differs from 1.
                // onBroadcastMsg applies the same check.
                if (Constants.BELL_SQUARE_SEND_GIFT_LIMIT != 1) {
                    HomeTalkInfo homeTalkInfo = toHomeTalkInfo(broadcastBean);
                    homeTalkInfo.setType(2);
                    getView().showHomeTalk(homeTalkInfo);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastMsg(ConnectEvent.OnBroadcastMsg ev) {
        if (getView() == null) {
            return;
        }
        BroadcastBean bean = ev.getMessage().getBroadcastBean();

        if (Constants.BELL_SQUARE_SEND_GIFT_LIMIT != 1) {
            HomeTalkInfo homeTalkInfo = toHomeTalkInfo(bean);
            homeTalkInfo.setType(2);
            getView().showHomeTalk(homeTalkInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSquareTopPrice(HomeEvent.OnGetSquareTopPrice ev) {
        if (getView() == null) {
            return;
        }
        getView().showSendDialog(ev.getTopPrice());
    }

    /**
     * The fragment calls this on a tap of the banner area. When onGetSquareTopPrice receives the
     * price, it opens the dialog.
     */
    public void getTextHeadlinesPrice() {
        CoreManager.getCore(IHomeService.class)
                .getHomeMgr()
                .requestHeadlinesPrice();
    }
}
