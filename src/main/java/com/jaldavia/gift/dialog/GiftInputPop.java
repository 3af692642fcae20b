/*
 * Shows a popup as wide as the screen and 40 dp tall, holding a text field and a confirm button
 * for typing a custom gift count. Confirming broadcasts the typed text as a
 * GiftAction.OnCustomGiftNumber through CoreUtils.send, hides the keyboard and dismisses. Shortly
 * after construction, the field takes focus and opens the keyboard.
 */
package com.jaldavia.gift.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jaldavia.gift.GiftAction;
import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.ui.widget.RelativePopupWindow;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.ImeUtil;

/**
 * 个性化礼物数量输入框
 */
public class GiftInputPop extends RelativePopupWindow {

    public GiftInputPop(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.gift_input_pop, null);
        setContentView(contentView);
        // Focusable so the EditText inside can take keyboard input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = DensityUtil.getScreenWidth(context);
        int height = DensityUtil.dpToPx(BaseApp.appContext, 40.0F);
        setWidth(width);
        setHeight(height);
        final EditText countEdit = (EditText) contentView.findViewById(R.id.gift_et_gift_count);
        Button countConfig = (Button) contentView.findViewById(R.id.gift_btn_count_config);

        countConfig.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The text is sent exactly as typed, as a string, and may be empty.
                CoreUtils.send(new GiftAction.OnCustomGiftNumber(countEdit.getText().toString()));

                ImeUtil.hideSoftInput(context, countEdit);
                dismiss();
            }
        });

        // Runs 200 ms later on the main thread because the constructor does not show the popup;
        // the delay gives the caller time to show it before focus and the keyboard are requested.
        CoreUtils.runInMainThreadDelay(new Runnable() {
            @Override
            public void run() {
            countEdit.requestFocus();
            ImeUtil.showSoftInput(context, countEdit);
        }
        },200);



    }

}
