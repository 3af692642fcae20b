/*
 * A dialog that asks for a six-character room password and, on confirmation, sends it to the room
 * setting controller as a settings update. The view fields and the two click handlers are wired by
 * RoomSetPwdDialog_ViewBinding when ButterKnife.bind runs in onCreate. The soft keyboard is shown
 * shortly after the dialog is created and is hidden again when a valid password is submitted.
 */
package com.jaldavia.room.function;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.room.R;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.bean.RoomSettingBean;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.util.ImeUtil;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

public class RoomSetPwdDialog extends AppCompatDialog {

    @BindView(R.id.room_et_dialog_content)
    EditText roomEtContent;

    public RoomSetPwdDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_dialog_set_pwd);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background replaces the dialog window's default background
            // behind the layout.
            int temp = ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(temp));
        }
        // Focus and the soft keyboard are requested 300 ms later on the main thread, after
        // onCreate has returned.
        CoreUtils.runInMainThreadDelay(() -> {
            roomEtContent.requestFocus();
            ImeUtil.showSoftInput(getContext(), roomEtContent);
        }, 300L);
    }

    /**
     * No view id is given here; the generated binding attaches this handler to the cancel view.
     */
    @OnClick
    public void onRoomTvDialogCancelClicked() {
        dismiss();
    }

    @OnClick
    public void onRoomTvDialogOkClicked() {
        // The text is trimmed before the check, so " 12345 " becomes "12345" (five characters) and
        // triggers the toast. Only the length is checked, not which characters are used.
        String s = roomEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(s) || s.length() != 6) {
            BellToast.show(getContext().getString(R.string.enter_6_password));
        } else {
            // Only the password field is set in the bean sent as the update.
            RoomSettingBean settingBean = new RoomSettingBean();
            settingBean.setRoomPwd(s);
            CoreManager.getService(IRoomService.class).getRoomBasicMgr().getSettingCtrl().updateRoomInfo(settingBean);
            // The keyboard is hidden before dismiss so it does not stay open after the dialog
            // closes.
            ImeUtil.hideSoftInput(getContext(), roomEtContent);
            dismiss();
        }
    }
}
