/*
 * Groups small event classes for room entry and exit, seat changes, kicks and recharge. Every
 * field is final, so an event cannot change after construction. The classes without fields carry
 * no data, so a receiver can tell them apart only by their type.
 */
package com.pelridor.xchat_core.common;

/**
 * 通用事件（房间进出、上下麦、被踢、充值）
 */
public class CommonEvent {

    public static class OnEnterRoomSuccess {
        /**
         * Records whether the current user already holds a seat at the moment of entry.
         */
        private final boolean mIsSelfOnChair;

        public OnEnterRoomSuccess(boolean isSelfOnChair) {
            mIsSelfOnChair = isSelfOnChair;
        }

        public boolean isSelfOnChair() {
            return mIsSelfOnChair;
        }
    }

    public static class OnRoomLeave {
    }

    public static class OnSitChair {
    }

    public static class OnLeaveChair {
        /**
         * Same flag as on entry, taken at the moment of leaving.
         */
        private final boolean mIsSelfOnChair;

        public OnLeaveChair(boolean isSelfOnChair) {
            mIsSelfOnChair = isSelfOnChair;
        }

        public boolean isSelfOnChair() {
            return mIsSelfOnChair;
        }
    }

    public static class OnChairKicout {
    }

    /**
     * Carries the kicked player's id and a message, both stored as given with no null check.
     */
    public static class OnMemberKicked {
        private final long mPlayerId;
        private final String mMsg;

        public OnMemberKicked(long playerId, String msg) {
            mPlayerId = playerId;
            mMsg = msg;
        }

        public long getPlayerId() {
            return mPlayerId;
        }

        public String getMsg() {
            return mMsg;
        }
    }

    public static class OnChargeSuccess {
    }
}
