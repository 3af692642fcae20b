/*
 * Connects a rank page fragment to its inflated layout. The constructor fills fifteen fragment
 * fields with views looked up by id. It also attaches click listeners to six views, each
 * forwarding to its own fragment method. unbind reverses all of this. The six clicked views are
 * kept in this object's own fields, because unbind must reach each one to remove its listener.
 * Only two of them, the day and week tabs, also have a fragment field. Construction must finish
 * before the fragment reads its view fields, and unbind may run once per binding.
 */
package com.jaldavia.room.rank.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.room.R;

public class RankPageFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private RankPageFragment target;

  /**
   * This field and the five below hold each clicked view so unbind can detach its listener even
   * where the fragment keeps no reference to it.
   */
  private View dayView;

  private View weekView;

  private View secondBgView;

  private View firstBgView;

  private View thirdBgView;

  private View ruleView;

  @UiThread
  public RankPageFragment_ViewBinding(final RankPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.roomIvRankSecond = Utils.findRequiredViewAsType(source, R.id.room_iv_rank_second, "field 'roomIvRankSecond'", ImageView.class);
    target.roomTvRankSecond = Utils.findRequiredViewAsType(source, R.id.room_tv_rank_second, "field 'roomTvRankSecond'", TextView.class);
    target.roomIvRankFirst = Utils.findRequiredViewAsType(source, R.id.room_iv_rank_first, "field 'roomIvRankFirst'", ImageView.class);
    target.roomTvRankFirst = Utils.findRequiredViewAsType(source, R.id.room_tv_rank_first, "field 'roomTvRankFirst'", TextView.class);
    target.roomIvRankThird = Utils.findRequiredViewAsType(source, R.id.room_iv_rank_third, "field 'roomIvRankThird'", ImageView.class);
    target.roomTvRankThird = Utils.findRequiredViewAsType(source, R.id.room_tv_rank_third, "field 'roomTvRankThird'", TextView.class);
    // One local is reused for every clicked view: it is looked up once, cast separately where the
    // fragment also needs it as a TextView, then cached here and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.room_tv_rank_day, "field 'roomTvRankDay' and method 'onRoomTvRankDayClicked'");
    target.roomTvRankDay = Utils.castView(view, R.id.room_tv_rank_day, "field 'roomTvRankDay'", TextView.class);
    dayView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again after a
    // click, so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomTvRankDayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_tv_rank_week, "field 'roomTvRankWeek' and method 'onRoomTvRankWeekClicked'");
    target.roomTvRankWeek = Utils.castView(view, R.id.room_tv_rank_week, "field 'roomTvRankWeek'", TextView.class);
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomTvRankWeekClicked();
      }
    });
    target.roomVpRankItemPager = Utils.findRequiredViewAsType(source, R.id.room_vp_rank_item_pager, "field 'roomVpRankItemPager'", ViewPager.class);
    target.roomIvRankSecondGold = Utils.findRequiredViewAsType(source, R.id.room_iv_rank_second_gold, "field 'roomIvRankSecondGold'", ImageView.class);
    target.roomTvRankSecondValue = Utils.findRequiredViewAsType(source, R.id.room_tv_rank_second_value, "field 'roomTvRankSecondValue'", TextView.class);
    target.roomIvRankFirstGold = Utils.findRequiredViewAsType(source, R.id.room_iv_rank_first_gold, "field 'roomIvRankFirstGold'", ImageView.class);
    target.roomTvRankFirstValue = Utils.findRequiredViewAsType(source, R.id.room_tv_rank_first_value, "field 'roomTvRankFirstValue'", TextView.class);
    target.roomIvRankThirdGold = Utils.findRequiredViewAsType(source, R.id.room_iv_rank_third_gold, "field 'roomIvRankThirdGold'", ImageView.class);
    target.roomTvRankThirdValue = Utils.findRequiredViewAsType(source, R.id.room_tv_rank_third_value, "field 'roomTvRankThirdValue'", TextView.class);
    // The three podium backgrounds and the rule view only need a click handler, so they are never
    // cast or stored on the fragment.
    view = Utils.findRequiredView(source, R.id.room_fl_rank_second, "method 'onRoomFlRankSecondClicked'");
    secondBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomFlRankSecondClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_fl_rank_first_bg, "method 'onRoomFlRankFirstBgClicked'");
    firstBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomFlRankFirstBgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_fl_rank_third, "method 'onRoomFlRankThirdClicked'");
    thirdBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomFlRankThirdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_tv_rank_rule, "method 'onRoomIvRankRuleClicked'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomIvRankRuleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankPageFragment target = this.target;
    // A second call throws rather than doing nothing, since the first call nulls target before
    // clearing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old views while the fragment
    // instance itself lives on.
    target.roomIvRankSecond = null;
    target.roomTvRankSecond = null;
    target.roomIvRankFirst = null;
    target.roomTvRankFirst = null;
    target.roomIvRankThird = null;
    target.roomTvRankThird = null;
    target.roomTvRankDay = null;
    target.roomTvRankWeek = null;
    target.roomVpRankItemPager = null;
    target.roomIvRankSecondGold = null;
    target.roomTvRankSecondValue = null;
    target.roomIvRankFirstGold = null;
    target.roomTvRankFirstValue = null;
    target.roomIvRankThirdGold = null;
    target.roomTvRankThirdValue = null;

    // Listeners are removed before the cached views are dropped because each anonymous listener
    // captures the fragment, which would otherwise stay reachable from the views.
    dayView.setOnClickListener(null);
    dayView = null;
    weekView.setOnClickListener(null);
    weekView = null;
    secondBgView.setOnClickListener(null);
    secondBgView = null;
    firstBgView.setOnClickListener(null);
    firstBgView = null;
    thirdBgView.setOnClickListener(null);
    thirdBgView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
