/*
 * Binds each moment to a MomentView row and gives every row the dialog manager and listeners set
 * on the adapter before binding. Rows report the audio view a user taps. The adapter keeps only
 * the latest one, weakly, so releaseAudio can stop it later. A row's audio is also stopped when
 * its holder is recycled.
 */
package com.jaldavia.user.main.data.moment;

import androidx.annotation.NonNull;

import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.moment.AudioView;
import com.jaldavia.mobile_gm.moment.MomentView;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.user.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.ref.WeakReference;

public class MomentsAdapter extends BaseQuickAdapter<MomentBean, BaseViewHolder> {

    private DialogManager dialogManager;
    private MomentView.OnItemClickListener itemClickListener;
    private MomentView.OnRequestListener requestListener;
    private int momentTabType;
    /**
     * Held weakly so a detached row's audio view can still be collected; only the most recently
     * tapped one is kept.
     */
    private WeakReference<AudioView> audioView;

    public MomentsAdapter() {
        super(R.layout.user_info_moment_item);
    }

    /**
     * Turns the holder's adapter position into a data-list index by removing header rows, e.g.
     * position 3 with one header gives 2.
     */
    private int getPosition(BaseViewHolder helper) {
        return helper.getLayoutPosition() - getHeaderLayoutCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentBean item) {
        MomentView mMomentView = helper.getView(R.id.moment_view);
        mMomentView.setShowMoreAction(true);
        mMomentView.setShowInList(true);
        mMomentView.setShowInUser(true);
        mMomentView.setDialogManager(dialogManager);
        mMomentView.setMomentTabType(momentTabType);
        mMomentView.setPosition(getPosition(helper));
        mMomentView.setOnItemClickListener(itemClickListener);
        mMomentView.setOnRequestListener(requestListener);
        // Each tap replaces the previous reference, so releaseAudio reaches only the last audio
        // view touched.
        mMomentView.setOnAudioViewClickListener(audio -> {
            audioView = new WeakReference<>(audio);
        });
        mMomentView.setMoment(item);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        MomentView mMomentView = holder.getView(R.id.moment_view);
        if(mMomentView != null){
            // Stops playback as the row leaves the screen, because the recycled view will be
            // rebound to another moment.
            mMomentView.stopAudio();
        }
    }

    public void setDialogManager(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    public void setOnItemClickListener(MomentView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnRequestListener(MomentView.OnRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void releaseAudio(){
        if(audioView != null && audioView.get() != null){
            audioView.get().stop();
            audioView.clear();
            audioView = null;
        }
    }
}
