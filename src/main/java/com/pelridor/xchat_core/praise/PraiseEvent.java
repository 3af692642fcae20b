/*
 * Holds the event payloads that PraiseCoreImpl posts through CoreUtils.send. They report the
 * results of likes, unlikes and like-status checks, plus failed checks.
 */
package com.pelridor.xchat_core.praise;

public class PraiseEvent {

    /**
     * Uid is the target user. isAttention is true after praise, false after cancel, or the
     * server's answer for a check, and isCheckAttention is true only for isPraised results.
     */
    public static class OnAttentionSuccess {

        private final long mUid;

        /**
         * Is attention
         */
        boolean mIsAttention;

        /**
         * Is check attention
         */
        private final boolean mIsCheckAttention;

        public OnAttentionSuccess(long uid, boolean isAttention, boolean isCheckAttention) {
            mUid = uid;
            mIsAttention = isAttention;
            mIsCheckAttention = isCheckAttention;
        }

        public long getUid() {
            return mUid;
        }

        public boolean isAttention() {
            return mIsAttention;
        }

        public boolean isCheckAttention() {
            return mIsCheckAttention;
        }
    }

    public static class OnAttentionFailed {

        /**
         * Can be null, since it comes from an exception's message or the server's message.
         */
        private final String mMessage;

        public OnAttentionFailed(String message) {
            mMessage = message;
        }

        public String getMessage() {
            return mMessage;
        }
    }

    public static class OnAttentionCancel {

        private final long mUid;

        public OnAttentionCancel(long uid) {
            mUid = uid;
        }

        public long getUid() {
            return mUid;
        }
    }
}
