/*
 * Connects the lottery tool dialog's views to its fields and sends taps on the three tool rows and
 * the close icon to the dialog's handler methods. The constructor looks up each required view in
 * the source hierarchy and casts it to the field's type. It stores the view on the target and
 * keeps the four clickable views so unbind can detach their listeners later. unbind clears the
 * target's fields and those listeners, and it throws if called a second time.
 */
package com.jaldavia.prize.lottery.tool;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.prize.R;
import com.opensource.svgaplayer.SVGAImageView;

public class LotteryToolDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value here marks the bindings as cleared.
   */
  private LotteryToolDialog target;

  /**
   * Kept only so unbind can remove the click listener set on this row.
   */
  private View viewToolAll;

  private View viewToolHead;

  private View viewToolCar;

  private View viewLotteryClose;

  @UiThread
  public LotteryToolDialog_ViewBinding(final LotteryToolDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing or the view has the wrong type, and its message
    // names the field, so a layout without one of these ids fails at construction.
    target.prizeIvToolAllIndex = Utils.findRequiredViewAsType(source, R.id.prize_iv_tool_all_index, "field 'prizeIvToolAllIndex'", ImageView.class);
    // The view is fetched once and used for both the field and the listener, which is why the
    // description string names both.
    view = Utils.findRequiredView(source, R.id.prize_ll_tool_all, "field 'prizeLlToolAll' and method 'onPrizeLlToolAllClicked'");
    target.prizeLlToolAll = Utils.castView(view, R.id.prize_ll_tool_all, "field 'prizeLlToolAll'", LinearLayout.class);
    viewToolAll = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrizeLlToolAllClicked();
      }
    });
    target.prizeIvToolHeadIndex = Utils.findRequiredViewAsType(source, R.id.prize_iv_tool_head_index, "field 'prizeIvToolHeadIndex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.prize_ll_tool_head, "field 'prizeLlToolHead' and method 'onPrizeLlToolHeadClicked'");
    target.prizeLlToolHead = Utils.castView(view, R.id.prize_ll_tool_head, "field 'prizeLlToolHead'", LinearLayout.class);
    viewToolHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrizeLlToolHeadClicked();
      }
    });
    target.prizeIvToolCarIndex = Utils.findRequiredViewAsType(source, R.id.prize_iv_tool_car_index, "field 'prizeIvToolCarIndex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.prize_ll_tool_car, "field 'prizeLlToolCar' and method 'onPrizeLlToolCarClicked'");
    target.prizeLlToolCar = Utils.castView(view, R.id.prize_ll_tool_car, "field 'prizeLlToolCar'", LinearLayout.class);
    viewToolCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrizeLlToolCarClicked();
      }
    });
    // The close icon is bound the same way as the rows: a field plus a debounced click to the
    // close handler.
    view = Utils.findRequiredView(source, R.id.prize_iv_lottery_close, "field 'prizeIvLotteryClose' and method 'onPrizeIvLotteryCloseClicked'");
    target.prizeIvLotteryClose = Utils.castView(view, R.id.prize_iv_lottery_close, "field 'prizeIvLotteryClose'", ImageView.class);
    viewLotteryClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrizeIvLotteryCloseClicked();
      }
    });
    // The views from here on get no listeners, so unbind only nulls their fields.
    target.prizeGvLotteryGrid = Utils.findRequiredViewAsType(source, R.id.prize_gv_lottery_grid, "field 'prizeGvLotteryGrid'", GridView.class);
    target.prizeTvToolAll = Utils.findRequiredViewAsType(source, R.id.prize_tv_tool_all, "field 'prizeTvToolAll'", TextView.class);
    target.prizeTvToolHead = Utils.findRequiredViewAsType(source, R.id.prize_tv_tool_head, "field 'prizeTvToolHead'", TextView.class);
    target.prizeTvToolCar = Utils.findRequiredViewAsType(source, R.id.prize_tv_tool_car, "field 'prizeTvToolCar'", TextView.class);
    target.prizeSvga = Utils.findRequiredViewAsType(source, R.id.prize_svga_lottery, "field 'prizeSvga'", SVGAImageView.class);
    target.prizeCount = Utils.findRequiredViewAsType(source, R.id.prize_tv_lottery_fragment_count, "field 'prizeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryToolDialog target = this.target;
    // A second call throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else makes the guard above trip on any later call.
    this.target = null;

    // Nulling the dialog's fields stops it from holding on to views after teardown.
    target.prizeIvToolAllIndex = null;
    target.prizeLlToolAll = null;
    target.prizeIvToolHeadIndex = null;
    target.prizeLlToolHead = null;
    target.prizeIvToolCarIndex = null;
    target.prizeLlToolCar = null;
    target.prizeIvLotteryClose = null;
    target.prizeGvLotteryGrid = null;
    target.prizeTvToolAll = null;
    target.prizeTvToolHead = null;
    target.prizeTvToolCar = null;
    target.prizeSvga = null;
    target.prizeCount = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the dialog and would keep it reachable through the view.
    viewToolAll.setOnClickListener(null);
    viewToolAll = null;
    viewToolHead.setOnClickListener(null);
    viewToolHead = null;
    viewToolCar.setOnClickListener(null);
    viewToolCar = null;
    viewLotteryClose.setOnClickListener(null);
    viewLotteryClose = null;
  }
}
