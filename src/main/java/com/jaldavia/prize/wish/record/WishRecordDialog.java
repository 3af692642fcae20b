/*
 * Bottom-anchored dialog that lists wish records in three tabs, types 1, 2 and 3, each with its
 * own cached list and next-page counter. Requests go out through WishRecordPresenter, and results
 * come back later via showRecords. That method either replaces or appends to the matching cache,
 * depending on the shared refreshing flag set by whichever action started the request. All tabs
 * share one ListAdapter, which is pointed at whichever cache was last filled or selected.
 * Pull-to-refresh reloads page 1 of the current tab, and load-more asks for the page stored in
 * pageCounters.
 */
package com.jaldavia.prize.wish.record;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.prize.R;
import com.jaldavia.prize.R2;
import com.jaldavia.service.api.prize.bean.wish.WishRecord;
import com.jaldavia.ui.adapter.BaseAdapterHelper;
import com.jaldavia.ui.adapter.ListAdapter;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 捡愿记录查看弹框
 */
public class WishRecordDialog extends MVPBaseDialog<IRecordView, WishRecordPresenter> implements IRecordView {

    @BindView(R2.id.wish_iv_close)
    ImageView wishIvClose;
    @BindView(R2.id.wish_tv_record_used)
    TextView wishTvRecordUsed;
    @BindView(R2.id.wish_tv_record_buy)
    TextView wishTvRecordBuy;
    @BindView(R2.id.wish_tv_record_lucky)
    TextView wishTvRecordLucky;
    @BindView(R2.id.wish_lv_record)
    ListView wishLvRecord;
    @BindView(R2.id.wish_refresh_layout)
    SmartRefreshLayout wishRecordRefresh;


    /**
     * Created on first display and then reused for every tab by swapping its data in
     * refreshRecordList.
     */
    private ListAdapter<WishRecord> adapter;
    /**
     * Waiting indicator, created on the first showLoading call; it is null until then, which
     * dismissLoading tolerates.
     */
    private DialogManager dialogManager;

    /**
     * 记录数据
     */
    private List<WishRecord> usedRecords;
    /**
     * Each tab's cache stays null until that tab's first response arrives; a null cache is what
     * makes a tab click send a fresh request instead of reusing data.
     */
    private List<WishRecord> buyRecords;
    private List<WishRecord> luckyRecords;

    /**
     * 记录要查询的类型
     */
    private int recordType = 1;
    /**
     * 上拉加载更多时每种类型各自要请求的页数
     */
    private final SparseArray<Integer> pageCounters = new SparseArray<>();
    /**
     * 当前是否为刷新状态
     */
    private boolean refreshing = false;

    public WishRecordDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initData() {
    }

    private void dismissLoading() {
        if (dialogManager != null)
            dialogManager.dismiss();
    }

    /**
     * Reuses one DialogManager, so repeated tab switches show the same waiting indicator.
     */
    private void showLoading() {
        if (dialogManager == null)
            dialogManager = new DialogManager(getContext());
        dialogManager.showWaiting(getContext());
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.prize_wish_dialog_record_view;
    }

    @Override
    protected void initListener() {
        wishRecordRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks the coming result as a refresh, so showRecords clears the current tab's
                // cache and restarts its page counter at 1.
                refreshing = true;
                // Page size is 100 here and on every other request in this class.
                if (presenter != null)
                    presenter.requestWishRecord(100, 1, recordType);
            }
        });
        wishRecordRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more result is appended to the cache rather than replacing it.
                refreshing = false;
                // A tab gets a counter only after its first response, so a load-more before then
                // sends no request.
                if (presenter != null && pageCounters.get(recordType) != null) {
                    presenter.requestWishRecord(100, pageCounters.get(recordType), recordType);
                }
            }
        });
    }

    @NonNull
    @Override
    protected WishRecordPresenter createPresenter() {
        return new WishRecordPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog opens on type 1 and loads its first page as a refresh; no waiting indicator
        // is shown for this first load.
        refreshing = true;
        presenter.requestWishRecord(100, 1, recordType);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the dialog to the bottom edge at full width and content height, and replaces the
        // default window background with a transparent one.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent)));
        }
    }

    /**
     * Both refresh indicators are stopped first, whichever one started the request. Any type other
     * than 1 or 2 is stored in the third tab's cache. Example: the initial load runs with
     * refreshing true, so it sets the counter to 1, appends page 1 and bumps the counter to 2. A
     * load-more then requests page 2, and on success the counter becomes 3. Because refreshing is
     * a single flag, it reflects the most recently started request.
     */
    @Override
    public void showRecords(List<WishRecord> wishRecords, final int type) {
        dismissLoading();
        wishRecordRefresh.finishRefresh();
        wishRecordRefresh.finishLoadMore();
        if (type == 1) {
            if (usedRecords == null)
                usedRecords = new ArrayList<>();
            if (refreshing) {
                usedRecords.clear();
                // Resetting to 1 before the increment below leaves the counter at 2, the next page
                // to fetch.
                pageCounters.put(type, 1);
            }
            // A null or empty page adds nothing, but the counter below still advances.
            if (wishRecords != null && wishRecords.size() > 0)
                usedRecords.addAll(wishRecords);
            // Hands the whole accumulated cache, not just the new page, to the shared adapter.
            refreshRecordList(usedRecords);
            //页面加1
            pageCounters.put(type, pageCounters.get(type) + 1);
        } else if (type == 2) {
            if (buyRecords == null)
                buyRecords = new ArrayList<>();
            if (refreshing) {
                pageCounters.put(type, 1);
                buyRecords.clear();
            }
            if (wishRecords != null && wishRecords.size() > 0)
                buyRecords.addAll(wishRecords);
            refreshRecordList(buyRecords);
            //页面加1
            pageCounters.put(type, pageCounters.get(type) + 1);
        } else {
            if (luckyRecords == null)
                luckyRecords = new ArrayList<>();
            if (refreshing) {
                pageCounters.put(type, 1);
                luckyRecords.clear();
            }
            if (wishRecords != null && wishRecords.size() > 0)
                luckyRecords.addAll(wishRecords);
            refreshRecordList(luckyRecords);
            //页面加1
            pageCounters.put(type, pageCounters.get(type) + 1);
        }
    }

    /**
     * The first call builds the adapter and attaches it to the ListView; later calls swap the
     * displayed data through replaceAll, which is how tab switches reuse one adapter.
     */
    private void refreshRecordList(List<WishRecord> wishRecords) {
        if (adapter == null) {
            adapter = new ListAdapter<WishRecord>(R.layout.prize_wish_record_item, wishRecords) {
                @Override
                public void convert(BaseAdapterHelper helper, WishRecord item, int position) {
                    ImageView ivGift = (ImageView) helper.getView(R.id.wish_iv_record_gift);
                    TextView tvName = (TextView) helper.getView(R.id.wish_tv_record_name);
                    TextView tvTime = (TextView) helper.getView(R.id.wish_tv_record_time);
                    ImageLoadUtils.loadImage(WishRecordDialog.this.getContext(), item.getPicUrl(), ivGift);
                    // Joins name and count with an X: a record named Rose with num 3 shows RoseX3.
                    tvName.setText(item.getItemName() + "X" + item.getNum());
                    // createTime is passed to TimeUtils.formatTime with a pattern that runs from
                    // year down to seconds.
                    tvTime.setText(TimeUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            };
            wishLvRecord.setAdapter(adapter);
        } else
            adapter.replaceAll(wishRecords);
    }

    /**
     * Called when a request fails; it stops both indicators without touching caches or page
     * counters, so the next load-more asks for the same page again.
     */
    @Override
    public void finishRefresh() {
        wishRecordRefresh.finishRefresh();
        wishRecordRefresh.finishLoadMore();
    }

    @OnClick(R2.id.wish_iv_close)
    public void onWishIvCloseClicked() {
        dismiss();
    }

    @OnClick(R2.id.wish_tv_record_used)
    public void onWishTvRecordUsedClicked() {
        // Returning when the tab is already selected avoids restyling and re-requesting.
        if (recordType == 1)
            return;
        // recordType changes before any request, so the refresh and load-more listeners target
        // this tab from now on.
        recordType = 1;
        wishTvRecordBuy.setBackground(null);
        wishTvRecordLucky.setBackground(null);
        wishTvRecordUsed.setBackgroundResource(R.drawable.prize_wish_gift_tab_selected_bg);
        wishTvRecordUsed.setTextColor(getContext().getResources().getColor(R.color.white));
        wishTvRecordBuy.setTextColor(getContext().getResources().getColor(R.color.color_ff6b9e));
        wishTvRecordLucky.setTextColor(getContext().getResources().getColor(R.color.color_ff6b9e));

        // A null cache means this tab has never received a response, so page 1 is requested as a
        // refresh with the waiting indicator shown; otherwise the cached rows are shown with no
        // network call.
        if (usedRecords == null) {
            showLoading();
            refreshing = true;
            presenter.requestWishRecord(100, 1, recordType);
        } else {
            refreshRecordList(usedRecords);
        }
    }

    @OnClick(R2.id.wish_tv_record_buy)
    public void onWishTvRecordBuyClicked() {
        // Same flow as the type 1 tab, applied to type 2 and its cache.
        if (recordType == 2)
            return;
        recordType = 2;
        wishTvRecordUsed.setBackground(null);
        wishTvRecordLucky.setBackground(null);
        wishTvRecordBuy.setBackgroundResource(R.drawable.prize_wish_gift_tab_selected_bg);
        wishTvRecordUsed.setTextColor(getContext().getResources().getColor(R.color.color_ff6b9e));
        wishTvRecordLucky.setTextColor(getContext().getResources().getColor(R.color.color_ff6b9e));
        wishTvRecordBuy.setTextColor(getContext().getResources().getColor(R.color.white));
        if (buyRecords == null) {
            showLoading();
            refreshing = true;
            presenter.requestWishRecord(100, 1, recordType);
        } else {
            refreshRecordList(buyRecords);
        }
    }

    @OnClick(R2.id.wish_tv_record_lucky)
    public void onWishTvRecordLuckyClicked() {
        // Same flow as the type 1 tab, applied to type 3 and its cache.
        if (recordType == 3)
            return;
        recordType = 3;
        wishTvRecordUsed.setBackground(null);
        wishTvRecordBuy.setBackground(null);
        wishTvRecordLucky.setBackgroundResource(R.drawable.prize_wish_gift_tab_selected_bg);
        wishTvRecordUsed.setTextColor(getContext().getResources().getColor(R.color.color_ff6b9e));
        wishTvRecordBuy.setTextColor(getContext().getResources().getColor(R.color.color_ff6b9e));
        wishTvRecordLucky.setTextColor(getContext().getResources().getColor(R.color.white));
        if (luckyRecords == null) {
            showLoading();
            refreshing = true;
            presenter.requestWishRecord(100, 1, recordType);
        } else {
            refreshRecordList(luckyRecords);
        }
    }
}
