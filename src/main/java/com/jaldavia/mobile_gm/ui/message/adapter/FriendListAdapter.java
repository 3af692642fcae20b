/*
 * Binds friend rows through a data-binding adapter: the base convert runs first, then name,
 * avatar, gender and ID are replaced from the app's cached profile when one exists. Avatar taps
 * open the profile of the account parsed as a number, except for the single account named in the
 * comment below. When no cached profile is found, only the ID line changes, being hidden; name,
 * avatar and gender icon are left as the base convert set them.
 */
package com.jaldavia.mobile_gm.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jaldavia.app.R;
import com.jaldavia.app.databinding.ListItemFriendBinding;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.base.bindadapter.BaseAdapter;
import com.jaldavia.mobile_gm.base.bindadapter.BindingViewHolder;
import com.jaldavia.mobile_gm.ui.widget.MarqueeTextView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.JavaUtil;

/**
 * 好友列表Adapter
 */
public class FriendListAdapter extends BaseAdapter<NimUserInfo> {


    /**
     * Both arguments are passed unchanged to the base adapter.
     */
    public FriendListAdapter(int layout, int type) {
        super(layout, type);
    }

    @Override
    protected void convert(BindingViewHolder holder, NimUserInfo userInfo) {
        // Runs before the view updates below, so whatever this method sets in the same views is
        // overwritten by them.
        super.convert(holder, userInfo);
        holder.setOnClickListener(R.id.find_him_layout, (v) -> {
        });
        ListItemFriendBinding binding = (ListItemFriendBinding) holder.getBinding();
        binding.avatar.setOnClickListener(v -> {
            // the customer service account has no profile page
            if (!"90000000".equals(userInfo.getAccount())) CommonConstant.gotoUserInfo(mContext, JavaUtil.parseLong(userInfo.getAccount()));
        });
        ImageView ivGender = (ImageView) holder.getView(R.id.iv_gender);

        // The divider is hidden only under the row at the last adapter position.
        if (holder.getLayoutPosition() != getItemCount() - 1) {
            holder.setVisible(R.id.bottom_line, true);
        } else {
            holder.setVisible(R.id.bottom_line, false);
        }
        // The account has to be a decimal string, because Long.valueOf throws
        // NumberFormatException for anything else.
        UserInfo userInfos = CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(Long.valueOf(userInfo.getAccount()), true);
        if (userInfos != null) {
            int gender = userInfos.getGender();

            if (userInfos != null) {
                ((MarqueeTextView) holder.getView(R.id.mt_userName)).setText(userInfos.getNick());
                ImageLoadUtils.loadAvatar(mContext, userInfos.getAvatar(), binding.avatar);
                // Gender 1 and 2 choose the two icons; other values make the icon INVISIBLE, so
                // the row keeps its width.
                if (gender == 1) {
                    ivGender.setVisibility(View.VISIBLE);
                    ivGender.setBackground(mContext.getResources().getDrawable(com.netease.nim.uikit.R.drawable.common_gender_man));
                } else if (gender == 2) {
                    ivGender.setVisibility(View.VISIBLE);
                    ivGender.setBackground(mContext.getResources().getDrawable(com.netease.nim.uikit.R.drawable.icon_woman));
                } else {
                    ivGender.setVisibility(View.INVISIBLE);
                }
            } else {
                ImageLoadUtils.loadAvatar(mContext, userInfo.getAvatar(), binding.avatar);
                int gender1 = userInfo.getGenderEnum().getValue();
                if (gender1 == 1) {
                    ivGender.setVisibility(View.VISIBLE);
                    ivGender.setBackground(mContext.getResources().getDrawable(com.netease.nim.uikit.R.drawable.common_gender_man));
                } else if (gender1 == 2) {
                    ivGender.setVisibility(View.VISIBLE);
                    ivGender.setBackground(mContext.getResources().getDrawable(com.netease.nim.uikit.R.drawable.icon_woman));
                } else {
                    ivGender.setVisibility(View.INVISIBLE);
                }
            }
            // The ID line is a fixed prefix plus the getErbanNo value, so 1234 shows as "ID:1234".
            binding.userId.setVisibility(View.VISIBLE);
            binding.userId.setText("ID:" + userInfos.getErbanNo());

        } else {
            // INVISIBLE instead of GONE keeps the ID line's space, so rows with and without a
            // cached profile stay the same height.
            binding.userId.setVisibility(View.INVISIBLE);
        }
    }
}
