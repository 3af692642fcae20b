/*
 * Bottom-anchored dialog that lists wish gifts in a grid under two tabs: the regular prize items
 * and the single lucky item. On creation it asks WishGiftPresenter to fetch the data. The
 * presenter's event handler later calls showWishGift, which stores the response and fills the
 * grid. Tab taps rebuild the shared items list from the stored response without a new request. The
 * adapter built on the first fill is reused for every later one.
 */
package com.jaldavia.prize.wish.gift;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.prize.R;
import com.jaldavia.service.api.prize.bean.wish.WishGift;
import com.jaldavia.ui.adapter.BaseAdapterHelper;
import com.jaldavia.ui.adapter.ListAdapter;
import com.jaldavia.ui.mvp.MVPBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 许愿礼物列表弹窗
 */
public class WishGiftDialog extends MVPBaseDialog<IGiftView, WishGiftPresenter> implements IGiftView {

    /**
     * These fields are package-private so WishGiftDialog_ViewBinding, in the same package, can
     * assign them; they stay null until bindViews runs.
     */
    @BindView(R.id.wish_tv_gift_catalogue)
    TextView wishTvGiftCatalogue;
    @BindView(R.id.wish_tv_gift_lucky)
    TextView wishTvGiftLucky;
    @BindView(R.id.wish_gv_gift)
    GridView wishGvGift;

    /**
     * Holds the last non-null response, kept so tab taps can rebuild the grid without another
     * request.
     */
    private WishGift wishGift;
    /**
     * Reused for both tabs and refilled on every update; it holds PrizeItem or LuckyItem entries,
     * hence Object.
     */
    private final List<Object> items = new ArrayList<>();
    private ListAdapter<Object> adapter;

    public WishGiftDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void bindViews() {
        // The views must already exist when this runs, since each required lookup in the binding
        // class throws on a missing id.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.prize_wish_dialog_gift_view;
    }

    @NonNull
    @Override
    protected WishGiftPresenter createPresenter() {
        return new WishGiftPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The answer arrives later through WishGiftPresenter.onGetWishGiftSuccess, which calls
        // showWishGift.
        presenter.requestWishGift();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Pins the dialog to the bottom at full width, with its height following the content.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // A transparent drawable replaces the default window background, so only the layout's
            // own background shows.
            int color = ContextCompat.getColor(BaseApp.context, android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    @Override
    public void showWishGift(WishGift gift) {
        // A null response is ignored, keeping any earlier data and grid.
        if (gift == null) return;
        wishGift = gift;
        items.clear();
        items.addAll(gift.getPrizeItems());
        updateGiftList(items);
    }

    private void updateGiftList(List<Object> items) {
        if (adapter == null) {
            adapter = new ListAdapter<Object>(R.layout.prize_wish_gift_item, items) {
                @Override
                public void convert(BaseAdapterHelper helper, Object item, int position) {
                    ImageView ivGift = (ImageView) helper.getView(R.id.wish_iv_gift);
                    TextView gold = (TextView) helper.getView(R.id.wish_tv_gift_gold);
                    TextView name = (TextView) helper.getView(R.id.wish_tv_gift_name);

                    // The two entry types are cast separately; a null entry matches neither test,
                    // so none of its cell's views are set.
                    if (item instanceof WishGift.LuckyItem) {
                        WishGift.LuckyItem luckyItem = (WishGift.LuckyItem) item;
                        ImageLoadUtils.loadImage(WishGiftDialog.this.getContext(), luckyItem.getItemUrl(), ivGift);
                        // String concatenation turns the cost into text, so setText shows it as
                        // characters and never treats a number as a resource id.
                        gold.setText(luckyItem.getGoldCost() + "");
                        name.setText(luckyItem.getItemName());
                    } else if (item instanceof WishGift.PrizeItem) {
                        WishGift.PrizeItem prizeItem = (WishGift.PrizeItem) item;
                        ImageLoadUtils.loadImage(WishGiftDialog.this.getContext(), prizeItem.getItemUrl(), ivGift);
                        gold.setText(prizeItem.getGoldCost() + "");
                        name.setText(prizeItem.getItemName());
                    }
                }
            };

            wishGvGift.setAdapter(adapter);
        } else {
            adapter.replaceAll(items);
        }
    }

    /**
     * 当前标签：1 礼物，2 幸运礼物
     */
    private int tabIndex = 1;

    /**
     * 礼物
     */
    @OnClick(R.id.wish_tv_gift_catalogue)
    public void onWishTvGiftCatalogueClicked() {
        // Tapping the already selected tab does nothing, so repeated taps neither restyle nor
        // rebuild.
        if (tabIndex == 1) return;
        tabIndex = 1;
        // Moves the selected background and white text to this tab; the other tab gets no
        // background and color_ff6b9e text.
        wishTvGiftLucky.setBackground(null);
        wishTvGiftCatalogue.setBackgroundResource(R.drawable.prize_wish_gift_tab_selected_bg);
        wishTvGiftLucky.setTextColor(getContext().getResources().getColor(R.color.color_ff6b9e));
        wishTvGiftCatalogue.setTextColor(getContext().getResources().getColor(R.color.white));
        // Without a response yet, only the tab styling changes; showWishGift fills the grid when
        // data arrives.
        if (wishGift == null) return;
        items.clear();
        items.addAll(wishGift.getPrizeItems());
        updateGiftList(items);
    }

    /**
     * 幸运礼物
     */
    @OnClick(R.id.wish_tv_gift_lucky)
    public void onWishTvGiftLuckyClicked() {
        if (tabIndex == 2) return;
        tabIndex = 2;
        wishTvGiftCatalogue.setBackground(null);
        wishTvGiftLucky.setBackgroundResource(R.drawable.prize_wish_gift_tab_selected_bg);
        wishTvGiftCatalogue.setTextColor(getContext().getResources().getColor(R.color.color_ff6b9e));
        wishTvGiftLucky.setTextColor(getContext().getResources().getColor(R.color.white));
        if (wishGift == null) return;
        items.clear();
        // The lucky tab holds exactly one entry, the response's lucky item, so the grid shows one
        // cell.
        items.add(wishGift.getLuckyItem());
        updateGiftList(items);
    }

    /**
     * 关闭
     */
    @OnClick(R.id.wish_iv_close)
    public void onWishIvCloseClicked() {
        dismiss();
    }

    /**
     * 帮助
     */
    @OnClick(R.id.wish_iv_gift_help)
    public void onWishIvGiftHelpClicked() {
    }
}
