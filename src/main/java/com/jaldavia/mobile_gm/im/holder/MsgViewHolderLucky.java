/*
 * Renders a chat message whose attachment describes a lucky-box gift win. It shows the gift image,
 * a fixed title and a styled sentence built from the attachment. Tapping the card opens the room
 * tied to the attachment's uid.
 */
package com.jaldavia.mobile_gm.im.holder;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.pelridor.xchat_core.im.custom.bean.LuckyHelperAttachment;

public class MsgViewHolderLucky extends MsgViewHolderBase implements View.OnClickListener {

    private RoundedImageView gift;
    private TextView title;
    private TextView desc;
    private LinearLayout container;

    public MsgViewHolderLucky(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        // The cast requires the message attachment to be a LuckyHelperAttachment; any other type
        // throws ClassCastException.
        LuckyHelperAttachment attachment = (LuckyHelperAttachment) message.getAttachment();
        ImageLoadUtils.loadImage(gift.getContext(), attachment.getGiftUrl(), gift, R.drawable.ic_default_avatar_e);
        title.setText(title.getContext().getString(R.string.lucky_teleport));
        StringBuilder sb = new StringBuilder();
        // Builds the sentence in six styled runs: congratulations text in gray, user name in bold
        // dark gray, the "in" text in gray, the title in bold dark gray, then turn-on text, box
        // name and acquire text together in gray, and last the gift name in bold pink.
        sb.append("<font color='#666666'>").append(desc.getContext()
                .getString(R.string.congratulations_users)).append("</font>")
                .append("<b><font color='#333333'> ").append(attachment.getUserName())
                .append(" </font></b>").append("<font color='#666666'>").append(desc.getContext()
                .getString(R.string.in)).append("</font>")
                .append("<b><font color='#333333'> ").append(attachment.getTitle())
                .append(" </font></b>").append("<font color='#666666'>").append(desc.getContext()
                .getString(R.string.turn_on)).append(attachment.getBoxName())
                .append(desc.getContext().getString(R.string.acquire)).append("</font>").append("<b><font color='#FF3492'> ").append(attachment.getGiftName())
                .append("</font></b>");
        // The two-argument fromHtml overload only exists from API 24, so older devices fall back
        // to the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            desc.setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            desc.setText(Html.fromHtml(sb.toString()));
        }
        // The listener is set again on every bind; that is harmless because the same holder is the
        // listener each time.
        container.setOnClickListener(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_lucky;
    }

    @Override
    protected void inflateContentView() {
        gift = (RoundedImageView) findViewById(R.id.gift);
        title = (TextView) findViewById(R.id.title);
        desc = (TextView) findViewById(R.id.desc);
        container = (LinearLayout) findViewById(R.id.layout);
    }

    @Override
    public void onClick(View v) {
        // The attachment is read again from the current message at tap time, so a recycled holder
        // opens the room for the message it now shows.
        LuckyHelperAttachment attachment = (LuckyHelperAttachment) message.getAttachment();
        CommonConstant.intoRoom(v.getContext(), attachment.getUid());
    }


}
