/*
 * Bundles a session screen's activity, session id and type, and proxy, all fixed at construction
 * and shared with actions through BaseAction.setContainer.
 */
package com.pelridor.xchat_framework.common;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 会话界面的上下文：界面、会话 id/类型、界面操作代理
 */
public class Container {

    public final Activity context;
    public final String sessionId;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;

    public Container(Activity context, String sessionId, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.context = context;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
