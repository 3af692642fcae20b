/*
 * Declares a core service that sends NIM SDK custom notifications and subscribes to incoming ones
 * through a register flag.
 */
package com.pelridor.xchat_core.im.notification;

import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface INotificationCore extends IBaseCore {

    void sendCustomNotification(CustomNotification notification);

    void observeCustomNotification(boolean register);
}
