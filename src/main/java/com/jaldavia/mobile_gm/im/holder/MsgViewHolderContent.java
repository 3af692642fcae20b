/*
 * Shows a system notice in a chat as a card in the layout shared with other holders:
 * inflateContentView hides the gift picture and description, and bindContentView puts the
 * NoticeAttachment's title into the title view.
 */
package com.jaldavia.mobile_gm.im.holder;

import android.view.View;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.pelridor.xchat_core.im.custom.bean.NoticeAttachment;

/**
 * System notice in the chat: its title (card layout shared with {@link MsgViewHolderLucky}).
 */
public class MsgViewHolderContent extends MsgViewHolderBase {

    private TextView title;

    public MsgViewHolderContent(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_lucky;
    }

    @Override
    protected void inflateContentView() {
        title = findViewById(R.id.title);
        // GONE rather than INVISIBLE, so the hidden views take no space.
        findViewById(R.id.gift).setVisibility(View.GONE);
        findViewById(R.id.desc).setVisibility(View.GONE);
    }

    @Override
    protected void bindContentView() {
        // The holder must only be used for messages with a NoticeAttachment; any other attachment
        // makes this cast throw ClassCastException.
        NoticeAttachment attachment = (NoticeAttachment) message.getAttachment();
        title.setText(attachment.getTitle());
    }
}
