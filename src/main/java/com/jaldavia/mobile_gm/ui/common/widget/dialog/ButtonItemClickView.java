/*
 * Describes one popup button: its label, the layout to inflate, an optional text style, and a
 * click listener that receives the clicked view.
 */
package com.jaldavia.mobile_gm.ui.common.widget.dialog;

import android.view.View;

import androidx.annotation.StyleRes;

import com.jaldavia.app.R;

public class ButtonItemClickView
{
    public String text; // 按钮文字
    public int layoutRes;
    /**
     * -1 means no style is applied, so the button keeps the text style from its own layout.
     */
    public @StyleRes
    int textAppearance = -1;

    public View.OnClickListener listener; // 点击事件
    public ButtonItemClickView(String text, @StyleRes int textAppearance, View.OnClickListener listener)
    {
        this.text = text;
        this.listener = listener;
        layoutRes = R.layout.layout_common_popup_dialog_button; // 默认按钮布局
    }

    public ButtonItemClickView(String text, View.OnClickListener listener)
    {
        this(text, 0, listener);
    }
}
