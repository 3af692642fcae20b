/*
 * Shows a full-screen top sheet with three choices: leave the room, shrink the room UI, or just
 * close. On creation it stretches the window over the whole screen and paints the status bar
 * white. From Android P it also lets the content extend into short-edge display cutouts. Each
 * option button posts a RoomAction through CoreUtils.send and then dismisses. The view binding
 * class connects those buttons to the click methods once bindViews runs.
 */
package com.jaldavia.room.top.more;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.room.R;
import com.jaldavia.room.RoomAction;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.dalvenix.core.CoreUtils;

public class RoomMoreDialog extends MVPBaseDialog<IMoreView, RoomMorePresenter> implements IMoreView {
    @Override
    public void setListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void bindViews() {
        // Connects the exit, shrink and close buttons to the OnClick methods below; without this
        // call none of the options responds.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_dialog_top_more;
    }

    @Override
    protected RoomMorePresenter createPresenter() {
        return new RoomMorePresenter();
    }

    public RoomMoreDialog(@NonNull Context context) {
        super(context, R.style.RoomTopSheetDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFullScreenWindow();
        // Touching outside the sheet dismisses it without sending any action.
        setCanceledOnTouchOutside(true);
    }

    private void setupFullScreenWindow() {
        if (getWindow() != null) {
            // A ColorDrawable built with no color has color 0, so the window paints nothing behind
            // the layout.
            getWindow().setBackgroundDrawable(new ColorDrawable());
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // The white status bar color only takes effect while this flag makes the window draw
            // the system bar backgrounds.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.WHITE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.WHITE);
                // LAYOUT_STABLE keeps the layout insets steady while system bars show or hide.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            applyCutoutMode(getWindow());
        }
    }

    private void applyCutoutMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // SHORT_EDGES lets the layout extend into a cutout on the short screen edges, so the
            // sheet reaches the very top of notched displays.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    @OnClick
    public void onRoomRlExitClicked() {
        // The dialog itself does not leave the room; it posts OnLeaveRoom for whoever handles that
        // action, then closes.
        CoreUtils.send(new RoomAction.OnLeaveRoom());
        dismiss();
    }

    @OnClick
    public void onRoomRlSmallClicked() {
        // OnCloseRoomUI asks only for the room screen to close, unlike the exit option, which
        // sends OnLeaveRoom.
        CoreUtils.send(new RoomAction.OnCloseRoomUI());
        dismiss();
    }

    @OnClick
    public void onRoomMoreCloseClicked() {
        dismiss();
    }
}
