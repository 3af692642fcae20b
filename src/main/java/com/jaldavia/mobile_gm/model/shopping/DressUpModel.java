/*
 * Builds the two shop dress-up tabs from string resources and sends the request that changes the
 * wear state of one item. getTabs only reads the app context. submitDressUp builds its query from
 * the shared default parameters plus the current user's id and credential from IAuthCore, and
 * picks the endpoint by type. It hands the callback straight to RetrofitManager, so results and
 * errors arrive there.
 */
package com.jaldavia.mobile_gm.model.shopping;

import android.content.Context;

import com.jaldavia.app.R;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Dress-up items of the shop: the tabs (0 head wear, 1 car) and wearing an item.
 */
public class DressUpModel {

    public static final int TYPE_HEADWEAR = 0;
    public static final int TYPE_CAR = 1;

    /**
     * Returns a new list on each call, in the order head wear then car; the tab ids are the TYPE_
     * constants that submitDressUp expects back.
     */
    public List<TabInfo> getTabs() {
        Context context = BasicConfig.INSTANCE.getAppContext();
        List<TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabInfo(TYPE_HEADWEAR, context.getString(R.string.head_wear)));
        tabs.add(new TabInfo(TYPE_CAR, context.getString(R.string.car)));
        return tabs;
    }

    /**
     * Wears (or takes off) the head wear / car {@code id}.
     */
    public <T> void submitDressUp(int type, int id, RetrofitManager.MyCallBack<T> callBack) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        String url;
        // Any type other than TYPE_CAR, including an unknown value, goes to the head wear endpoint
        // with a headwearId parameter.
        if (type == TYPE_CAR) {
            params.put("carId", String.valueOf(id));
            url = UriProvider.changeCarState();
        } else {
            params.put("headwearId", String.valueOf(id));
            url = UriProvider.changeHeadWearState();
        }
        RetrofitManager.getInstance().getRequest(url, params, callBack);
    }
}
