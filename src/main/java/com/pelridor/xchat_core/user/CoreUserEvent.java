/*
 * Groups the event payload classes for user-related outcomes: password check and set, report view,
 * profile update, update check and config retrieval.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.user.bean.CheckUpdataBean;
import com.pelridor.xchat_core.user.bean.UserInfo;

public class CoreUserEvent {
    /**
     * Carries whether a password has already been set, as found by the check.
     */
    public static class OnCheckSetPwdSuccess {
        private final boolean isSet;

        public OnCheckSetPwdSuccess(boolean isSet) {
            this.isSet = isSet;
        }

        public boolean isSet() {
            return isSet;
        }
    }

    /**
     * Carries the error message from a failed password check.
     */
    public static class OnCheckSetPwdFailed {
        private final String errMsg;

        public OnCheckSetPwdFailed(String errMsg) {
            this.errMsg = errMsg;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }

    /**
     * Marker event with no fields, like the report-view and config events below; listeners react
     * to the type alone.
     */
    public static class OnSetPwdSuccess {

    }

    public static class OnShowReportView{

    }

    public static class OnUpdateInfoSuccess {
        private final UserInfo userInfo;


        public OnUpdateInfoSuccess(UserInfo userInfo) {
            this.userInfo = userInfo;

        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

    }

    /**
     * Wraps the update-check result bean as received.
     */
    public static class OnCheckUpdateSuccess {
        private final CheckUpdataBean bean;

        public OnCheckUpdateSuccess(CheckUpdataBean bean) {
            this.bean = bean;
        }

        public CheckUpdataBean getBean() {
            return bean;
        }
    }

    public static class OnGetConfigSuccess {

    }
}
