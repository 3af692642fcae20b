/*
 * Lets the user combine travel fragments into a gift: a line shows the fragment count, a
 * three-column grid lists the gifts, and two buttons open the merge record or merge one of the
 * selected gift. onCreate subscribes to events and asks the travel controller for the items. Each
 * items success refreshes the count and grid and selects the first gift, a merge success reloads
 * the items, and every failure shows a toast. The selected field is shared by grid taps, the merge
 * button and each reload.
 */
package com.jaldavia.prize.travel.dialog.giftfactory;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.CoreUtils;
import com.jaldavia.prize.PrizeViews;
import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.service.api.prize.bean.travel.MaterialsBean;
import com.jaldavia.service.api.prize.bean.travel.MaterialsBeanP;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物工厂：用旅行得到的碎片合成礼物
 */
public class GiftFactoryDialog extends AppCompatDialog implements GiftItemAdapter.ItemClick {

    /**
     * Only page 1 is requested, with this size.
     */
    private static final int PAGE_SIZE = 50;

    private GiftItemAdapter adapter;
    private TextView chipView;
    /**
     * The gift the merge button acts on; it is null before the first load or when the list is
     * empty, and then merge does nothing.
     */
    private MaterialsBean selected;

    public GiftFactoryDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout panel = PrizeViews.panel(context, "礼物工厂");

        // Stays empty until the first items response writes the fragment count.
        chipView = PrizeViews.text(context, "", 13, Color.parseColor("#FFEE99"));
        chipView.setGravity(Gravity.CENTER);
        panel.addView(chipView);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        // Starts with an empty list; this dialog receives taps on grid items through ItemClick.
        adapter = new GiftItemAdapter(new ArrayList<MaterialsBean>(), this);
        list.setAdapter(adapter);
        panel.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PrizeViews.dp(context, 300)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        TextView record = PrizeViews.text(context, "合成记录", 14, Color.WHITE);
        TextView merge = PrizeViews.text(context, "合成", 14, Color.parseColor("#FFEE99"));
        int pad = PrizeViews.dp(context, 12);
        record.setPadding(pad, pad, pad, pad);
        merge.setPadding(pad, pad, pad, pad);
        buttons.addView(record);
        buttons.addView(merge);
        panel.addView(buttons);
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the record dialog on top; this dialog stays open underneath.
                new MergeRecordDialog(getContext()).show();
            }
        });
        merge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected != null) {
                    // Asks to merge one unit of the selected gift; the result comes back as
                    // OnMergeGiftSuccess or OnMergeGiftFailed.
                    CoreManager.getCore(IPrizeService.class).getTravelCtrl().mergeGift(selected.getGiftId(), 1);
                }
            }
        });

        setContentView(panel);
        PrizeViews.centerWindow(getWindow(), 330);
        setCanceledOnTouchOutside(true);
        // Subscribing before loadItems means the dialog is already listening when the items
        // response is posted.
        CoreUtils.register(this);
        loadItems();
    }

    private void loadItems() {
        CoreManager.getCore(IPrizeService.class).getTravelCtrl().getGiftItems(PAGE_SIZE, 1);
    }

    @Override
    public void onItemClick(MaterialsBean item) {
        // Only stores the tapped item for the merge button; no request is sent here.
        selected = item;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftItemsSuccess(PrizeEvent.OnGiftItemsSuccess success) {
        MaterialsBeanP materials = success.getMaterials();
        if (materials == null) {
            return;
        }
        chipView.setText("碎片：" + materials.getChipNum());
        List<MaterialsBean> items = materials.getGiftList();
        // The selection resets on every load because the old object belongs to the previous list;
        // after a merge the first gift is selected again even if another one was chosen before.
        selected = null;
        if (items != null && !items.isEmpty()) {
            selected = items.get(0);
            selected.setSelected(true);
        }
        // The adapter gets the selection before the new data, so rows are bound with the current
        // choice.
        adapter.setSelectedItem(selected);
        adapter.setNewData(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftItemsFailed(PrizeEvent.OnGiftItemsFailed fail) {
        BellToast.show(fail.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMergeGiftSuccess(PrizeEvent.OnMergeGiftSuccess success) {
        BellToast.show("合成成功");
        // Reloads so the fragment count and the gift list show the state after the merge.
        loadItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMergeGiftFailed(PrizeEvent.OnMergeGiftFailed fail) {
        // The failure text comes from the event's result object, not from a message getter as in
        // the items failure.
        BellToast.show(fail.getResult().getErrorMessage());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribes when the dialog leaves the screen, matching the subscription made in
        // onCreate.
        CoreUtils.unregister(this);
    }
}
