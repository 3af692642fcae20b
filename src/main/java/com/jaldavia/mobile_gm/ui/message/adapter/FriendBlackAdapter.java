/*
 * Binds blacklisted IM users into item_rv_friend_black_list rows, taking name and avatar from the
 * IM user info and gender and numeric ID from the app's cached profile. The remove button is
 * reported through the base adapter's child-click mechanism, while a tap on the whole row goes to
 * the listener set with setItemClickListener. The adapter starts with no data and is filled
 * through the base adapter's data methods.
 */
package com.jaldavia.mobile_gm.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class FriendBlackAdapter extends BaseQuickAdapter<NimUserInfo, BaseViewHolder> {

    /**
     * Optional; while null, row taps are ignored.
     */
    private OnRecyclerItemClickListener itemClickListener;

    /**
     * 回调布局点击事件接口
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, NimUserInfo nimUserInfo);
    }

    public FriendBlackAdapter() {
        super(R.layout.item_rv_friend_black_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NimUserInfo nimUserInfo) {
        holder.setText(R.id.mt_userName, nimUserInfo.getName())
                .addOnClickListener(R.id.remove);
        ImageLoadUtils.loadAvatar(mContext, nimUserInfo.getAvatar(), (ImageView) holder.getView(R.id.imageView));
        // The account must be a decimal string, since Long.valueOf throws NumberFormatException
        // otherwise; a null result means no cached profile, handled below.
        UserInfo info = CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(Long.valueOf(nimUserInfo.getAccount()), true);
        ImageView ivGender = (ImageView) holder.getView(R.id.iv_gender);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at tap time, so it reflects moves since the row was
                    // bound.
                    itemClickListener.onItemClick(holder.getLayoutPosition(), nimUserInfo);
                }
            }
        });

        // Only the row at the last adapter position has no divider.
        if (holder.getLayoutPosition() != getItemCount() - 1) {
            holder.setVisible(R.id.bottom_line, true);
        } else {
            holder.setVisible(R.id.bottom_line, false);
        }

        // Without a cached profile the ID is hidden and the gender icon made invisible, so a
        // recycled row never shows the previous user's values.
        if (info != null) {
            int gender = info.getGender();
            if (gender == 1) {
                ivGender.setBackground(mContext.getResources().getDrawable(com.netease.nim.uikit.R.drawable.common_gender_man));
                ivGender.setVisibility(View.VISIBLE);
            } else if (gender == 2) {
                ivGender.setBackground(mContext.getResources().getDrawable(com.netease.nim.uikit.R.drawable.icon_woman));
                ivGender.setVisibility(View.VISIBLE);
            } else {
                ivGender.setVisibility(View.INVISIBLE);
            }
            holder.setVisible(R.id.tv_user_id, true);
            holder.setText(R.id.tv_user_id, "HigoID:" + info.getErbanNo());
        } else{
            holder.setVisible(R.id.tv_user_id,false);
            ivGender.setVisibility(View.INVISIBLE);

        }

    }

    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
