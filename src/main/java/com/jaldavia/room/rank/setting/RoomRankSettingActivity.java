/*
 * Screen for choosing which of three contribution-rank modes a room uses. On creation it reads the
 * room's current mode into rankType and draws the check icons. Each of the three rows overwrites
 * rankType and redraws the icons. The toolbar's right button closes the screen when the choice
 * matches the room info, and otherwise asks the presenter to save it. The activity is also the
 * presenter's view, so a successful save shows a toast and closes the screen.
 */
package com.jaldavia.room.rank.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.room.R;
import com.jaldavia.room.R2;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.pelridor.xchat_framework.util.util.BellToast;

public class RoomRankSettingActivity extends MVPBaseActivity<IRankSettingView, RankSettingPresenter>
        implements IRankSettingView {

    @BindView(R2.id.room_btb_rank_setting)
    BaseToolBar roomBtbRankSetting;
    @BindView(R2.id.room_iv_rank_public_select)
    ImageView roomIvRankPublicSelect;
    @BindView(R2.id.room_iv_rank_admin_select)
    ImageView roomIvRankAdminSelect;
    @BindView(R2.id.room_iv_rank_owner_select)
    ImageView roomIvRankOwnerSelect;

    // 1: public, 2: admin, 3: owner
    private int rankType;


    @OnClick(R2.id.room_ll_rank_public)
    public void onRoomLlRankPublicClicked() {
        rankType = 1;
        updateRankIcons();
    }

    @OnClick(R2.id.room_ll_rank_admin)
    public void onRoomLlRankAdminClicked() {
        rankType = 2;
        updateRankIcons();
    }

    @OnClick(R2.id.room_ll_rank_owner)
    public void onRoomLlRankAllClicked() {
        rankType = 3;
        updateRankIcons();
    }

    @NonNull
    @Override
    protected RankSettingPresenter createPresenter() {
        return new RankSettingPresenter();
    }

    @Override
    public void onModifySuccess() {
        BellToast.show(getString(R.string.modification_success));
        // finish is reached only through the success callback. A failed save leaves the screen
        // open, and the presenter shows its failure toast.
        finish();
    }

    @Override
    public void findView() {
        LanuageContextUtils.applyLanguage(this);
        // The toolbar and icon fields used by setListener, onCreate and updateRankIcons are
        // non-null only after this binding, and binding happens after the language is applied.
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.room_activity_rank_setting;
    }

    @Override
    public void setListener() {
        roomBtbRankSetting.setOnLeftImgBtnClickListener(new BaseToolBar.OnLeftImgBtnClickListener() {
            @Override
            public void onLeftBtnImgClickListener() {
                finish();
            }
        });
        roomBtbRankSetting.setOnRightImgBtnClickListener(new BaseToolBar.OnRightImgBtnClickListener() {
            @Override
            public void onRightImgBtnClickListener() {
                // Comparing with the stored room value avoids sending an update when nothing
                // changed. For example, if the room is already 2 and the admin row is picked, the
                // button just closes the screen.
                if (rankType == mPresenter.getRoomInfo().getContribution()) {
                    finish();
                } else {
                    mPresenter.saveRankState(rankType);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeding rankType from the room info makes the right-button check treat an untouched
        // screen as unchanged.
        rankType = mPresenter.getRoomInfo().getContribution();
        updateRankIcons();
    }


    private void updateRankIcons() {
        // Exactly one icon gets the selected drawable. Any value other than 2 or 3, including 0,
        // highlights the public row.
        if (rankType == 3) {
            roomIvRankOwnerSelect.setImageResource(R.drawable.room_rank_item_selected);
            roomIvRankAdminSelect.setImageResource(R.drawable.room_rank_item_select);
            roomIvRankPublicSelect.setImageResource(R.drawable.room_rank_item_select);
        } else if (rankType == 2) {
            roomIvRankOwnerSelect.setImageResource(R.drawable.room_rank_item_select);
            roomIvRankAdminSelect.setImageResource(R.drawable.room_rank_item_selected);
            roomIvRankPublicSelect.setImageResource(R.drawable.room_rank_item_select);
        } else {
            roomIvRankOwnerSelect.setImageResource(R.drawable.room_rank_item_select);
            roomIvRankAdminSelect.setImageResource(R.drawable.room_rank_item_select);
            roomIvRankPublicSelect.setImageResource(R.drawable.room_rank_item_selected);
        }
    }

    public static void start(Context context) {
        // No extras are passed; the screen takes its initial value from the presenter's room info.
        context.startActivity(new Intent(context, RoomRankSettingActivity.class));
    }
}
