/*
 * Confirmation dialog for exchanging one tool item. The constructor inflates the layout and fills
 * it from the item. The close icon dismisses the dialog, and the confirm button sends the item's
 * id and type to the task controller's exchange call before dismissing. onStart gives the window a
 * transparent background so only the layout's own drawing shows.
 */
package com.jaldavia.user.task.tool;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.bean.task.ExchangeTool;
import com.jaldavia.user.R;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class TaskExchangeDialog extends AppCompatDialog {

    public TaskExchangeDialog(Context context, ExchangeTool.ItemsBean item){
        super(context);
        setupViews(item);
    }

    private void setupViews(final ExchangeTool.ItemsBean item) {
        // With a null item no content view is set and no listeners are attached.
        if(item == null){
            return;
        }
        setContentView(R.layout.user_dialog_task_exchange);
        TextView giftValueText = findViewById(R.id.user_tv_gift_value);
        ImageView closeImage = findViewById(R.id.user_tv_exchange_tool_close);
        TextView nickText = findViewById(R.id.user_tv_exchange_tool_nick);
        TextView dayText = findViewById(R.id.user_tv_exchange_tool_day);
        ImageView giftImage = findViewById(R.id.user_tv_exchange_tool_gift);
        TextView coinText = findViewById(R.id.user_tv_exchange_gold);
        Button configButton = findViewById(R.id.user_btn_exchange_config);

        // Unlike the views below, giftValueText is used without a null check, so the layout must
        // contain user_tv_gift_value.
        giftValueText.setText(getContext().getString(R.string.exchange_gift_value, item.getItemGold()));

        if (nickText != null) {
            nickText.setText(item.getItemName());
        }

        if (dayText != null) {
            // Same choice as the grid cell: a non-zero count uses user_task_num, and zero uses
            // user_task_effected_time with the day count.
            if (item.getItemNum() != 0) {
                dayText.setText(getContext().getString(R.string.user_task_num, item.getItemNum()));
            } else {
                dayText.setText(getContext().getString(R.string.user_task_effected_time, item.getItemDay()));
            }
        }

        if (giftImage != null) {
            ImageLoadUtils.loadImage(getContext(), item.getItemPic(), giftImage);
        }

        if (coinText != null) {
            // Cost shows with a prefix, so 50 shows "x50"; the grid cell shows the same cost
            // without it.
            coinText.setText("x" + item.getItemCost());
        }
        if (closeImage != null){
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (configButton != null){
            configButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The exchange request is sent and the dialog closes right away; nothing here
                    // waits for the result.
                    CoreManager.getCore(IUserService.class).getMgr().getTaskCtrl().exchange(item.getItemId(), item.getItemType());
                    dismiss();
                }
            });
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getWindow();
        if (win != null) {
            // The default dialog window background is replaced with a transparent one, taking its
            // color from the application context.
            int transparent = ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent);
            win.setBackgroundDrawable(new ColorDrawable(transparent));
        }
    }
}
