/*
 * Groups the event objects of the older gift flow as static nested classes. Each is an immutable
 * holder whose fields are set once in its constructor, and one carries no data, so its type alone
 * is the signal.
 */
package com.pelridor.xchat_core.gift;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 旧版礼物事件
 */
public class OldGiftEvent {

    public static class OnRefreshGift {
        /**
         * -1 表示只刷新整个列表
         */
        private final int mGiftId;
        private final int mGiftNumber;

        public OnRefreshGift(int giftId, int giftNumber) {
            mGiftId = giftId;
            mGiftNumber = giftNumber;
        }

        public int getGiftId() {
            return mGiftId;
        }

        public int getGiftNumber() {
            return mGiftNumber;
        }
    }

    /**
     * Wraps the IM message of a sent gift; the one-argument constructor delegates with isMoment
     * false.
     */
    public static class OnSendGiftMessage {
        private final IMMessage mImMessage;
        /**
         * 是否是动态里的送礼
         */
        private final boolean mIsMoment;

        public OnSendGiftMessage(IMMessage imMessage) {
            this(imMessage, false);
        }

        public OnSendGiftMessage(IMMessage imMessage, boolean isMoment) {
            mImMessage = imMessage;
            mIsMoment = isMoment;
        }

        public IMMessage getImMessage() {
            return mImMessage;
        }

        public boolean isMoment() {
            return mIsMoment;
        }
    }

    /**
     * Has no fields, so receivers react only to its type.
     */
    public static class OnGetGiftInfoSuccess {
    }
}
