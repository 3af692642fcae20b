/*
 * Binds followed users into rows of the attention_item layout with nickname, avatar, gender icon,
 * numeric ID and a bottom divider. Each bind routes the find button and the whole row to an
 * optional listener set with setClickListener, while an avatar tap opens the user's profile
 * directly. The listener is read when a tap happens, not at bind time, so it can be set before or
 * after the list is shown.
 */
package com.jaldavia.mobile_gm.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.user.bean.AttentionInfo;

import java.util.List;

public class AttentionListAdapter extends BaseQuickAdapter<AttentionInfo, BaseViewHolder> {

    /**
     * Callbacks for the two row actions, each given the item bound to the tapped row.
     */
    public interface onClickListener {
        void onFindHimClick(AttentionInfo info);

        void onRowClick(AttentionInfo info);
    }

    /**
     * Null until setClickListener is called; until then taps on the find button and the row do
     * nothing.
     */
    private AttentionListAdapter.onClickListener clickListener;

    public AttentionListAdapter(List<AttentionInfo> list) {
        super(R.layout.attention_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final AttentionInfo info) {
        if (info == null) {
            return;
        }
        TextView mtFind = holder.getView(R.id.find_him_layout);
        // Only uid 50000 hides the find button; both branches set visibility so a recycled view
        // never keeps the previous row's state.
        if (info.getUid() == 50000) {
            mtFind.setVisibility(View.GONE);
        } else {
            mtFind.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.mt_userName, info.getNick())
                .setOnClickListener(R.id.find_him_layout, (v) -> {
                    if (null != clickListener) clickListener.onFindHimClick(info);

                }).setOnClickListener(R.id.rly, (v) -> {
                    if (null != clickListener) clickListener.onRowClick(info);
                });
        int gender = info.getGender();
        ImageView ivGender = (ImageView) holder.getView(R.id.iv_gender);
        // Values 1 and 2 pick the two icons; any other value uses INVISIBLE, which keeps the
        // icon's space so the name does not shift.
        if (gender == 1) {
            ivGender.setBackground(mContext.getResources().getDrawable(com.netease.nim.uikit.R.drawable.common_gender_man));
            ivGender.setVisibility(View.VISIBLE);
        } else if (gender == 2) {
            ivGender.setBackground(mContext.getResources().getDrawable(com.netease.nim.uikit.R.drawable.icon_woman));
            ivGender.setVisibility(View.VISIBLE);
        } else {
            ivGender.setVisibility(View.INVISIBLE);
        }
        ImageView imageView = holder.getView(R.id.imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonConstant.gotoUserInfo(mContext, info.getUid());
            }
        });
        // Only the row at the last adapter position loses its divider: with five items, positions
        // 0 to 3 show it and 4 hides it.
        if (holder.getLayoutPosition() != getItemCount() - 1) {
            holder.setVisible(R.id.bottom_line, true);
        } else {
            holder.setVisible(R.id.bottom_line, false);
        }
        ImageLoadUtils.loadAvatar(mContext, info.getAvatar(), imageView);
        holder.setText(R.id.tv_user_id, "HigoID:" + info.getErbanNo());
    }

    public void setClickListener(onClickListener listener) {
        this.clickListener = listener;
    }
}
