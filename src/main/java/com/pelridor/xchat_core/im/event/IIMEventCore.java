/*
 * Declares the event operations an IM core offers on top of IBaseCore: registering for event
 * changes, publishing a NIM Event, and subscribing, querying, unsubscribing and
 * batch-unsubscribing, each driven by one EventSubscribeRequest.
 */
package com.pelridor.xchat_core.im.event;

import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IIMEventCore extends IBaseCore {

    void registerEventChanged();

    void publishEvent(Event event);

    void subscribeEvent(EventSubscribeRequest subscribeRequest);

    void querySubscribeEvent(EventSubscribeRequest subscribeRequest);

    void unSubscribeEvent(EventSubscribeRequest subscribeRequest);

    void batchUnSubscribeEvent(EventSubscribeRequest subscribeRequest);

}
