/*
 * Builds the feedback request from the shared default parameters, the current uid and ticket from
 * the auth core, the description and the contact. It posts them to the feedback URI with the
 * caller's callback.
 */
package com.jaldavia.mobile_gm.ui.me;

import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

/**
 * Requests of the "me" screens.
 */
public class UserMvpModel {

    public <T> void commitFeedback(String feedbackDesc, String contact, RetrofitManager.MyCallBack<T> callBack) {
        // The entries put below overwrite any default that has the same key.
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("feedbackDesc", feedbackDesc);
        params.put("contact", contact);
        RetrofitManager.getInstance().postRequest(UriProvider.commitFeedback(), params, callBack);
    }
}
