/*
 * Keeps the room's chat panel in step with the room's message list and talk filter. onCreate,
 * joinRoomSuccess and the default-message event all lead to showEnterRoomMessage, which pushes the
 * filtered list to the view once and refreshes room info each time it gets past its checks.
 * Filter-change events refilter the whole list, while each new-message event appends one message
 * if it passes the current filter. The filter lives in the room session's TalkInfo, which the view
 * writes through getTalkInfo, so both sides read the same value. EventBus handlers run on the main
 * thread, and every view call is skipped while no view is attached.
 */
package com.jaldavia.room.talk;

import com.jaldavia.room.RoomAction;
import com.jaldavia.room.RoomBasePresenter;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.info.TalkInfo;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.praise.PraiseEvent;
import com.pelridor.xchat_core.room.talk.RoomTalkEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天窗口相关
 */
public class RoomTalkPresenter extends RoomBasePresenter<IRoomTalkView> {
    private final String TAG = "RoomTalkPresenter";
    /**
     * Set once the first non-empty message list has been pushed after entering; nothing here
     * resets it, so later calls only refresh room info.
     */
    private boolean mIsShowEnterMessage;

    @Override
    public void onCreate() {
        super.onCreate();
        // Tried here and again on join success and on the default-message event, since the room
        // may not be entered yet, or the list may be empty, when the presenter is created.
        showEnterRoomMessage();
    }

    /**
     * 过滤显示的消息列表
     */
    private void filterTalkMessages(int talkType){
        if (getView() == null) {
            return;
        }

        List<RoomMessage> messages;
        // Type 2 keeps message types 2, 9 and 1005; type 1 keeps 1011, 1003 and 9; any other
        // value, such as 0, hands over whatever getMessages returns, unfiltered. The filtered
        // cases build a new list.
        if(talkType == 2){
            // 聊天
            List<RoomMessage> roomMessages = getTalkMessage();
            messages = new ArrayList<>();
            for (int i = 0, len = roomMessages.size(); i < len; i++) {
                if(roomMessages.get(i).getRoomTalkType() == 2
                        || roomMessages.get(i).getRoomTalkType() == 9
                        || roomMessages.get(i).getRoomTalkType() == 1005) {
                    messages.add(roomMessages.get(i));
                }
            }
        }else if(talkType == 1){
            // 礼物
            List<RoomMessage> roomMessages = getTalkMessage();
            messages = new ArrayList<>();
            for (int i = 0, len = roomMessages.size(); i < len; i++) {
                if(roomMessages.get(i).getRoomTalkType() == 1011 || roomMessages.get(i).getRoomTalkType() == 1003 || roomMessages.get(i).getRoomTalkType() == 9){
                    messages.add(roomMessages.get(i));
                }
            }
        }else{
            messages = getTalkMessage();
        }
        getView().showTalkMessages(messages);
    }

    private void refreshRoomInfo() {
        if (getView() == null) {
            return;
        }

        getView().updateRoomInfo(mRoomSession.getRoomInfo());
    }

    /**
     * 展示进入房间等信息
     */
    private synchronized void showEnterRoomMessage() {
        L.info(TAG, "showEnterRoomMessage");
        if (getView() == null) {
            return;
        }

        // Until the session reports the room as entered, neither messages nor room info reach the
        // view.
        if (!mRoomSession.getEnterInfo().isEnterRoom()) {
            return;
        }

        // 进入房间只插入一次
        if (!mIsShowEnterMessage) {
            List<RoomMessage> messages = getTalkMessage();
            // The flag is set only when messages exist, so an empty or null list leaves the next
            // call free to try again.
            if (messages != null && messages.size() > 0) {
                mIsShowEnterMessage = true;
                filterTalkMessages(mRoomSession.getTalkInfo().getTalkType());
            }
        }

        // 刷新房间信息
        refreshRoomInfo();
    }

    /**
     * 获取房间大厅消息列表
     */
    public List<RoomMessage> getTalkMessage() {
        return mRoomBasicMgr.getTalkCtrl().getMessages();
    }

    @Override
    public void joinRoomSuccess() {
        showEnterRoomMessage();
    }

    /** talk view相关的事件通知 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomTalkTypeChange(RoomAction.OnRoomTalkTypeChange event) {
        L.info(TAG, "onRoomTalkTypeChange");

        filterTalkMessages(event.getTalkType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSendMessageFailed(RoomTalkEvent.OnRoomSendMessageFailed event) {
        L.info(TAG, "onRoomSendMessageFailed");

        Throwable exception = event.getException();
        if (exception != null) {
            L.error(TAG, "onRoomSendMessageFailed exception: ", exception);
        }
    }

    /** 添加默认消息后，显示消息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDefaultMessage(RoomTalkEvent.OnAddDefaultMessageFinish event) {
        L.info(TAG, "onShowDefaultMessage");

        showEnterRoomMessage();
    }

    /** 收到一条聊天消息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTalkMessage(RoomTalkEvent.OnRoomShowTalkMessage event) {
        L.info(TAG, "onShowTalkMessage");

        if (getView() == null) {
            return;
        }

        // Live messages are matched against these sets: gift mode shows only types 1003 and 1011,
        // chat mode only 2 and 1005, and any other mode shows every message.
        if(mRoomSession.getTalkInfo().getTalkType() == 1) {
            // 礼物
            if(event.getRoomTalkMessage().getRoomTalkType() == 1003 || event.getRoomTalkMessage().getRoomTalkType() == 1011) {
                getView().showMessage(event.getRoomTalkMessage());
            }
        }else if(mRoomSession.getTalkInfo().getTalkType() == 2) {
            // 聊天
            if (event.getRoomTalkMessage().getRoomTalkType() == 2 || event.getRoomTalkMessage().getRoomTalkType() == 1005) {
                getView().showMessage(event.getRoomTalkMessage());
            }
        }else {
            getView().showMessage(event.getRoomTalkMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateShareItem(RoomEvent.OnUpdateShareItem event) {
        if (getView() == null) {
            return;
        }

        List<RoomMessage> messages = getTalkMessage();
        if (messages == null || messages.size() <= 0) {
            return;
        }

        // Only the first message whose attachment has second value 17 is switched to 20, with one
        // adapter redraw for it; messages without an attachment are skipped.
        for (int i = 0, size = messages.size(); i < size; i++) {
            RoomMessage message = messages.get(i);
            IMCustomAttachment attachment = message.getAttachment();
            if (attachment == null) {
                continue;
            }

            if (attachment.getSecond() == 17) {
                attachment.setSecond(20);

                getView().notifyDataChanged();
                break;
            }
        }
    }

    @Override
    public void onRoomJoinSuccess(RoomEvent.OnEnterRoomSuccess event) {
        // The base class handles the event first, then room info is pushed to the view.
        super.onRoomJoinSuccess(event);

        refreshRoomInfo();
    }

    /** 关注成功 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionSuccess(PraiseEvent.OnAttentionSuccess event) {
        if (getView() == null) {
            return;
        }
    }

    /**
     * 获取当前聊天信息
     *
     * @return TalkInfo
     */
    public TalkInfo getTalkInfo() {
        // Returns the session's TalkInfo; RoomTalkView sets the talk type on it directly, and
        // onShowTalkMessage reads that type.
        return mRoomSession.getTalkInfo();
    }
}
