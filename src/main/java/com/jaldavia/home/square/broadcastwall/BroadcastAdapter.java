/*
 * Fills one list row per broadcast record with the sender's avatar, gender and nick, the gift icon
 * with its count, and the receiver's avatar, gender and nick. BaseQuickAdapter calls convert for
 * each bound row on a reused view. For that reason every view is set in every branch, so a row
 * never shows values left over from an earlier item. Tapping either avatar opens that user's
 * profile, but only when their uid is positive.
 */
package com.jaldavia.home.square.broadcastwall;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.user.IUserService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.im.custom.bean.message.BroadcastBean;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

public class BroadcastAdapter extends BaseQuickAdapter<BroadcastBean, BaseViewHolder> {
    /**
     * Data may be null. The constructor walks the user service's profile and user info chain, so
     * that info must already be available when the adapter is created.
     */
    public BroadcastAdapter(@Nullable List<BroadcastBean> data) {
        super(R.layout.home_broadcast_item, data);
        IUserService userService = CoreManager.getCore(IUserService.class);
        // Reads the current user's nick; the result is not used
        userService.getProfile().getUserInfo().getNick();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BroadcastBean item) {
        CircleImageView sendPhoto = helper.getView(R.id.home_iv_send_photo);
        ImageView sendGender = helper.getView(R.id.home_iv_send_gender);
        TextView sendName = helper.getView(R.id.home_tv_send_name);
        ImageView giftIcon = helper.getView(R.id.home_iv_gift_icon);
        TextView giftName = helper.getView(R.id.home_tv_gift_name);
        CircleImageView receivePhoto = helper.getView(R.id.home_iv_receive_photo);
        ImageView receiveGender = helper.getView(R.id.home_iv_receive_gender);
        TextView receiveName = helper.getView(R.id.home_tv_receive_name);

        // Each image load uses the context of the view it fills.
        Context sendContext = sendPhoto.getContext();
        Context receiveContext = receivePhoto.getContext();

        ImageLoadUtils.loadImage(sendContext, item.getSendAvatar(), sendPhoto);
        ImageLoadUtils.loadImage(receiveContext, item.getReceiveAvatar(), receivePhoto);

        sendName.setText(item.getSendNick());

        // The gift count gets an "x" prefix; for example, a count of 3 shows as "x3".
        giftName.setText("x" + item.getGiftNumber());

        receiveName.setText(item.getReceiveNick());

        ImageLoadUtils.loadImage(giftIcon.getContext(), item.getGiftUrl(), giftIcon);

        //男生37C7FF;女生FF5FDE
        if (item.getSendGender() == 1) {
            sendGender.setImageResource(R.drawable.common_gender_man2);
            sendPhoto.setBorderColor(Color.parseColor("#37C7FF"));
        } else {
            sendGender.setImageResource(R.drawable.icon_woman2);
            sendPhoto.setBorderColor(Color.parseColor("#FF5FDE"));
        }

        // Same rule as the sender: only 1 is treated as male.
        if (item.getReceiveGender() == 1) {
            receiveGender.setImageResource(R.drawable.common_gender_man2);
            receivePhoto.setBorderColor(Color.parseColor("#37C7FF"));
        } else {
            receiveGender.setImageResource(R.drawable.icon_woman2);
            receivePhoto.setBorderColor(Color.parseColor("#FF5FDE"));
        }

        // New listeners are attached on each bind and capture the current item, so a reused row
        // opens the right user.
        sendPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A uid of 0 or below is ignored, and the tap does nothing.
                if (item.getSendUid() > 0) {
                    CommonConstant.gotoUserInfo(sendPhoto.getContext(), item.getSendUid());
                }
            }
        });

        receivePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the sender: only a positive uid opens a profile.
                if (item.getReceiveUid() > 0) {
                    CommonConstant.gotoUserInfo(receivePhoto.getContext(), item.getReceiveUid());
                }
            }
        });
    }
}
