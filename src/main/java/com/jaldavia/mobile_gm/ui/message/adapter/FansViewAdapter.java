/*
 * Binds followers into fans_list_item rows and shows whether the current user follows each one
 * back. The follow state is looked up in the friend core by uid on every bind, written into the
 * item with setMyFriend, and drives the button's text, background and selected state together.
 * Tapping the button calls the praise core with the state captured at that bind, and the avatar
 * opens the user's profile.
 */
package com.jaldavia.mobile_gm.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_core.praise.IPraiseCore;
import com.pelridor.xchat_core.user.bean.FansInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

public class FansViewAdapter extends BaseQuickAdapter<FansInfo, BaseViewHolder> {

    /**
     * Used for strings, drawables and profile navigation in place of the base adapter's own
     * context.
     */
    private final Context context;


    public FansViewAdapter(List<FansInfo> fans, Context context) {
        super(R.layout.fans_list_item, fans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FansInfo fansInfo) {
        if (fansInfo == null) return;

        holder.setText(R.id.mt_userName, fansInfo.getNick())
                .addOnClickListener(R.id.rly)
                .addOnClickListener(R.id.attention_img);
        // Hides the divider only under the row at the last adapter position, so the list ends
        // without a trailing line.
        if (holder.getLayoutPosition() != getItemCount() - 1) {
            holder.setVisible(R.id.view_line, true);
        } else {
            holder.setVisible(R.id.view_line, false);
        }
        // 是否已经关注
        TextView attentionImg = holder.getView(R.id.attention_img);
        // The friend core is queried with the uid as a decimal string, so uid 123 is checked as
        // "123".
        boolean isFriend = CoreManager.getCore(IIMFriendCore.class).isMyFriend(String.valueOf(fansInfo.getUid()));

        attentionImg.setText(context.getString(isFriend ? R.string.attention_together : R.string.attention_follow_back));
        attentionImg.setBackground(isFriend ?
                context.getResources().getDrawable(R.drawable.im_msg_fans_is_attention) :
                context.getResources().getDrawable(R.drawable.im_attention_find_he));
        attentionImg.setSelected(isFriend);

        // Keeps the item's stored state equal to what the button shows after this bind.
        fansInfo.setMyFriend(isFriend);
        ImageView imageView = holder.getView(R.id.imageView);
        ImageLoadUtils.loadAvatar(context, fansInfo.getAvatar(), imageView);
        imageView.setOnClickListener(v ->
                CommonConstant.gotoUserInfo(context, fansInfo.getUid()));
        ImageView ivGender = (ImageView) holder.getView(R.id.iv_gender);

        // The ID text is the getErbanNo value behind a fixed prefix, so 1234 appears after the
        // colon as 1234.
        holder.setText(R.id.tv_user_id, "HigoID:" + fansInfo.getErbanNo());

        // 1 and 2 choose the two gender icons; any other value hides the icon but keeps its space.
        int gender = fansInfo.getGender();
        if (gender == 1) {
            ivGender.setBackground(context.getResources().getDrawable(com.netease.nim.uikit.R.drawable.common_gender_man));
            ivGender.setVisibility(View.VISIBLE);
        } else if (gender == 2) {
            ivGender.setBackground(context.getResources().getDrawable(com.netease.nim.uikit.R.drawable.icon_woman));
            ivGender.setVisibility(View.VISIBLE);
        } else {
            ivGender.setVisibility(View.INVISIBLE);
        }
        // Uses isFriend as computed at this bind: true calls cancelPraise, false calls praise; the
        // label only changes when the row is bound again.
        attentionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFriend) {
                    CoreManager.getCore(IPraiseCore.class).cancelPraise(fansInfo.getUid(), false);
                } else {
                    CoreManager.getCore(IPraiseCore.class).praise(fansInfo.getUid());
                }
            }
        });
    }

}
