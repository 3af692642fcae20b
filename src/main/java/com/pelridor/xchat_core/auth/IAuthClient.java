/*
 * Method-name strings that AuthCoreImpl passes to notifyClients for SMS and password-change
 * outcomes. The two failure names are sent along with an error message.
 */
package com.pelridor.xchat_core.auth;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

/**
 * <p> 登录注册相关操作的事件回调 </p>
 */
public interface IAuthClient extends ICoreClient {

    String METHOD_ON_SMS_SUCCESS = "onSmsSuccess";

    String METHOD_ON_SMS_FAIL = "onSmsFail";

    String METHOD_ON_MODIFY_PSW = "onModifyPsw";

    String METHOD_ON_MODIFY_PSW_FAIL = "onModifyPswFail";
}
