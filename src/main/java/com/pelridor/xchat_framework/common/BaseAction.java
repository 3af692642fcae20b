/*
 * Base for input-panel buttons: subclasses fix an icon and a title, implement onClick, and reach
 * the screen through the Container.
 */
package com.pelridor.xchat_framework.common;

import android.app.Activity;

/**
 * 会话输入面板上的操作按钮（图标 + 标题），点击时取得所在会话
 */
public abstract class BaseAction {

    protected final int iconResId;
    protected final int titleId;
    private Container container;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    /**
     * Both getters return null until setContainer has been called.
     */
    public Activity getActivity() {
        return container == null ? null : container.context;
    }

    public String getAccount() {
        return container == null ? null : container.sessionId;
    }

    public abstract void onClick();
}
