/*
 * Defines event-bus payload classes for room activity and connection state. Most wrap a single
 * RoomMessage; RoomInfoUpdate wraps Json, OnPlayerExitRoom holds a user id and an online count,
 * and OnLotteryMsg holds a LotteryPushInfo. Every stored value is final, set in the constructor
 * and returned unchanged by its getter. The BaseMsg subclasses add no fields, so only their class
 * marks which kind of room message they carry.
 */
package com.jaldavia.service.api.connect;

import com.jaldavia.service.api.prize.bean.lottery.LotteryPushInfo;
import com.dalvenix.core.util.Json;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;

/**
 * 功能：事件总线用
 */
public class ConnectEvent {

    /**
     * Carries raw Json rather than a RoomMessage, unlike most events here.
     */
    public static class RoomInfoUpdate {
        private final Json data;

        public RoomInfoUpdate(Json data) {
            this.data = data;
        }

        public Json getData() {
            return data;
        }
    }

    //礼物特效
    public static class OnGiftAllMsg {
        /**
         * This class and OnGiftMultiMsg hold the same single RoomMessage as the gift events below,
         * but they do not extend BaseMsg.
         */
        private final RoomMessage message;

        public OnGiftAllMsg(RoomMessage bean) {
            this.message = bean;
        }

        public RoomMessage getMessage() {
            return message;
        }
    }

    //礼物多倍专用礼物特效
    public static class OnGiftMultiMsg {
        private final RoomMessage message;

        public OnGiftMultiMsg(RoomMessage bean) {
            this.message = bean;
        }

        public RoomMessage getMessage() {
            return message;
        }
    }


    /**
     * 房间队列消息
     */
    public static class OnRoomQueueMsg {
        private final RoomMessage message;

        public OnRoomQueueMsg(RoomMessage message) {
            this.message = message;
        }

        public RoomMessage getMessage() {
            return message;
        }
    }

    /**
     * Shared holder for the RoomMessage; the subclasses only forward their constructor argument
     * here and add no behaviour.
     */
    public static class BaseMsg {
        private final RoomMessage message;

        public BaseMsg(RoomMessage message) {
            this.message = message;
        }

        public RoomMessage getMessage() {
            return message;
        }
    }


    public static class OnCommonMsg extends BaseMsg {

        public OnCommonMsg(RoomMessage message) {
            super(message);
        }
    }


    public static class OnPkMsg extends BaseMsg {

        public OnPkMsg(RoomMessage message) {
            super(message);
        }
    }

    /**
     * OnGiftBoxMsg and OnGiftAllBoxMsg share the BaseMsg shape, so the normal and full-screen gift
     * messages differ only by class.
     */
    public static class OnGiftBoxMsg extends BaseMsg {//礼物Msg

        public OnGiftBoxMsg(RoomMessage message) {
            super(message);
        }
    }


    public static class OnGiftAllBoxMsg extends BaseMsg {//礼物Msg使用全屏

        public OnGiftAllBoxMsg(RoomMessage message) {
            super(message);
        }
    }

    public static class OnGiftMagic extends BaseMsg {

        public OnGiftMagic(RoomMessage message) {
            super(message);
        }
    }

    public static class OnWishMsg extends BaseMsg {//许愿消息

        public OnWishMsg(RoomMessage message) {
            super(message);
        }
    }

    public static class OnCallBoxMsg extends BaseMsg {

        public OnCallBoxMsg(RoomMessage message) {
            super(message);
        }
    }

    public static class OnTravelGiftMsg extends BaseMsg {

        public OnTravelGiftMsg(RoomMessage message) {
            super(message);
        }
    }

    public static class OnCountdown extends BaseMsg {//倒计时

        public OnCountdown(RoomMessage message) {
            super(message);
        }
    }

    public static class OnIntimateFriend extends BaseMsg {//亲密度排行

        public OnIntimateFriend(RoomMessage message) {
            super(message);
        }
    }

    public static class OnIntimateBreathe extends BaseMsg {//亲密度排行，颜值特权

        public OnIntimateBreathe(RoomMessage message) {
            super(message);
        }
    }

    public static class OnSquareMsg extends BaseMsg {//广场

        public OnSquareMsg(RoomMessage message) {
            super(message);
        }
    }

    public static class OnBroadcastMsg extends BaseMsg {

        public OnBroadcastMsg(RoomMessage message) {
            super(message);
        }
    }

    public static class OnHomeNewUserMsg extends BaseMsg {

        public OnHomeNewUserMsg(RoomMessage message) {
            super(message);
        }
    }


    /**
     * OnConnectSuccess, OnConnectSquare and OnLiveFinished carry no data, so posting one is the
     * whole signal.
     */
    public static class OnConnectSuccess {
    }

    public static class OnConnectSquare {
    }

    public static class OnConnectError {
        public OnConnectError(int state, String message) {
        }
    }

    public static class OnLiveFinished {
    }

    //玩家退出房间
    public static class OnPlayerExitRoom {

        /**
         * The user id is kept as a String here, while IAppService takes user ids as long.
         */
        private final String userId;
        /**
         * The online count is stored as given, with no range check, so a negative count passes
         * through.
         */
        private final int onlineNum;

        public OnPlayerExitRoom(String userId, int onlineNum) {
            this.userId = userId;
            this.onlineNum = onlineNum;
        }

        public String getUserId() {
            return userId;
        }

        public int getOnlineNum() {
            return onlineNum;
        }
    }

    //房间抽奖消息
    public static class OnLotteryMsg {

        /**
         * Lottery data arrives as a typed LotteryPushInfo, not as a RoomMessage or Json.
         */
        private final LotteryPushInfo lotteryInfo;

        public OnLotteryMsg(LotteryPushInfo lotteryInfo) {
            this.lotteryInfo = lotteryInfo;
        }

        public LotteryPushInfo getLotteryInfo() {
            return lotteryInfo;
        }
    }
}
