/*
 * Shows a fixed room-opened card that enters a room on tap: bindContentView sets the string
 * resource and makes this holder the card's click listener, and onClick passes the attachment's
 * uid with the view's context to CommonConstant.intoRoom.
 */
package com.jaldavia.mobile_gm.im.holder;

import android.view.View;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.pelridor.xchat_core.im.custom.bean.OpenRoomNotiAttachment;

/**
 * "A user you follow opened a room": a tap enters the room (card layout shared with {@link MsgViewHolderLucky}).
 */
public class MsgViewHolderOnline extends MsgViewHolderBase implements View.OnClickListener {

    private TextView title;
    private View container;

    public MsgViewHolderOnline(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_lucky;
    }

    @Override
    protected void inflateContentView() {
        title = findViewById(R.id.title);
        container = findViewById(R.id.layout);
        findViewById(R.id.gift).setVisibility(View.GONE);
        findViewById(R.id.desc).setVisibility(View.GONE);
    }

    @Override
    protected void bindContentView() {
        title.setText(R.string.open_room_chat);
        // Set on every bind, but always to this same holder, so taps act on whichever message is
        // bound when the tap happens.
        container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The attachment is read at tap time; any attachment other than OpenRoomNotiAttachment
        // makes this cast throw.
        OpenRoomNotiAttachment attachment = (OpenRoomNotiAttachment) message.getAttachment();
        CommonConstant.intoRoom(v.getContext(), attachment.getUid());
    }
}
