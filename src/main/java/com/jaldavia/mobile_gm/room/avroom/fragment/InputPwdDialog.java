/*
 * Shows a dialog that cannot be cancelled, which asks for a room password and either submits it to
 * enter the room or leaves the room. The confirm button checks the trimmed input first: empty
 * input or input shorter than 6 characters shows a toast and stops, and valid input goes to the
 * room service's enterRoomWithPassword. The cancel button exits the room and then dismisses the
 * dialog. The click listeners set up in setListeners are removed again when the dialog is detached
 * from its window.
 */
package com.jaldavia.mobile_gm.room.avroom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavia.app.R;
import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

/**
 * @description ：用户输入房间密码进入房间的 dialog
 */
public class InputPwdDialog extends MVPBaseDialog implements View.OnClickListener {
    private EditText pwdInput;
    private TextView confirmButton;
    private TextView cancelButton;

    public InputPwdDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        pwdInput = (EditText) findViewById(R.id.pic_login_input);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pic_login_dialog;
    }

    @Override
    protected void setListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected void initFocus() {
        pwdInput.requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            // The input is trimmed before the checks, so "  12345 " counts as 5 characters and is
            // rejected by the length check.
            String pwdStr = pwdInput.getText().toString().trim();
            if (TextUtils.isEmpty(pwdStr)) {
                BellToast.show(getContext().getString(R.string.please_input_a_password));
                return;
            }

            if (pwdStr.length() < 6) {
                BellToast.show(getContext().getString(R.string.room_password_is_6_count));
                return;
            }

            // Nothing here dismisses the dialog after submitting, so it stays on screen while the
            // room service handles the password.
            CoreManager.getCore(IRoomService.class).getRoomBasicMgr().enterRoomWithPassword(pwdStr);
        } else if (v.getId() == R.id.btn_cancel) {
            // The room is exited before the dialog closes. Because onCreate turns off cancelling,
            // this button is the way out that this dialog offers.
            SC.get(IRoomModulesSvr.class).exitRoom();
            dismiss();
        }
    }


    @Override
    @NonNull
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key and taps outside the dialog cannot close it, so the user must confirm or
        // cancel.
        setCancelable(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both views are checked for null because they are assigned only when initViews runs.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(null);
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (null != window) {
            // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the input field
            // and buttons stay visible.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
