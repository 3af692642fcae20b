/*
 * Groups the event objects for blacklist work: loading the list, changing an account's entry and
 * checking an account, plus separate failure types. Each event fixes its data in final fields in
 * the constructor and exposes it only through getters, so those references cannot be reassigned
 * after the event is built.
 */
package com.pelridor.xchat_core.friend;

public class FriendEvent {
    public static class OnGetBlackListSuccess {
        private final BlackInfo mInfo;

        public OnGetBlackListSuccess(BlackInfo mInfo) {
            this.mInfo = mInfo;
        }

        public BlackInfo getInfo() {
            return mInfo;
        }
    }

    public static class OnGetBlackListFailed {

        /**
         * Carries no data; receiving this type is the whole signal.
         */
        public OnGetBlackListFailed() {
        }
    }

    public static class OnDoBlackSuccess {
        private final boolean mIsAdd;
        private final String mAccount;

        /**
         * mIsAdd tells receivers which kind of change succeeded for mAccount, and is read back
         * through isAdd.
         */
        public OnDoBlackSuccess(boolean mIsAdd, String mAccount) {
            this.mIsAdd = mIsAdd;
            this.mAccount = mAccount;
        }

        public String getAccount() {
            return mAccount;
        }

        public boolean isAdd() {
            return mIsAdd;
        }
    }

    public static class OnAddBlackFailed {

        private final String mMsg;

        public OnAddBlackFailed(String msg) {
            mMsg = msg;
        }

        public String getMsg() {
            return mMsg;
        }
    }

    public static class OnCheckBlackSuccess {
        private final String mAccount;
        private final BlackBean mBlackBean;

        public OnCheckBlackSuccess(String mAccount, BlackBean mBlackBean) {
            this.mAccount = mAccount;
            this.mBlackBean = mBlackBean;
        }

        public String getAccount() {
            return mAccount;
        }

        public BlackBean getBlackBean() {
            return mBlackBean;
        }
    }
}
