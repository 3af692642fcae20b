/*
 * Holds one menu button: its text, click listener, layout and optional text style. The constructor
 * sets the layout to the shared popup button layout.
 */
package com.pelridor.erban.libcommon.widget;

import androidx.annotation.StyleRes;

import com.jaldavia.app.R;

/**
 * 底部弹出菜单里的一个按钮
 */
public class ButtonItem {
    public String text; // 按钮文字
    public int layoutRes;
    public @StyleRes
    int textAppearance = -1;

    public OnClickListener listener; // 点击事件

    public ButtonItem(String text, OnClickListener listener) {
        this.text = text;
        this.listener = listener;
        layoutRes = R.layout.layout_common_popup_dialog_button; // 默认按钮布局
    }

    public interface OnClickListener {
        void onClick();
    }
}
