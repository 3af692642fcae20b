/*
 * Keeps the chat feed of the current room: a list of RoomMessage entries capped at 500. Bus events
 * (common, PK, queue and accepted chat messages) and receiveMessage feed it, and each added entry
 * is announced with RoomTalkEvent.OnRoomShowTalkMessage. On the first dispatchIMMessage after a
 * reset, the list is cleared and seeded with a localized system notice; dispatchRefresh clears it
 * and re-arms that seeding. Outgoing chat goes through ConnectManager, and the server's
 * errno/errmsg reply becomes either an auth-needed event or a common message event. Call-box
 * attachments that arrive close together with matching prize details are dropped as duplicates.
 */
package com.jaldavia.service.impl.room.basicmgr;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jaldavia.core.im.IMCallBack;
import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.info.RoomIMInfo;
import com.jaldavia.service.api.room.manager.ITalkCtrl;
import com.jaldavia.service.impl.ServiceConstant;
import com.jaldavia.service.impl.connect.ConnectManager;
import com.galrano.JniUtils;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Json;
import com.dalvenix.core.util.WorkerHandler;
import com.pelridor.xchat_core.im.custom.bean.CallBoxAttachment;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.im.prize.PrizeData;
import com.pelridor.xchat_core.praise.PraiseEvent;
import com.pelridor.xchat_core.room.talk.RoomTalkEvent;
import com.pelridor.xchat_framework.util.util.SpUtils;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;

public class TalkCtrl extends BaseCtrl implements ITalkCtrl {

    /**
     * A CopyOnWriteArrayList lets getMessages hand out the live list for iteration while event
     * handlers append and trim it: each iteration walks a snapshot, with no locking.
     */
    private final List<RoomMessage> messages = new CopyOnWriteArrayList<>();
    /**
     * Attachment of the last message seen by addMessage, kept only so isDuplicateCallBox can
     * compare the next call box against it.
     */
    private IMCustomAttachment lastAttachment;
    /**
     * Set once the default notice has been seeded for the current room and cleared by reset, so
     * seeding happens once per room entry.
     */
    private boolean enteredRoom;

    public TalkCtrl() {
        // The object registers itself with CoreUtils in its constructor, and the @Subscribe
        // handlers below depend on that registration.
        CoreUtils.register(this);
    }

    private void addDefaultMessage() {
        // Clearing first drops anything received before entry, so the notice is always the first
        // entry of a new room's feed.
        messages.clear();
        messages.add(0, createSystemNotice());
        CoreUtils.send(new RoomTalkEvent.OnAddDefaultMessageFinish());
    }


    /**
     * callBox去重
     */
    private boolean isDuplicateCallBox(RoomMessage roomMessage, IMCustomAttachment customAttachment) {
        // Both the previous and the new attachment must be call boxes; otherwise the check falls
        // through, records the new attachment and reports no duplicate.
        if (lastAttachment instanceof CallBoxAttachment && customAttachment instanceof CallBoxAttachment) {
            Long lastTime = this.lastAttachment.getTime();
            Long currentTime = customAttachment.getTime();
            PrizeData prizeDataLast = ((CallBoxAttachment) lastAttachment).getPrizeData();
            PrizeData prizeDataCurrent = ((CallBoxAttachment) customAttachment).getPrizeData();
            // Example: with the same gift name, nick and count, times 1000 and 1400 give a gap of
            // 400, below 500, so the message counts as a duplicate; a gap of 500 or more keeps it.
            if (prizeDataLast.getGiftName().equals(prizeDataCurrent.getGiftName())
                    && prizeDataLast.getNick().equals(prizeDataCurrent.getNick())
                    && prizeDataLast.getCount() == prizeDataCurrent.getCount()
                    && currentTime - lastTime < 500) {
                // lastAttachment advances on both paths, so in a run of repeats each one is
                // compared with its immediate predecessor, not with the last message kept.
                this.lastAttachment = roomMessage.getAttachment();
                return true;
            }
        }
        this.lastAttachment = roomMessage.getAttachment();
        return false;
    }

    /**
     * Create a system notice message.
     */
    private RoomMessage createSystemNotice() {
        // The stored preference defaults to "sys", meaning "follow the device".
        String language = (String) SpUtils.get(ServiceConstant.getContext(), "language", "sys");
        if ("sys".equals(language) || language.isEmpty()) {
            // as the splash stores it: a Chinese phone gets simplified Chinese
            language = "zh".equals(Locale.getDefault().getLanguage()) ? "zh-rCN" : Locale.getDefault().getLanguage();
        }
        String sysNotice = "";
        if (language.equals("zh-rCN")) {
            sysNotice = "系统通知：HIGO官方倡导绿色平台,对房间语音、公屏文字、头像图片等信息进行在线巡查。" +
                    "Higo严禁传播色情、低俗、淫秽、暴力等不良信息。如巡查发现房间传播任何违法、违规行为都将进行封停帐号等处罚措施。" +
                    "请所有用户遵守好法律法规，保证平台内容绿色健康，请自觉维护好良好向上的网络环境。";
        } else if (language.equals("zh")) {
            sysNotice = "系統通知：HIGO官方倡導綠色平台,對房間語音、公屏文字、頭像圖片等信息進行在線巡查。 " +
                    "Higo嚴禁傳播色情、低俗、淫穢、暴力等不良信息。如巡查發現房間傳播任何違法、違規行為都將進行封停帳號等處罰措施。" +
                    "請所有用戶遵守好法律法規，保證平台內容綠色健康，請自覺維護好良好向上的網絡環境。";
        }else if (language.equals("en")){
            sysNotice = "System notification: HIGO advocates a green platform to conduct online inspections of room voice, public screen text, avatar pictures and other information." +
                    " Higo strictly prohibits the dissemination of pornographic, vulgar, obscene, and violent information. If the inspection finds any violations of laws " +
                    "or regulations spreading in the room, penalties such as account closure will be imposed. All users are requested to abide by laws and regulations to " +
                    "ensure that the platform content is green and healthy, and please consciously maintain a good and up-to-date network environment";
        }else {
            sysNotice = "系統通知：HIGO官方倡導綠色平臺,對房間語音、公屏文字、頭像圖片等信息進行在線巡查。鈴鐺嚴禁傳播色情、低俗、淫穢、暴力等不良信息。" +
                    "如巡查發現房間傳播任何違法、違規行為都將進行封停帳號等處罰措施。請所有用戶遵守好法律法規，保證平臺內容綠色健康，請自覺維護好良好向上的網絡環境。";
        }
        RoomMessage roomMessage = new RoomMessage();
        // talk type of the default system notice
        roomMessage.setTalkType(9);
        String roomPlayerInfoJsonStr = getRoomSession().getRoomInfo().getPlayInfo();
        // Play info from the room is copied only when non-empty, so the notice otherwise keeps
        // RoomMessage's own default.
        if (!TextUtils.isEmpty(roomPlayerInfoJsonStr)) {
            roomMessage.setPlayInfo(roomPlayerInfoJsonStr);
        }
        roomMessage.setContent(sysNotice);
        return roomMessage;
    }

    private void reset() {
        L.info("TalkCtrl", "reset");
        // Clearing the flag makes the next dispatchIMMessage seed a fresh notice.
        enteredRoom = false;
        messages.clear();
    }

    /**
     * 发送消息之后，处理额外的业务
     */
    private void handleSendResult(int errNo, String resultMsg) {
        // These two codes are sent as OnNeedAuth. Every other code, including the one in a
        // successful sendChat reply, reaches the user as a CommonMessage with the server's text.
        if (errNo == 2507 || errNo == 100409) {
            CoreUtils.send(new RoomEvent.OnNeedAuth(resultMsg));
        } else {
            CoreUtils.send(new BellsCommonEvent.CommonMessage(resultMsg));
        }
    }


    private void addMessage(RoomMessage message) {
        // A duplicate returns before trimming and posts no event, but lastAttachment has already
        // moved forward.
        if (isDuplicateCallBox(message, message.getAttachment())) {
            return;
        }
        // At 500 entries the oldest is removed before appending, so the size holds at 500; for
        // example, 500 becomes 499 and then 500 again.
        if (messages.size() >= 500) {
            messages.remove(0);
        }
        messages.add(message);
        CoreUtils.send(new RoomTalkEvent.OnRoomShowTalkMessage(message));
    }


    @Override
    public void dispatchIMMessage(RoomIMInfo roomIMInfo) {
        super.dispatchIMMessage(roomIMInfo);
        L.info("TalkCtrl", "onEnterRoomSuccess");
        // Only the first IM dispatch after a reset seeds the notice; later dispatches leave the
        // feed untouched.
        if (!enteredRoom) {
            enteredRoom = true;
            addDefaultMessage();
        }
    }

    @Override
    public void dispatchRefresh() {
        super.dispatchRefresh();
        L.info("TalkCtrl", "onLeaveRoom");
        // Leaving or refreshing the room empties the feed and re-arms seeding for the next entry.
        reset();
    }

    @Override
    public void setWorkerHandler(WorkerHandler workerHandler) {
        super.setWorkerHandler(workerHandler);
        // The key itself is not written to the log
        JniUtils.getEk(ServiceConstant.getContext());
        L.info("TalkCtrl", "TalkCtrl ek loaded");
    }

    public void sendToServer(final RoomMessage message) {
        // Both outcomes of this send are only logged; the message is not added to the local feed
        // here.
        ConnectManager.getInstance().sendMessage(
                String.valueOf(roomSession.getRoomInfo().getRoomId()),
                message, new IMCallBack() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        L.infoFormat("TalkCtrl", "onError: errorCode = %d, errorMsg = %s",
                                errorCode, errorMsg);
                    }

                    @Override
                    public void onResponse(String data) {
                        L.debugFormat("TalkCtrl", "onSuccess: data: %s", data);
                    }
                });
    }

    @Override
    public void receiveMessage(RoomMessage message) {
        addMessage(message);
    }

    @Override
    public void sendChat(String message) {
        long roomId = roomSession.getRoomInfo().getRoomId();
        L.debugFormat("TalkCtrl", "sendChat message: %s, roomId: %d",
                message, roomId);
        RoomMessage roomMessage = new RoomMessage(String.valueOf(roomId), message);
        // The route is set on the message before sending, so this chat travels under the
        // "sendTextReport" route.
        roomMessage.setRoute("sendTextReport");
        ConnectManager.getInstance().sendChatMessage(String.valueOf(roomId),
                roomMessage, new IMCallBack() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        L.infoFormat("TalkCtrl", "sendChat errorCode: %d, errorMsg: %s",
                                errorCode, errorMsg);
                        // A transport-level error code goes through the same mapping as a server
                        // errno.
                        handleSendResult(errorCode, errorMsg);
                    }

                    @Override
                    public void onResponse(String data) {
                        L.debugFormat("TalkCtrl", "onSuccess data: %s", data);
                        try {
                            // The reply carries a second JSON string under res_data, whose errno
                            // and errmsg pick the event. Any parse failure is only logged, and
                            // then no event is sent.
                            String json = JSON.parseObject(data).getString("res_data");
                            Json json1 = new Json(json);
                            int errno = json1.getInt("errno");
                            String errmsg = json1.getString("errmsg");
                            handleSendResult(errno, errmsg);
                        } catch (Exception e) {
                            L.error("TalkCtrl", "onSuccess: ", e);
                        }
                    }
                });
    }

    @Override
    public List<RoomMessage> getMessages() {
        // The live list is returned, not a copy, so callers see later additions and trims.
        return messages;
    }

    @Subscribe
    public void onAttentionSuccess(PraiseEvent.OnAttentionSuccess event) {
        L.debugFormat("TalkCtrl", "onAttentionSuccess uid: %d", event.getUid());
        event.getUid();
    }

    @Subscribe
    public void onCommonMsg(ConnectEvent.OnCommonMsg onCommonMsg) {
        L.debug("TalkCtrl", "onBeastMsg");
        // The talk type is overwritten before adding, so the feed renders this message under type
        // 1007 whatever it arrived with.
        onCommonMsg.getMessage().setTalkType(1007);
        addMessage(onCommonMsg.getMessage());
    }


    @Subscribe
    public void onPkMsg(ConnectEvent.OnPkMsg onPkmsg) {
        L.info("TalkCtrl", "onPkMsg");
        RoomMessage roomMessage = onPkmsg.getMessage();
        IMCustomAttachment attachment = roomMessage.getAttachment();
        // Only sub-types 1, 2 and 3 enter the feed and are re-broadcast as RoomEvent.OnPkMsg;
        // every other sub-type is ignored.
        switch (attachment.getSecond()) {
            case 1:
            case 2:
            case 3:
                onPkmsg.getMessage().setTalkType(1007);
                addMessage(onPkmsg.getMessage());
                CoreUtils.send(new RoomEvent.OnPkMsg(onPkmsg.getMessage()));
                break;
        }

    }

    @Subscribe
    public void onRoomQueueMsg(ConnectEvent.OnRoomQueueMsg onRoomQueueMsg) {
        RoomMessage message = onRoomQueueMsg.getMessage();
        int second = message.getAttachment().getSecond();
        // Only these four queue sub-types reach the feed; other queue messages are dropped.
        switch (second) {
            case 154:
            case 153:
            case 155:
            case 156:
                addMessage(onRoomQueueMsg.getMessage());
                break;
        }
    }

    @Subscribe
    public void onTalkMessageAccept(RoomTalkEvent.OnChatMessageAccept acceptEvent) {
        RoomMessage roomMessage = acceptEvent.getMessage();
        // A null message is skipped, because addMessage reads its attachment.
        if (roomMessage != null) {
            addMessage(roomMessage);
        }
    }

}
