/*
 * Room entrance strip with a rotating activity banner and either a PK countdown row or a call
 * button. It asks its presenter for banners as soon as it is constructed, and the presenter calls
 * showBanners and updatePkTime as room events arrive. setView and updatePkTime follow the same
 * rule: while a PK runs, the PK row shows and the call button is hidden. Otherwise the call button
 * shows only if the room's polymeric play switch is on. RoomEntranceView_ViewBinding wires the PK
 * row and the call button to their click handlers.
 */
package com.jaldavia.room.entrance;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.prize.api.IPrizeModuleSvr;
import com.jaldavia.mobile_gm.ui.widget.Banner;
import com.jaldavia.room.R;
import com.jaldavia.room.pk.RoomPkDialog;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.ui.baseview.BaseFrameLayout;
import com.jaldavia.ui.mvp.MVPBaseFrameLayout;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.redpacket.bean.ActionDialogInfo;
import com.pelridor.xchat_framework.util.ListUtils;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.List;

/**
 * 房间入口，房间Banner和PK等入口
 */
public class RoomEntranceView extends MVPBaseFrameLayout<IEntranceView, RoomEntrancePresenter> implements IEntranceView {

    @BindView(R.id.room_entrance_banner)
    Banner mEntranceBanner;

    @BindView(R.id.room_tv_pk_time)
    TextView roomTvPkTime;
    @BindView(R.id.room_ll_pk)
    LinearLayout roomLlPk;
    @BindView(R.id.room_btn_call)
    Button roomBtnCall;


    public RoomEntranceView(@NonNull Context context) {
        super(context);
        // This runs right after super(context), so the base constructor must already have set
        // mPresenter or this call fails.
        loadBannerData();
    }


    private void loadBannerData() {
        L.debug(BaseFrameLayout.TAG, "initData: ");
        mPresenter.loadRoomBannerData();
    }

    @OnClick
    public void onPkClicked() {
        // If no PK is running, or the PK has no attachment data, the PK dialog opens. Otherwise
        // the current attachment is broadcast as a value update.
        if (!mPresenter.getPkInfo().isPk() || mPresenter.getPkInfo().getPkAttachment() == null) {
            new RoomPkDialog(getContext()).show();
        } else {
            // The attachment's second value is set to 1 before the attachment is sent in
            // OnPkValueUpdate.
            mPresenter.getPkInfo().getPkAttachment().setSecond(1);
            CoreUtils.send(new RoomEvent.OnPkValueUpdate(mPresenter.getPkInfo().getPkAttachment()));
        }
    }

    @OnClick
    public void onCallClicked() {
        SC.get(IPrizeModuleSvr.class).showCallDialog(getContext());
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_entrance_view;
    }

    @Override
    protected void setView() {
        if (mPresenter.getPkInfo().isPk()) {
            roomLlPk.setVisibility(VISIBLE);
            roomBtnCall.setVisibility(GONE);
        } else {
            roomLlPk.setVisibility(GONE);

            if (mPresenter.getRoomInfo().isPlayPolymericSwitch()) {
                roomBtnCall.setVisibility(VISIBLE);
            } else {
                roomBtnCall.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }


    @NonNull
    @Override
    protected RoomEntrancePresenter createPresenter() {
        return new RoomEntrancePresenter();
    }



    @Override
    public void updatePkTime(int second) {
        // Any count of zero or less ends the PK display and falls back to the same call-button
        // rule that setView uses.
        if (second > 0) {
            roomLlPk.setVisibility(VISIBLE);
            // Seconds are converted to milliseconds for the formatter. For example, 90 is passed
            // as 90000 with the mm:ss pattern.
            roomTvPkTime.setText(TimeUtils.formatTime(second * 1000, "mm:ss"));
            roomBtnCall.setVisibility(GONE);
        } else {
            roomLlPk.setVisibility(GONE);

            if (mPresenter.getRoomInfo().isPlayPolymericSwitch()) {
                roomBtnCall.setVisibility(VISIBLE);
            } else {
                roomBtnCall.setVisibility(GONE);
            }

        }
    }

    @Override
    public void showBanners(List<ActionDialogInfo> banners) {
        // A null or empty list hides the banner entirely instead of showing an empty pager.
        if (!ListUtils.isEmpty(banners)) {
            L.info(BaseFrameLayout.TAG, "initBannerData visible");
            mEntranceBanner.setVisibility(VISIBLE);
            mEntranceBanner.setHintView(null);
            // A new adapter is built on every call and replaces the pages shown before.
            // getActivity supplies the context used for image loading and for starting the web
            // page.
            RoomBannerAdapter adapter = new RoomBannerAdapter(banners, getActivity());
            // Page transitions animate over 500 ms, and the banner advances every 3000 ms.
            mEntranceBanner.setAnimationDurtion(500);
            mEntranceBanner.setPlayDelay(3000);
            mEntranceBanner.setAdapter(adapter);
        } else {
            L.info(BaseFrameLayout.TAG, "initBannerData gone");
            mEntranceBanner.setVisibility(GONE);
        }
    }
}
