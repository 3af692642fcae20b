/*
 * Room display bar with the network quality icon, a music button, the top spender's avatar and the
 * avatars of up to three leading spenders. Data arrives from RoomExhibitionPresenter through the
 * IRoomExhibitionView methods. RoomExhibitionView_ViewBinding routes taps to the click handlers,
 * which open the rank screen, the topic screen or dialog, the music window, or the top spender
 * dialog.
 */
package com.jaldavia.room.exhibition;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.room.audio.MusicAction;
import com.jaldavia.room.setting.topic.RoomTopicActivity;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.R;
import com.jaldavia.room.RoomAction;
import com.jaldavia.room.exhibition.rich.RoomRichDialog;
import com.jaldavia.room.rank.RoomRankActivity;
import com.jaldavia.service.api.room.info.RoomConsumeInfo;
import com.jaldavia.ui.baseview.BaseFrameLayout;
import com.jaldavia.ui.mvp.MVPBaseFrameLayout;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;

import java.util.List;

/**
 * 房间展示，展示网络质量，音乐和富人信息
 */
public class RoomExhibitionView extends MVPBaseFrameLayout<IRoomExhibitionView, RoomExhibitionPresenter> implements IRoomExhibitionView {
    @BindView(R.id.room_iv_desc)
    ImageView roomIvDesc;
    @BindView(R.id.room_iv_music)
    ImageView roomIvMusic;
    @BindView(R.id.room_iv_money_avatar)
    ImageView ivNo1Money;
    @BindView(R.id.room_fl_no1_money)
    FrameLayout roomFlNo1Money;
    @BindView(R.id.room_iv_network)
    ImageView roomIvNetwork;

    @BindView(R.id.room_rich_consumers1)
    ImageView roomRichConsumers1;
    @BindView(R.id.room_rich_consumers2)
    ImageView roomRichConsumers2;
    @BindView(R.id.room_rich_consumers3)
    ImageView roomRichConsumers3;

    public RoomExhibitionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    protected RoomExhibitionPresenter createPresenter() {
        return new RoomExhibitionPresenter();
    }

    @Override
    public void updateNetworkQuality(int qualityType) {
        // Quality types 1, 2 and 3 map to the excellent, good and poor icons. Any other value,
        // such as 0 or 4, shows the no-data icon.
        if (qualityType == 1) {
            roomIvNetwork.setImageResource(R.drawable.room_network_excellent);
        } else if (qualityType == 2) {
            roomIvNetwork.setImageResource(R.drawable.room_network_good);

        } else if (qualityType == 3) {
            roomIvNetwork.setImageResource(R.drawable.room_network_poor);
        } else {
            roomIvNetwork.setImageResource(R.drawable.room_network_no_data);
        }
    }

    @Override
    public void setMusicVisible(boolean visible) {
        if (visible) {
            roomIvMusic.setVisibility(VISIBLE);
        } else {
            roomIvMusic.setVisibility(GONE);
        }
    }

    @Override
    public void showRichView(RoomConsumeInfo consumeInfo) {
        L.debug(BaseFrameLayout.TAG, "showRichView: "+consumeInfo);
        // A spender counts as present only when it has a non-empty avatar URL. A null info or a
        // blank avatar takes the fallback branch.
        if (consumeInfo != null && !TextUtils.isEmpty(consumeInfo.getAvatar())) {
            ivNo1Money.setVisibility(VISIBLE);
            ImageLoadUtils.loadAvatar(getContext(), consumeInfo.getAvatar(), ivNo1Money, R.drawable.ic_default_avatar_e);
        } else {
            // The fallback sets the frame's placeholder background and hides the avatar. The
            // visible branch does not reset that background.
            roomFlNo1Money.setBackgroundResource(R.drawable.room_money_head);
            ivNo1Money.setVisibility(GONE);
        }
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_exhibition_view;
    }

    @Override
    public void refresh() {
        // A refresh re-evaluates only the music button, using the presenter's mic-seat check.
        setMusicVisible(mPresenter.isSelfOnMic());
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void setListener() {
    }


    /**
     * This handler is bound to the fl_room_rank view, which has no field of its own in this class.
     */
    @OnClick
    public void onRoomIvRankClicked() {
        RoomRankActivity.start(getContext());
    }

    @OnClick
    public void onRoomIvDescClicked() {
        // Room owners and admins go to RoomTopicActivity. Everyone else gets RoomTopicDialog,
        // which shows the current play info.
        if (mPresenter.isRoomOwner() || mPresenter.isSelfAdmin()) {
            getActivity().startActivity(new Intent(getActivity(), RoomTopicActivity.class));
        } else {
            new RoomTopicDialog(getContext()).show();
        }
    }

    @OnClick
    public void onRoomIvMusicClicked() {
        // Two events are sent in this order: one for the room's music window, then one for the
        // music view.
        CoreUtils.send(new RoomAction.OnShowMusicWindow());
        CoreUtils.send(new MusicAction.OnShowMusicView());
    }

    @OnClick
    public void onRoomFlNo1MoneyClicked() {
        new RoomRichDialog(getContext()).show();
    }


    @Override
    public void showRichConsumers(List<RoomConsumeInfo> consumerList) {
        // consumerList must not be null, because size() is called on it directly. Up to three
        // leading entries fill the three avatar slots in order, and any further entries are
        // ignored.
        int size = consumerList.size();
        if (size > 0) {
            RoomConsumeInfo consumeInfo = consumerList.get(0);
            ImageLoadUtils.loadAvatar(getContext(), consumeInfo.getAvatar(), roomRichConsumers1, R.drawable.ic_default_avatar_e);
        }

        // Slots beyond the list's size are left untouched. For example, a list of 1 arriving after
        // a list of 3 keeps the old second and third avatars.
        if (size > 1) {
            RoomConsumeInfo consumeInfo = consumerList.get(1);
            ImageLoadUtils.loadAvatar(getContext(), consumeInfo.getAvatar(), roomRichConsumers2, R.drawable.ic_default_avatar_e);
        }

        if (size > 2) {
            RoomConsumeInfo consumeInfo = consumerList.get(2);
            ImageLoadUtils.loadAvatar(getContext(), consumeInfo.getAvatar(), roomRichConsumers3, R.drawable.ic_default_avatar_e);
        }
    }

}
