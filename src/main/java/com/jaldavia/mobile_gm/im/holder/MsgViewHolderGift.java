/*
 * Shows a gift in a private chat as a card in the shared layout with all three views visible:
 * bindContentView takes the GiftReceiveInfo from the NimGiftAttachment and shows the gift picture,
 * its name and its count.
 */
package com.jaldavia.mobile_gm.im.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.pelridor.xchat_core.gift.GiftReceiveInfo;
import com.pelridor.xchat_core.im.custom.bean.nim.NimGiftAttachment;

/**
 * Gift sent in a private chat: picture, name and count (card layout shared with {@link MsgViewHolderLucky}).
 */
public class MsgViewHolderGift extends MsgViewHolderBase {

    private ImageView gift;
    private TextView title;
    private TextView desc;

    public MsgViewHolderGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_lucky;
    }

    @Override
    protected void inflateContentView() {
        gift = findViewById(R.id.gift);
        title = findViewById(R.id.title);
        desc = findViewById(R.id.desc);
    }

    @Override
    protected void bindContentView() {
        NimGiftAttachment attachment = (NimGiftAttachment) message.getAttachment();
        GiftReceiveInfo info = attachment.getGiftRecieveInfo();
        // Without receive info the method returns before touching the views, so they are not
        // cleared.
        if (info == null) {
            return;
        }
        ImageLoadUtils.loadImage(gift.getContext(), info.getGiftUrl(), gift, R.drawable.ic_default_avatar_e);
        title.setText(info.getGiftName());
        // A count of 3, for example, shows as "x3".
        desc.setText("x" + info.getGiftNum());
    }
}
