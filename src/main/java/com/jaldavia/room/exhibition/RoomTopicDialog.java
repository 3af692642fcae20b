/*
 * Dialog that shows the room's play info from the room session, with a close icon, and dismisses
 * on a tap outside. onCreate sets the layout, looks up the close icon and the text view, then
 * fills the text. The lookups must come before showPlayInfo, which writes to contentText.
 */
package com.jaldavia.room.exhibition;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.room.R;
import com.jaldavia.service.api.room.IRoomService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

/**
 * 房间话题对话框
 */

public class RoomTopicDialog extends AppCompatDialog {

    private ImageView closeButton;
    private TextView contentText;

    public RoomTopicDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_dialog_topic);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        initViews();
        showPlayInfo();
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.room_iv_topic_close);
        contentText = (TextView) findViewById(R.id.room_tv_topic_content);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The window background is made transparent so the layout's own background shows
            // instead of the default dialog window background.
            int transparentColor = ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(transparentColor));
        }
    }

    private void showPlayInfo() {
        // The text is read from the room session when the dialog is created, not passed in by the
        // caller.
        String playInfo = CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getPlayInfo();
        // A null or empty play info leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(playInfo)) {
            contentText.setText(playInfo);
        }
    }
}
