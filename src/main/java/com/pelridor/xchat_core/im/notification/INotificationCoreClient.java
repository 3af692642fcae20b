/*
 * Callback interface through which a received custom notification is delivered as a fastjson
 * JSONObject.
 */
package com.pelridor.xchat_core.im.notification;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface INotificationCoreClient extends ICoreClient {
    /**
     * Holds the name of the callback method as a string, identical to
     * onReceivedCustomNotification.
     */
    String METHOD_ON_RECEIVED_CUSTOM_NOTIFICATION = "onReceivedCustomNotification";

    void onReceivedCustomNotification(JSONObject jsonObject);
}
