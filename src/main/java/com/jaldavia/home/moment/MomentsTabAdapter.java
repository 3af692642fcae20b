/*
 * List adapter that renders each moment through a MomentView in the home_moments_item layout. It
 * gives every row the shared dialog manager, listeners and tab type, plus the row's data position.
 * A weak reference to the last clicked AudioView lets releaseAudio stop it without keeping the
 * view alive, and a recycled row with playing audio is stopped. Set the listeners and dialog
 * manager before rows bind, because convert reads these fields at bind time.
 */
package com.jaldavia.home.moment;

import androidx.annotation.NonNull;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.moment.AudioView;
import com.jaldavia.mobile_gm.moment.MomentView;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.ref.WeakReference;

public class MomentsTabAdapter extends BaseQuickAdapter<MomentBean, BaseViewHolder> {

    private int momentTabType;

    private DialogManager dialogManager;
    private MomentView.OnRequestListener requestListener;
    private MomentView.OnItemClickListener itemClickListener;
    private WeakReference<AudioView> audioViewRef;

    public MomentsTabAdapter() {
        super(R.layout.home_moments_item);
    }

    private int getItemPosition(BaseViewHolder helper) {
        // Layout position counts header rows, so subtracting getHeaderLayoutCount gives the data
        // index; for example, layout position 3 with one header gives item 2.
        return helper.getLayoutPosition() - getHeaderLayoutCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentBean item) {
        MomentView mv = helper.getView(R.id.momentView);
        mv.setShowMoreAction(true);
        mv.setShowInList(true);
        mv.setDialogManager(dialogManager);
        mv.setMomentTabType(momentTabType);
        mv.setPosition(getItemPosition(helper));
        mv.setOnRequestListener(requestListener);
        mv.setOnItemClickListener(itemClickListener);
        // Each audio click replaces the stored reference, so only the most recently clicked
        // AudioView is tracked.
        mv.setOnAudioViewClickListener(audioViewRef -> this.audioViewRef = new WeakReference<>(audioViewRef));
        mv.setMoment(item);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        MomentView mv = holder.getView(R.id.momentView);
        // Stops audio in a row that is being recycled, so the reused view does not carry on
        // playing the previous item's audio.
        if(mv != null && mv.isAudioPlayed()){
            mv.stopAudio();
        }
    }

    public void setDialogManager(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    public void setMomentItemClickListener(MomentView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMomentRequestListener(MomentView.OnRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void releaseAudio() {
        // Checks both the reference and its target, since the AudioView may already have been
        // collected. Dropping the reference afterwards makes a second call a no-op.
        if (audioViewRef != null && audioViewRef.get() != null) {
            audioViewRef.get().stop();
            audioViewRef.clear();
            audioViewRef = null;
        }
    }
}
