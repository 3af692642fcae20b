/*
 * Lists the user's lottery prize records in a scrolling list inside a titled panel. onCreate
 * builds the views, subscribes the dialog with CoreUtils and asks the lottery controller for page
 * 1 of up to 50 records. The answer arrives as a PrizeEvent on the main thread and either fills
 * the adapter or shows a toast with the failure message. The dialog unsubscribes when its window
 * detaches.
 */
package com.jaldavia.prize.lottery.record;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvenix.core.CoreUtils;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.prize.PrizeViews;
import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.service.api.prize.bean.lottery.LotteryRecord;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 锦鲤抽奖：我的中奖记录
 */
public class LotteryRecordDialog extends AppCompatDialog {

    /**
     * Only page 1 is requested with this size.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * Layout id 0 is passed because onCreateDefViewHolder builds every row in code instead of
     * inflating a layout.
     */
    private final BaseQuickAdapter<LotteryRecord, BaseViewHolder> adapter = new BaseQuickAdapter<LotteryRecord, BaseViewHolder>(0) {
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return createBaseViewHolder(PrizeViews.row(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder helper, LotteryRecord item) {
            // The cast holds because every holder here wraps the LinearLayout made by
            // PrizeViews.row above.
            LinearLayout row = (LinearLayout) helper.itemView;
            ImageLoadUtils.loadImage(mContext, item.getItemUrl(), PrizeViews.icon(row));
            PrizeViews.name(row).setText(item.getItemName() + " x" + item.getQuantity());
            // The creation time is formatted with the pattern yyyy-MM-dd HH:mm in the device's
            // time zone.
            PrizeViews.value(row).setText(DateFormat.format("yyyy-MM-dd HH:mm", item.getCreateTime()));
        }
    };

    public LotteryRecordDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout panel = PrizeViews.panel(getContext(), "中奖记录");
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        panel.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PrizeViews.dp(getContext(), 360)));
        setContentView(panel);
        PrizeViews.centerWindow(getWindow(), 320);
        setCanceledOnTouchOutside(true);
        // Subscribing before the request means the dialog is already listening when the response
        // event is posted.
        CoreUtils.register(this);
        CoreManager.getCore(IPrizeService.class).getLotteryCtrl().getLotteryRecord(1, PAGE_SIZE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLotteryRecordSuccess(PrizeEvent.OnGetLotteryRecordSuccess success) {
        // Replaces whatever rows were shown before with the received records.
        adapter.setNewData(success.getRecords());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLotteryRecordFailed(PrizeEvent.OnGetLotteryRecordFailed fail) {
        BellToast.show(fail.getMessage());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribes when the dialog leaves the screen, so the event bus no longer holds this
        // dialog.
        CoreUtils.unregister(this);
    }
}
