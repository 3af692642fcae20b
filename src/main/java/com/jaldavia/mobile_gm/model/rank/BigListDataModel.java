/*
 * Sends GET requests for room contribution lists: each method starts from CommonParamUtil's
 * default parameters, adds its own fields as strings and calls UriProvider.bigListData() through
 * RetrofitManager, handing the reply to the caller's callback. Both methods use the same address
 * and differ only in sending dataType or page.
 */
package com.jaldavia.mobile_gm.model.rank;

import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_core.UriProvider;

import java.util.Map;

/**
 * Contribution (consume) lists of a room.
 */
public class BigListDataModel {

    /**
     * @param uid      room owner
     * @param dataType period of the list
     * @param type     list type (wealth / charm)
     */
    public <T> void getRoomConsumeList(long uid, int dataType, int type, RetrofitManager.MyCallBack<T> callBack) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // Numbers are sent as decimal strings, so uid 10086 becomes "10086".
        params.put("uid", String.valueOf(uid));
        params.put("dataType", String.valueOf(dataType));
        params.put("type", String.valueOf(type));
        RetrofitManager.getInstance().getRequest(UriProvider.bigListData(), params, callBack);
    }

    /**
     * Asks for one page of the list by page number instead of a period, sending uid, type and
     * page.
     */
    public <T> void loadBigList(long uid, int type, int page, RetrofitManager.MyCallBack<T> callBack) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(uid));
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        RetrofitManager.getInstance().getRequest(UriProvider.bigListData(), params, callBack);
    }
}
