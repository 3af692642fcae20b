/*
 * Header strip that shows one headline broadcast: sender and receiver avatars and nicknames, plus
 * the gift icon and count. bindBroadcast keeps the last head broadcast in broadcastBean. The two
 * click handlers read that stored bean to open the sender's or receiver's profile. Until a head
 * broadcast is bound, the clicks do nothing and the strip keeps its inflated state.
 */
package com.jaldavia.home.square.broadcastwall.head;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.home.R;
import com.jaldavia.home.R2;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.ui.mvp.MVPBaseFrameLayout;
import com.pelridor.xchat_core.im.custom.bean.message.BroadcastBean;

public class BroadcastHeadView extends MVPBaseFrameLayout<IHeadView, BroadcastHeadPresenter> implements IHeadView {


    @BindView(R2.id.home_iv_send_photo)
    CircleImageView homeIvSendPhoto;
    @BindView(R2.id.home_tv_send_name)
    TextView homeTvSendName;
    @BindView(R2.id.home_iv_gift_icon)
    ImageView homeIvGiftIcon;
    @BindView(R2.id.home_tv_gift_name)
    TextView homeTvGiftName;
    @BindView(R2.id.home_iv_receive_photo)
    CircleImageView homeIvReceivePhoto;
    @BindView(R2.id.home_tv_receive_name)
    TextView homeTvReceiveName;
    @BindView(R2.id.home_cl_broadcast_head)
    ConstraintLayout homeClBroadcastHead;

    /**
     * The BindView fields stay null until bindHeadViews runs after super(context), so no view
     * field may be used before this constructor returns.
     */
    public BroadcastHeadView(@NonNull Context context) {
        super(context);
        bindHeadViews();
    }


    private void bindHeadViews() {
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_broadcast_head_view;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @NonNull
    @Override
    protected BroadcastHeadPresenter createPresenter() {
        return new BroadcastHeadPresenter();
    }

    /**
     * Opens the sender's profile only when a head broadcast has been stored and its uid is
     * positive. A uid of 0 or a negative uid is ignored.
     */
    @OnClick(R2.id.home_rl_send)
    public void onHomeFlSendClicked() {
        if (broadcastBean != null && broadcastBean.getSendUid() > 0) {
            CommonConstant.gotoUserInfo(getContext(), broadcastBean.getSendUid());
        }
    }

    /**
     * Same guard as the send side, applied to the receiver uid.
     */
    @OnClick(R2.id.home_rl_receive)
    public void onHomeFlReceiveClicked() {
         if (broadcastBean != null && broadcastBean.getReceiveUid() > 0) {
            CommonConstant.gotoUserInfo(getContext(), broadcastBean.getReceiveUid());
        }
    }

    /**
     * Null until the first broadcast with isHead true is bound. Broadcasts that are not heads
     * never replace it.
     */
    private BroadcastBean broadcastBean;

    /**
     * Expects a non-null broadcast, since isHead is called on it directly.
     */
    public void bindBroadcast(BroadcastBean broadcast) {
        // A broadcast that is not a head leaves the strip unchanged, including its visibility and
        // the stored bean.
        if (broadcast.isHead()) {
            this.broadcastBean = broadcast;

            homeClBroadcastHead.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(getContext(), broadcast.getSendAvatar(), homeIvSendPhoto);
            ImageLoadUtils.loadImage(getContext(), broadcast.getReceiveAvatar(), homeIvReceivePhoto);
            homeTvSendName.setText(broadcast.getSendNick());
            // Shows only the count with a prefix, for example gift number 3 gives "x 3"; the gift
            // name is not shown.
            homeTvGiftName.setText("x " + broadcast.getGiftNumber());
            homeTvReceiveName.setText(broadcast.getReceiveNick());
            ImageLoadUtils.loadImage(getContext(), broadcast.getGiftUrl(), homeIvGiftIcon);
        }
    }
}
