/*
 * Binds each MomentBean in the list to the MomentView inside home_moments_item. Every row is set
 * up the same way: shown in a list, with the more-actions menu and phone visible, tab type 2, and
 * the fresh-data flag. Each row also gets the row's data position and the dialog manager and
 * request listener that the owner supplies. Those two are read from fields when a row is bound, so
 * the setters must run before rows are bound. When a row is recycled, any audio it is playing is
 * stopped.
 */
package com.jaldavia.home.home.meet.fresh;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.moment.MomentView;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeFreshAdapter extends BaseQuickAdapter<MomentBean, BaseViewHolder> {

    private DialogManager dialogManager;
    private MomentView.OnRequestListener onRequestListener;

    public HomeFreshAdapter(@Nullable List<MomentBean> datas) {
        super(R.layout.home_moments_item, datas);
    }

    /**
     * 获取数据的实际位置
     *
     * @param holder ViewHolder
     * @return position
     */
    private int getDataPosition(BaseViewHolder holder) {
        // Layout position counts header rows, so the header count is subtracted to get an index
        // into the data list. For example, with one header, layout position 3 becomes data index
        // 2.
        return holder.getLayoutPosition() - getHeaderLayoutCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentBean item) {
        MomentView momentView = (MomentView) helper.getView(R.id.momentView);
        momentView.setShowMoreAction(true);
        momentView.setShowInList(true);
        momentView.setDialogManager(dialogManager);
        momentView.setMomentTabType(2);
        // The data index is handed to the MomentView, so callbacks from this row can point at the
        // right moment in the list.
        momentView.setPosition(getDataPosition(helper));
        momentView.setOnRequestListener(onRequestListener);
        momentView.setIsFreshData(true);
        momentView.setOnAudioViewClickListener(audioView -> {
            new WeakReference<>(audioView);
        });
        momentView.setPhoneVisible(true);
        momentView.setMoment(item);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        MomentView momentView = (MomentView) holder.getView(R.id.momentView);
        // The null check guards rows whose layout has no momentView. The stop only happens when
        // audio has played, so a row scrolled off screen does not keep playing.
        if (momentView != null && momentView.isAudioPlayed()) {
            momentView.stopAudio();
        }
    }

    public void setTabType(int tabType) {

    }

    public void setDialogManager(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    public void setOnRequestListener(MomentView.OnRequestListener onRequestListener) {
        this.onRequestListener = onRequestListener;
    }
}
