/*
 * Multi-type list adapter over HomeTalkInfo. The constructor maps each item type value to a
 * layout. convert dispatches on getItemType to fill a gift broadcast card, a left message or a
 * right message. Each fill reads views from the holder by id and sets every displayed value on
 * each bind, so recycled holders do not show stale data. Types other than 1, 2 and 3 have no
 * registered layout, and convert leaves them untouched.
 */
package com.jaldavia.home.square.talk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.home.bean.HomeTalkInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SquareAdapter extends BaseMultiItemQuickAdapter<HomeTalkInfo, BaseViewHolder> {


    /**
     * getItemType on each HomeTalkInfo must return one of the registered values for its row to get
     * a layout.
     */
    public SquareAdapter(List<HomeTalkInfo> data) {
        super(data);

        // item types: 1 = left message, 2 = broadcast, 3 = right message
        addItemType(2, R.layout.home_broadcast_item);
        addItemType (1, R.layout.home_square_left_item);
        addItemType (3, R.layout.home_square_right_item);
    }

    /**
     * A null item is skipped, and so is any type other than 1, 2 or 3, leaving the holder as it
     * is.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeTalkInfo item) {

        if (item == null) {
            return;
        }

        switch (item.getItemType()) {

            case 2:
                convertBroadcast(helper, item);
                break;
            case 1:
                convertLeft(helper, item);
                break;
            case 3:
                convertRight(helper, item);
                break;

        }


    }

    /**
     * Fills a gift card from the item. The avatars and gift icon load from URLs. The text shows
     * the sender, receiver and gift, and gender icons are picked per side. Tapping an avatar opens
     * that user's profile.
     */
    private void convertBroadcast(BaseViewHolder helper, final HomeTalkInfo info) {

        final ImageView homeIvSendPhoto = helper.getView(R.id.home_iv_send_photo);
        ImageView homeIvSendGender = helper.getView(R.id.home_iv_send_gender);
        TextView homeTvSendName = helper.getView(R.id.home_tv_send_name);

        ImageView homeIvGiftIcon = helper.getView(R.id.home_iv_gift_icon);
        TextView homeTvGiftName = helper.getView(R.id.home_tv_gift_name);

        final ImageView homeIvReceivePhoto = helper.getView(R.id.home_iv_receive_photo);
        ImageView homeIvReceiveGender = helper.getView(R.id.home_iv_receive_gender);
        TextView homeTvReceiveName = helper.getView(R.id.home_tv_receive_name);


        ImageLoadUtils.loadImage(homeIvSendPhoto.getContext(), info.getSendAvatar(), homeIvSendPhoto);
        ImageLoadUtils.loadImage(homeIvReceivePhoto.getContext(), info.getReceiveAvatar(), homeIvReceivePhoto);
        homeTvSendName.setText(info.getSendNick());
        // The name and count are joined with no spaces; for example, the name "Rose" with number 3
        // shows "Rosex3".
        homeTvGiftName.setText(info.getGiftName() + "x" + info.getGiftNumber());
        homeTvReceiveName.setText(info.getReceiveNick());
        ImageLoadUtils.loadImage(homeIvGiftIcon.getContext(), info.getGiftUrl(), homeIvGiftIcon);


        // Only gender 1 gets the male icon. Any other value, including 0 or an unknown code, gets
        // the female icon.
        if (info.getSendGender() == 1) {
            homeIvSendGender.setImageResource(R.drawable.common_gender_man1);
        } else {
            homeIvSendGender.setImageResource(R.drawable.icon_woman);
        }

        if (info.getReceiveGender() == 1) {
            homeIvReceiveGender.setImageResource(R.drawable.common_gender_man1);
        } else {
            homeIvReceiveGender.setImageResource(R.drawable.icon_woman);
        }

        // A new listener is set on each bind, so a recycled holder opens the profile of the item
        // it now shows. A uid of 0 or less does nothing.
        homeIvSendPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getSendUid() > 0) {
                    CommonConstant.gotoUserInfo(homeIvSendPhoto.getContext(), info.getSendUid());
                }
            }
        });

        homeIvReceivePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getReceiveUid() > 0) {
                    CommonConstant.gotoUserInfo(homeIvReceivePhoto.getContext(), info.getReceiveUid());
                }
            }
        });
    }

    /**
     * Fills a message row on the left: avatar, nickname, level badge and text. Tapping the avatar
     * opens the sender's profile.
     */
    private void convertLeft(BaseViewHolder helper, final HomeTalkInfo info) {

        final ImageView avatar = helper.getView(R.id.home_riv_square_left_avatar);
        TextView nick = helper.getView(R.id.home_tv_square_left_nick);
        LevelView level = helper.getView(R.id.home_lv_square_left_level);
        TextView content = helper.getView(R.id.home_tv_square_left_content);
        // The listener is replaced on each bind and passes the item's sendUid as it is, with no
        // range check.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonConstant.gotoUserInfo(mContext, info.getSendUid());
            }
        });

        // The badge shows when either level is above zero. For example, wealth 0 and charm 5 makes
        // it visible with wealth level 0 and charm level 5.
        if (info.getWealthLevel() > 0 || info.getCharmLevel() > 0) {
            level.setVisibility(View.VISIBLE);
            level.setExperLevel(info.getWealthLevel());
            level.setCharmLevel(info.getCharmLevel());
        } else {
            // GONE also hides a badge left visible by the item this holder showed before.
            level.setVisibility(View.GONE);
        }

        ImageLoadUtils.loadAvatar(mContext, info.getSendAvatar(), avatar);
        nick.setText(info.getSendNick());
        content.setText(info.getContent());
    }

    /**
     * Fills a message row on the right the same way as convertLeft, but attaches no click listener
     * to the avatar.
     */
    private void convertRight(BaseViewHolder helper, HomeTalkInfo info) {

        final ImageView avatar = helper.getView(R.id.home_riv_square_right_avatar);
        TextView nick = helper.getView(R.id.home_tv_square_right_nick);
        LevelView level = helper.getView(R.id.home_lv_square_right_level);
        TextView content = helper.getView(R.id.home_tv_square_right_content);

        // Same rule for the level badge as in convertLeft: visible when either level is above
        // zero, otherwise GONE.
        if (info.getWealthLevel() > 0 || info.getCharmLevel() > 0) {
            level.setVisibility(View.VISIBLE);
            level.setExperLevel(info.getWealthLevel());
            level.setCharmLevel(info.getCharmLevel());
        } else {
            level.setVisibility(View.GONE);
        }

        ImageLoadUtils.loadAvatar(mContext, info.getSendAvatar(), avatar);
        nick.setText(info.getSendNick());
        content.setText(info.getContent());
    }


}
