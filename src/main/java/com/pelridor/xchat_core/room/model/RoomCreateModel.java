/*
 * Builds parameter maps and posts two requests through the shared RetrofitManager: one for a
 * room's background list and one for the room tag list. Each request starts from the common
 * default parameters and adds the current user's uid and ticket from the auth core. The caller's
 * callback is passed straight to the post, so results reach the caller only through it.
 */
package com.pelridor.xchat_core.room.model;

import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.manager.BaseMvpModel;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

public class RoomCreateModel extends BaseMvpModel {


    public void getRoomBG(String roomId, String ticket, RetrofitManager.MyCallBack callBack) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("roomId", roomId);
        params.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().postRequest(UriProvider.getRoomBackList(), params, callBack);
    }

    public void requestTagAll(RetrofitManager.MyCallBack callBack) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // roomType is always sent as the fixed value "3" on every tag request.
        params.put("roomType", String.valueOf(3));
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        RetrofitManager.getInstance().postRequest(UriProvider.getRoomTagList(), params, callBack);
    }
}
