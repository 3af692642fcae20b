/*
 * Shows a lottery message as a card in the shared layout, with the gift picture and description
 * hidden and the message text as the title.
 */
package com.jaldavia.mobile_gm.im.holder;

import android.view.View;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

/**
 * Lottery activity message: a card with the message text (card layout shared with {@link MsgViewHolderLucky}).
 */
public class MsgViewHolderLottery extends MsgViewHolderBase {

    private TextView title;

    public MsgViewHolderLottery(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_lucky;
    }

    @Override
    protected void inflateContentView() {
        title = findViewById(R.id.title);
        findViewById(R.id.gift).setVisibility(View.GONE);
        findViewById(R.id.desc).setVisibility(View.GONE);
    }

    @Override
    protected void bindContentView() {
        // Reads the message's own content, not an attachment as the other card holders do.
        title.setText(message.getContent());
    }
}
