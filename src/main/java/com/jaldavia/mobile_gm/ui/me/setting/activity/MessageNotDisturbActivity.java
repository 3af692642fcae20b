/*
 * Shows and changes the private-message do-not-disturb setting, an int where 0 is off, 1 is all
 * and 2 is below level 10. On create, the row is disabled and a progress dialog is shown while the
 * presenter fetches the current state. The presenter answers through the IMsgNotDisturbView
 * callbacks, which dismiss the dialog, store the state and refresh the label. Tapping the row
 * opens a popup listing the states other than the current one, and picking one sends that value to
 * the presenter.
 */
package com.jaldavia.mobile_gm.ui.me.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.activity.BaseMvpActivity;
import com.jaldavia.mobile_gm.ui.me.setting.presenter.MessageNotDisturbPresenter;
import com.jaldavia.mobile_gm.ui.me.setting.vew.IMsgNotDisturbView;
import com.jaldavia.ui.BaseToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.erban.libcommon.widget.ButtonItem;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信消息免打扰， 0：关闭 1: 全部
 */
@CreatePresenter(MessageNotDisturbPresenter.class)
public class MessageNotDisturbActivity extends BaseMvpActivity<IMsgNotDisturbView, MessageNotDisturbPresenter> implements IMsgNotDisturbView, View.OnClickListener {

    /**
     * Last state reported by the presenter; it is 0 until the first fetch returns.
     */
    private int disturbState = 0;
    private RelativeLayout notDisturbLayout;
    private TextView disturbStateText;

    @Override
    public void onGetMsgDisturbState(int msg_disturb) {
        getDialogManager().dismiss();
        disturbState = msg_disturb;
        // The row becomes tappable only here, after a successful fetch, so the popup is never
        // built from the default 0.
        notDisturbLayout.setEnabled(true);
        updateDisturbText(disturbState);
    }

    @Override
    public void onChangeMsgDisturbState(int msg_disturb) {
        getDialogManager().dismiss();
        // Stores the value the presenter passes back, and the label follows it.
        disturbState = msg_disturb;
        updateDisturbText(disturbState);
    }

    @Override
    public void onChangeMsgDisturbStateFail(String error) {
        getDialogManager().dismiss();
        BellToast.show(error);
    }

    @Override
    public void onGetMsgDisturbStateFail(String error) {
        // After a failed fetch the row stays disabled, because only onGetMsgDisturbState enables
        // it.
        getDialogManager().dismiss();
        BellToast.show(error);
    }

    private void updateDisturbText(int disturbState) {
        // Values outside 0 to 2 leave the label unchanged.
        switch (disturbState){
            case 0:
                disturbStateText.setText(getString(R.string.close));
                break;
            case 1:
                disturbStateText.setText(getString(R.string.all));
                break;
            case 2:
                disturbStateText.setText(getString(R.string.below_level_10));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_not_disturb);
        notDisturbLayout = findViewById(R.id.rl_private_latter_not_disturb);
        //禁止点击
        notDisturbLayout.setEnabled(false);
        disturbStateText = findViewById(R.id.tv_msg_disturb);
        notDisturbLayout.setOnClickListener(this);
        // Either fetch callback, success or failure, dismisses this dialog.
        getDialogManager().showProgress(this, getString(R.string.base_loading));
        getMvpPresenter().getMsgDisturbState();
        BaseToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.setOnBackBtnListener(view -> finish());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_private_latter_not_disturb){
            List<ButtonItem> buttonItemList = new ArrayList<>();
            // Each option is added only when it differs from the current state, e.g. with state 2
            // the popup lists "all objects" and then "close".
            if (disturbState != 1) {
                ButtonItem buttonItem = new ButtonItem(getString(R.string.all_objects), () -> {
                    getDialogManager().showProgress(this, getString(R.string.modifying));
                    // The result arrives through onChangeMsgDisturbState or
                    // onChangeMsgDisturbStateFail, and both dismiss this progress dialog.
                    getMvpPresenter().changeMsgDisturbState(1);
                });
                buttonItemList.add(buttonItem);
            }
            if(disturbState != 2){
                ButtonItem buttonItem = new ButtonItem(getString(R.string.below_level_10), () -> {
                    getDialogManager().showProgress(this, getString(R.string.modifying));
                    getMvpPresenter().changeMsgDisturbState(2);
                });
                buttonItemList.add(buttonItem);
            }
            if (disturbState != 0){
                ButtonItem buttonItem = new ButtonItem(getString(R.string.close), () -> {
                    getDialogManager().showProgress(this, getString(R.string.modifying));
                    getMvpPresenter().changeMsgDisturbState(0);
                });
                buttonItemList.add(buttonItem);
            }
            getDialogManager().showButtonPopupWithMessage(buttonItemList, getString(R.string.cancel));
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
