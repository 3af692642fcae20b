/*
 * Renders recommended users in a horizontal strip, one card per HomeRecommendInfo, with avatar,
 * title, ID and an attention button. The button's label and background follow the info's
 * isAttention flag. Tapping the button sends praise or cancelPraise for that uid. The label
 * changes once the praise event comes back and the outer list rebinds with the updated info.
 */
package com.jaldavia.home.home.hall.attention;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.home.bean.HomeRecommendInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvenix.core.util.LimitClickUtils;
import com.pelridor.xchat_core.praise.IPraiseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class HomeAttentionRecomAdapter
    extends BaseQuickAdapter<HomeRecommendInfo, BaseViewHolder> {

    /**
     * Shared by all cards of this adapter instance, so throttling is tracked per uid across the
     * strip.
     */
    private final LimitClickUtils clickLimiter = new LimitClickUtils();

    public HomeAttentionRecomAdapter() {
        super(R.layout.home_attention_recommend_item_no_follow);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendInfo info) {
        ImageView avatarView = helper.getView(R.id.home_riv_recommend_avatar);
        TextView nickView = helper.getView(R.id.home_tv_recommend_nick);
        TextView idView = helper.getView(R.id.home_tv_recommend_id);
        TextView attentionView = helper.getView(R.id.home_btn_recommend_attention);

        // The label reflects only the stored flag and does not change on tap; it changes when
        // updateAttention sets the flag and the list redraws.
        if (info.isAttention()) {
            attentionView.setText(R.string.main_attentioned);
            attentionView.setBackgroundResource(R.drawable.home_attention_follow_sel1);
        } else {
            attentionView.setText(R.string.main_attention);
            attentionView.setBackgroundResource(R.drawable.home_attention_follow1);
        }
        ImageLoadUtils.loadAvatar(avatarView.getContext(), info.getAvatar(), avatarView);
        avatarView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar opens the user's profile, while the attention button only toggles
                // praise; a uid of zero or less does neither.
                if (info.getUid() > 0) {
                    CommonConstant.gotoUserInfo(view.getContext(), info.getUid());
                }
            }
        });
        nickView.setText(info.getTitle());
        idView.setText("ID：" + info.getErbanNo());

        attentionView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore repeated taps on the same user within 1000 ms
                if (clickLimiter.isLimited(info.getUid(), 1000)) {
                    return;
                }
                if (info.getUid() > 0) {
                    // The current flag picks the direction: an attended user is un-praised and any
                    // other is praised.
                    if (info.isAttention()) {
                        CoreManager.getCore(IPraiseCore.class).cancelPraise(info.getUid(), false);
                    } else {
                        CoreManager.getCore(IPraiseCore.class).praise(info.getUid());
                    }
                }
            }
        });
    }
}
