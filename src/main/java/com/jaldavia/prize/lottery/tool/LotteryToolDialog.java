/*
 * Bottom-anchored dialog that lists exchangeable items from a LotteryTool, filtered by tab, with
 * an exchange confirmation and an optional SVGA preview. onCreate asks the presenter to query
 * tools. setTool stores a non-null result, shows its fragment count and fills the grid, and tab
 * clicks later re-filter the stored list through refreshList. Choosing exchange records the item's
 * fragment cost in exchangeCost and, once the user confirms, asks the presenter to exchange.
 * onExchangeSuccess then subtracts that cost from the shown count. The grid adapter is created on
 * the first fill and reused afterwards.
 */
package com.jaldavia.prize.lottery.tool;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jaldavia.service.api.prize.bean.lottery.LotteryTool;
import com.jaldavia.ui.adapter.BaseAdapterHelper;
import com.jaldavia.ui.adapter.ListAdapter;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.DESUtils;
import com.pelridor.xchat_framework.util.util.JavaUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 兑换道具
 */

public class LotteryToolDialog extends MVPBaseDialog<IToolView, LotteryToolPresenter> implements IToolView {

    @BindView(R2.id.prize_iv_lottery_close)
    ImageView prizeIvLotteryClose;
    @BindView(R2.id.prize_tv_tool_all)
    TextView prizeTvToolAll;
    @BindView(R2.id.prize_iv_tool_all_index)
    ImageView prizeIvToolAllIndex;
    @BindView(R2.id.prize_ll_tool_all)
    LinearLayout prizeLlToolAll;
    @BindView(R2.id.prize_tv_tool_head)
    TextView prizeTvToolHead;
    @BindView(R2.id.prize_iv_tool_head_index)
    ImageView prizeIvToolHeadIndex;
    @BindView(R2.id.prize_ll_tool_head)
    LinearLayout prizeLlToolHead;
    @BindView(R2.id.prize_tv_tool_car)
    TextView prizeTvToolCar;
    @BindView(R2.id.prize_iv_tool_car_index)
    ImageView prizeIvToolCarIndex;
    @BindView(R2.id.prize_ll_tool_car)
    LinearLayout prizeLlToolCar;
    @BindView(R2.id.prize_gv_lottery_grid)
    GridView prizeGvLotteryGrid;
    @BindView(R2.id.prize_svga)
    SVGAImageView prizeSvga;
    @BindView(R2.id.prize_count)
    TextView prizeCount;

    /**
     * 0 全部，1 头饰，2 座驾
     */
    private int tabType = 0;
    /**
     * Created by the first updateAdapter call and reused by every later one.
     */
    private ListAdapter<LotteryTool.ProductsVOListBean> ticketAdapter;
    /**
     * Last list received through setTool. It stays null until then, and in that case refreshList
     * shows an empty grid.
     */
    private LotteryTool tool;
    /**
     * 兑换成功后与当前数量相减得到最新的值
     */
    private int exchangeCost = 0;

    public LotteryToolDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void bindView() {
        // Binds both the annotated fields and the OnClick handlers of this dialog.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.prize_dialog_lottery_tool;
    }

    @Override
    protected void setListener() {
        // 动画播放结束后隐藏
        prizeSvga.setCallback(new SVGACallback() {
            @Override
            public void onRepeat() {

            }

            @Override
            public void onFinished() {
                // Hiding the view once the animation finishes uncovers the grid again after the
                // single-pass preview.
                prizeSvga.setVisibility(View.GONE);
            }

            @Override
            public void onStep(int p0, double p1) {

            }
        });
    }

    @Override
    protected void initView() {
        // 只播放一次
        prizeSvga.setClearsAfterStop(true);
        // With one loop and clear-after-stop set, onFinished fires after a single pass and the
        // last frame is cleared.
        prizeSvga.setLoops(1);
    }

    @Override
    @NonNull
    protected LotteryToolPresenter createPresenter() {
        return new LotteryToolPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requests the tool list; the grid fills only when setTool later receives a non-null
        // LotteryTool.
        presenter.queryExchangeTool(0);
    }

    /**
     * Shows the whole stored list for tab 0, or only the items whose item type equals tabType.
     * Tabs 1 and 2 therefore depend on item types using those same numbers. For example, items of
     * types 1, 2 and 1 under tab 1 give two items.
     */
    private void refreshList() {
        if (tool != null) {
            List<LotteryTool.ProductsVOListBean> tools = tool.getProductsVOList();
            if (tabType == 0) {
                updateAdapter(tools);
                return;
            }

            List<LotteryTool.ProductsVOListBean> toolFilters = filterByType(tools, tabType);
            updateAdapter(toolFilters);
        } else {
            updateAdapter(new ArrayList<>());
        }
    }

    /**
     * Builds a new list and leaves the stored one unchanged; an empty input yields an empty
     * result.
     */
    private List<LotteryTool.ProductsVOListBean> filterByType(List<LotteryTool.ProductsVOListBean> tools, int type) {
        List<LotteryTool.ProductsVOListBean> result = new ArrayList<>();
        for (int i = 0; i < tools.size(); i++) {
            if (tools.get(i).getItemType() == type) {
                result.add(tools.get(i));
            }
        }
        return result;
    }

    @OnClick(R2.id.prize_iv_lottery_close)
    public void onPrizeIvLotteryCloseClicked() {
        dismiss();
    }

    @OnClick(R2.id.prize_ll_tool_all)
    public void onPrizeLlToolAllClicked() {
        // Clicking the tab that is already active returns early and skips the refresh.
        if (tabType == 0) {
            return;
        }

        tabType = 0;

        // The active tab's text takes color_white and the others take color_99ffffff; only the
        // active tab's index image is visible.
        prizeTvToolAll.setTextColor(getContext().getResources().getColor(R.color.color_white));
        prizeTvToolHead.setTextColor(getContext().getResources().getColor(R.color.color_99ffffff));
        prizeTvToolCar.setTextColor(getContext().getResources().getColor(R.color.color_99ffffff));

        prizeIvToolAllIndex.setVisibility(View.VISIBLE);
        prizeIvToolHeadIndex.setVisibility(View.INVISIBLE);
        prizeIvToolCarIndex.setVisibility(View.INVISIBLE);

        refreshList();
    }

    @OnClick(R2.id.prize_ll_tool_head)
    public void onPrizeLlToolHeadClicked() {
        if (tabType == 1) {
            return;
        }

        tabType = 1;

        // Same pattern for tab 1: only the head tab's text and index image are marked active.
        prizeTvToolAll.setTextColor(getContext().getResources().getColor(R.color.color_99ffffff));
        prizeTvToolHead.setTextColor(getContext().getResources().getColor(R.color.color_white));
        prizeTvToolCar.setTextColor(getContext().getResources().getColor(R.color.color_99ffffff));

        prizeIvToolAllIndex.setVisibility(View.INVISIBLE);
        prizeIvToolHeadIndex.setVisibility(View.VISIBLE);
        prizeIvToolCarIndex.setVisibility(View.INVISIBLE);

        refreshList();
    }

    @OnClick(R2.id.prize_ll_tool_car)
    public void onPrizeLlToolCarClicked() {
        if (tabType == 2) {
            return;
        }

        tabType = 2;

        // Same pattern for tab 2: only the car tab's text and index image are marked active.
        prizeTvToolAll.setTextColor(getContext().getResources().getColor(R.color.color_99ffffff));
        prizeTvToolHead.setTextColor(getContext().getResources().getColor(R.color.color_99ffffff));
        prizeTvToolCar.setTextColor(getContext().getResources().getColor(R.color.color_white));

        prizeIvToolAllIndex.setVisibility(View.INVISIBLE);
        prizeIvToolHeadIndex.setVisibility(View.INVISIBLE);
        prizeIvToolCarIndex.setVisibility(View.VISIBLE);

        refreshList();
    }

    /**
     * The first call creates the adapter with the given list and attaches it to the grid; later
     * calls swap the contents through replaceAll and keep the same adapter.
     */
    private void updateAdapter(List<LotteryTool.ProductsVOListBean> tools) {
        if (ticketAdapter == null) {
            ticketAdapter = new ListAdapter<LotteryTool.ProductsVOListBean>(R.layout.prize_item_lottery_tool, tools) {
                @Override
                public void convert(BaseAdapterHelper helper, LotteryTool.ProductsVOListBean item, int position) {
                    ImageView toolGift = helper.getView(R.id.prize_iv_tool_gift);
                    ImageView toolPlay = helper.getView(R.id.prize_iv_tool_play);
                    TextView toolName = helper.getView(R.id.prize_tv_tool_name);
                    TextView toolTime = helper.getView(R.id.prize_tv_tool_time);
                    TextView toolGold = helper.getView(R.id.prize_tv_tool_count);
                    LinearLayout toolExchange = helper.getView(R.id.prize_ll_exchange_tool);
                    toolName.setText(item.getItemName());
                    // Concatenating with "" turns the day count into text; passing a bare int to
                    // setText would be read as a resource id.
                    toolTime.setText("" + item.getItemDays());
                    // The fragment string resource is followed by the item's fragment count.
                    toolGold.setText(LotteryToolDialog.this.getContext().getString(R.string.fragment) + item.getItemFragment());
                    ImageLoadUtils.loadImage(toolGift.getContext(), item.getItemUrl(), toolGift);
                    // 控制svg的播放
                    if (TextUtils.isEmpty(item.getSvggUrl())) {
                        // The play button appears only when the item has an animation value; an
                        // empty value hides it.
                        toolPlay.setVisibility(View.GONE);
                    } else {
                        toolPlay.setVisibility(View.VISIBLE);
                    }
                    // Both listeners are set on every bind because grid cells are recycled across
                    // items, and each lambda captures the item now being bound.
                    toolPlay.setOnClickListener(v -> {
                        playSvga(item.getSvggUrl());
                    });
                    toolExchange.setOnClickListener(v -> {
                        // The item's fragment count is passed as the cost that is later subtracted
                        // on success.
                        showExchangeDialog(item.getItemId(), item.getItemType(), item.getItemFragment());
                    });
                }
            };
            prizeGvLotteryGrid.setAdapter(ticketAdapter);
        } else {
            ticketAdapter.replaceAll(tools);
        }
    }

    /**
     * 播放礼物动画
     */
    private void playSvga(String svggUrl) {
        // Empty values return before any decryption is attempted.
        if (TextUtils.isEmpty(svggUrl)) {
            return;
        }
        try {
            // The stored value is decrypted with DESUtils before use, and an empty result stops
            // playback.
            svggUrl = DESUtils.decrypt(svggUrl, "MIIBIjANBgkqhkiG9w0B");
            if (TextUtils.isEmpty(svggUrl)) {
                return;
            }
            SVGAParser parser = new SVGAParser(getContext());
            // A malformed URL throws here; the exception is caught below and only logged.
            URL url = new URL(svggUrl);
            // Decoding completes through this callback. onComplete sets the drawable, starts the
            // single-pass animation and makes the view visible, and onError only logs.
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity p0) {
                    SVGADrawable drawable = new SVGADrawable(p0);
                    prizeSvga.setImageDrawable(drawable);
                    prizeSvga.startAnimation();
                    prizeSvga.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    L.error(TAG, "playSvga onError");
                }
            });

        } catch (Exception e) {
            L.errorWithThrowable(TAG, "playSvga Exception: ", e);
        }
    }

    private void showExchangeDialog(int id, int itemType, int consumeGold) {
        // Recorded before the user confirms, so onExchangeSuccess can subtract it. Opening another
        // item's dialog overwrites the value.
        exchangeCost = consumeGold;

        DialogManager dialogManager = new DialogManager(getContext());
        // The cost is formatted into the confirmation string resource; cancelling does nothing.
        dialogManager.showTipWithListener(String.format(getContext().getString(R.string.total_consumption_for_exchanging_this_item), consumeGold), new DialogManager.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                //兑换物品
                presenter.exchangeTool(id, itemType);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * A null tool is ignored and the previous list is kept. Otherwise the tool is stored for
     * refreshList, and the grid is filled with the unfiltered list.
     */
    @Override
    public void setTool(LotteryTool tool) {
        // 更新道具信息
        if (tool == null) {
            return;
        }
        this.tool = tool;
        prizeCount.setText(String.valueOf(tool.getFragmentCount()));
        updateAdapter(tool.getProductsVOList());
    }

    @Override
    public void onExchangeSuccess() {
        //兑换成功
        int count = JavaUtil.toInt(prizeCount.getText().toString().trim());
        // The count is read back from the label because the label is the only copy held. It is
        // reduced only when it covers the cost: with 50 shown and a cost of 30 it becomes 20, and
        // with 20 shown it stays unchanged. The success toast shows in both cases.
        if (count >= exchangeCost) {
            prizeCount.setText((count - exchangeCost) + "");
        }
        BellToast.show(getContext().getString(R.string.exchange_gold_success));
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Anchors the window to the bottom at full width and content height, over a
            // transparent background.
            lp.gravity = Gravity.BOTTOM;

            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialogWindow.setAttributes(lp);

            int color = ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(color));
        }
    }
}
