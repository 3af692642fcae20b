/*
 * Shows the wish ranking as a dialog at the bottom of the screen, with a header view for the top
 * three and a list for everyone from fourth place on. On create the presenter asks for today's
 * ranks. Each loaded result reaches onRankLoaded, which passes the whole list to the header and
 * keeps the tail of that day's list for the rows below it. A day-tab change in the header comes
 * back through onDayTabChanged, which swaps the list to the kept tail for that day. The header
 * view must exist before showRanks first builds the adapter, because that is where it is added as
 * the adapter header.
 */
package com.jaldavia.prize.wish.rank;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.prize.R;
import com.jaldavia.prize.R2;
import com.jaldavia.prize.wish.rank.head.WishRankHeadView;
import com.jaldavia.service.api.prize.bean.wish.WishRank;
import com.jaldavia.ui.mvp.MVPBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class WishRankDialog extends MVPBaseDialog<IRankView, WishRankPresenter> implements IRankView {

    @BindView(R2.id.wish_rv_rank_list)
    RecyclerView wishRvRank;

    /**
     * Ranks from fourth place on, kept per day. Each stays null until a load for that day has more
     * than three entries, and is then cleared and refilled in place on later loads.
     */
    private List<WishRank> todayRanks, yesterdayRanks;

    /**
     * Built lazily by ensureHeadView, which both initView and onRankLoaded call, so only one
     * instance is ever made and added to the list.
     */
    WishRankHeadView headView;
    private WishRankAdapter adapter;

    public WishRankDialog(@NonNull Context context) {
        super(context);
    }

    private void ensureHeadView(){
        if(headView == null){
            headView = new WishRankHeadView(getContext());
        }
    }

    /**
     * The layout manager, divider, adapter and header are set up only on the first call; later
     * calls just swap the adapter's data. setHeaderAndEmpty(true) lets the header show together
     * with the empty view.
     */
    private void showRanks(List<WishRank> todayRank) {
        if(adapter == null){
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            wishRvRank.setLayoutManager(gridLayoutManager);

            adapter = new WishRankAdapter(todayRank);
            wishRvRank.addItemDecoration(createDivider(R.drawable.inset_recyclerview_divider));
            wishRvRank.setAdapter(adapter);
            adapter.setHeaderAndEmpty(true);
            adapter.addHeaderView(headView);
        }else{
            adapter.setNewData(todayRank);
        }
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.prize_wish_dialog_rank_view;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        ensureHeadView();
    }

    @NonNull
    @Override
    protected WishRankPresenter createPresenter() {
        return new WishRankPresenter();
    }

    /**
     * Vertical divider between rows, drawn with the given drawable.
     */
    public RecyclerView.ItemDecoration createDivider(@DrawableRes int drawableId) {
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = getContext().getResources().getDrawable(drawableId);
        divider.setDrawable(drawable);
        return divider;
    }

    @Override
    public void onDayTabChanged(int day) {
        if(day == 1){
            showRanks(todayRanks);
        }else{
            showRanks(yesterdayRanks);
        }
    }

    @Override
    public void onRankLoaded(List<WishRank> ranks, int day) {
        // Makes sure the header exists whatever order this method and initView run in.
        ensureHeadView();
        headView.showRanks(ranks, day);

        // Three or fewer entries all fit in the header, so the list gets an empty list. For
        // example, 5 entries keep indices 3 and 4, which show as list rows 4 and 5.
        if(ranks.size() > 3){
            if(day == 1){
                if(todayRanks == null){
                    todayRanks = new ArrayList<>();
                }else{
                    todayRanks.clear();
                }
                // subList is a view of the incoming list, so its entries are copied into the kept
                // list rather than stored as a view.
                todayRanks.addAll(ranks.subList(3, ranks.size()));
                showRanks(todayRanks);
            }else{
                if(yesterdayRanks == null){
                    yesterdayRanks = new ArrayList<>();
                }else{
                    yesterdayRanks.clear();
                }
                yesterdayRanks.addAll(ranks.subList(3, ranks.size()));
                showRanks(yesterdayRanks);
            }

        }else{
            showRanks(new ArrayList<>());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with today's ranks, matching the header's default selected day of 1.
        presenter.requestRank(1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the window to the bottom at full width and content height, with a transparent
        // background.
        Window window = getWindow();
        if(window != null){
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            int transparent = ContextCompat.getColor(BaseApp.context, android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(transparent));
        }
    }

    @OnClick(R2.id.wish_iv_close)
    public void onViewClicked() {
        dismiss();
    }

}
