/*
 * Handles a tap on an IM notification. It reads the message list carried under the
 * notification-content extra and takes the newest message. If that message is custom and its
 * attachment's first value is 6, it opens the room of the attachment's uid, and the activity then
 * finishes itself.
 */
package com.jaldavia.mobile_gm.ui.launch.activity;

import android.os.Bundle;

import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.base.activity.BaseActivity;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.OpenRoomNotiAttachment;

import java.util.ArrayList;

/**
 * 中间转发页
 */
public class NimMiddleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            ArrayList<IMMessage> imMessages = (ArrayList<IMMessage>) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (imMessages != null && imMessages.size() > 0) {
                // The last element is treated as the most recent message; an absent or empty list
                // skips straight to finish.
                IMMessage message = imMessages.get(imMessages.size() - 1);

                //来消息时
                if (message.getMsgType() == MsgTypeEnum.custom) {
                    //自定义消息
                    CustomAttachment attachment = (CustomAttachment) message.getAttachment();
                    //开房通知消息
                    if (attachment.getFirst() == 6) {
                        OpenRoomNotiAttachment openRoomNotiAttachment = (OpenRoomNotiAttachment) attachment;
                        // A uid of zero or below means there is no room to enter, so nothing
                        // opens.
                        if (openRoomNotiAttachment.getUid() > 0) {
                            CommonConstant.intoRoom(this, openRoomNotiAttachment.getUid());
                        }
                    }
                }
            }
        }
        // Reached on every path, so this page only relays and never stays as a screen of its own.
        finish();
    }
}
