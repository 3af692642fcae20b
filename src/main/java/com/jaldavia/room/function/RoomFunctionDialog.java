/*
 * Bottom dialog that shows the room function panel as a four-column grid. initView fills the
 * adapter from presenter.getData(). setListener sends a tapped item's type to onItemClicked, which
 * posts a room action, calls the presenter, starts an activity or opens another dialog, and then
 * the panel dismisses itself. Types without a case fall to default and do nothing, so a new item
 * type needs a matching case here.
 */
package com.jaldavia.room.function;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvenix.core.CoreUtils;
import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.mobile_gm.prize.api.IPrizeModuleSvr;
import com.jaldavia.mobile_gm.room.audio.widget.VoiceSeekDialog;
import com.jaldavia.room.ListDialogViews;
import com.jaldavia.room.R;
import com.jaldavia.room.RoomAction;
import com.jaldavia.room.setting.RoomSettingActivity;
import com.jaldavia.room.setting.manager.RoomManagerActivity;
import com.jaldavia.service.api.room.bean.RoomSettingBean;
import com.jaldavia.ui.mvp.MVPBaseDialog;

/**
 * 房间功能面板：列出 presenter 给出的功能项，点击打开对应的功能
 */
public class RoomFunctionDialog extends MVPBaseDialog<IFunctionView, RoomFunctionPresenter> implements IFunctionView {

    /**
     * Each item's icon resource and name are bound into the room_item_function cell.
     */
    private final BaseQuickAdapter<FunctionItem, BaseViewHolder> adapter = new BaseQuickAdapter<FunctionItem, BaseViewHolder>(R.layout.room_item_function) {
        @Override
        protected void convert(BaseViewHolder helper, FunctionItem item) {
            helper.setImageResource(R.id.room_iv_function_icon, item.getIconRes());
            helper.setText(R.id.room_tv_function_name, item.getName());
        }
    };

    public RoomFunctionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_dialog_function;
    }

    @Override
    protected RoomFunctionPresenter createPresenter() {
        return new RoomFunctionPresenter();
    }

    @Override
    public void initView() {
        ListDialogViews.bottomWindow(getWindow());
        setCanceledOnTouchOutside(true);
        RecyclerView list = findViewById(R.id.room_rv_function);
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list.setAdapter(adapter);
        // The grid is filled only here; nothing in this class refreshes it afterwards.
        adapter.setNewData(presenter.getData());
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener((a, view, position) -> {
            // Every tap dismisses the panel, including taps on types that fall to default.
            onItemClicked(adapter.getItem(position).getType());
            dismiss();
        });
    }

    private void onItemClicked(int type) {
        Context context = getContext();
        switch (type) {
            case 1:
                CoreUtils.send(new RoomAction.OnRoomThemeDialogShow());
                break;
            case 2:
                presenter.roomPushHome();
                break;
            case 3:
                RoomManagerActivity.start(context);
                break;
            case 4:
            // Types 4 and 5 share one update: type 5 sends publicChatSwitch 1 and type 4 sends 0.
            // The fresh bean carries only this field, so the other fields keep their defaults when
            // passed to updateInfo.
            case 5:
                RoomSettingBean settingBean = new RoomSettingBean();
                settingBean.setPublicChatSwitch(type == 5 ? 1 : 0);
                presenter.updateInfo(settingBean);
                break;
            case 8:
                presenter.clearAllRoomCharm();
                break;
            case 11:
                RoomSettingActivity.start(context);
                break;
            case 12:
                // Gift records, the call dialog and the gift factory dialog come from services
                // looked up through SC.
                SC.get(IGiftModuleSvr.class).showGiftRecordDialog(context);
                break;
            case 13:
                new VoiceSeekDialog(context).show();
                break;
            case 15:
                new RoomSetPwdDialog(context).show();
                break;
            case 16:
                // Like types 4 and 5, type 16 sends a bean with a single field set, here roomPwd.
                RoomSettingBean unlockBean = new RoomSettingBean();
                unlockBean.setRoomPwd("");
                presenter.updateInfo(unlockBean);
                break;
            case 17:
                SC.get(IPrizeModuleSvr.class).showCallDialog(context);
                break;
            case 21:
                SC.get(IPrizeModuleSvr.class).showGiftFactoryDialog(context);
                break;
            default:
                break;
        }
    }
}
