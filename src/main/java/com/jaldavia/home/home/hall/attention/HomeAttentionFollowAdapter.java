/*
 * Binds one followed room per row: it loads the avatar and tag image, sets the title and a
 * prefixed ID number, and opens the room when the follow label is tapped.
 * HomeAttentionRecommendAdapter builds a fresh instance for each followed-rooms block it binds.
 */
package com.jaldavia.home.home.hall.attention;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.home.bean.HallRoomBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeAttentionFollowAdapter extends BaseQuickAdapter<HallRoomBean, BaseViewHolder> {

    public HomeAttentionFollowAdapter() {
        super(R.layout.home_attention_recommend_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HallRoomBean room) {
        ImageView avatarView = helper.getView(R.id.home_riv_recommend_avatar);
        TextView nickView = helper.getView(R.id.home_tv_recommend_nick);
        ImageView tagView = helper.getView(R.id.home_iv_recommend_tag);
        Button attentionView = helper.getView(R.id.home_btn_recommend_attention);
        TextView followView = helper.getView(R.id.home_tv_recommend_follow_item);
        // The layout is shared with the footprint rows, so the attention button is hidden and the
        // follow label shown in its place; that label is the only tap target here.
        attentionView.setVisibility(View.GONE);
        followView.setVisibility(View.VISIBLE);
        followView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A uid of zero or less never starts room entry, so a bean without a valid uid
                // makes the tap do nothing.
                if (room.getUid() > 0) {
                    CommonConstant.intoRoom(view.getContext(), room.getUid());
                }
            }
        });
        TextView idView = helper.getView(R.id.home_tv_recommend_id);
        ImageLoadUtils.loadImageWithDefault(mContext, room.getAvatar(), avatarView, R.drawable.user_default_head);
        ImageLoadUtils.loadImage(mContext, room.getTagPict(), tagView);
        nickView.setText(room.getTitle());
        // For an erbanNo of 12345 the text reads "ID：12345".
        idView.setText("ID：" + room.getErbanNo());
    }
}
