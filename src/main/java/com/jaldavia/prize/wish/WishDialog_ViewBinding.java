/*
 * Connects WishDialog to its layout. The constructor looks up each view by id under the given
 * source view and stores the ones WishDialog declares as fields. Where WishDialog has a click
 * handler for a view, it also attaches a listener that calls that handler. Views that only carry a
 * handler are kept in private fields solely so unbind can remove their listeners. unbind reverses
 * all of this once: it clears the dialog's view fields, detaches every listener and drops its own
 * references, and a second call throws.
 */
package com.jaldavia.prize.wish;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.prize.R;
import com.opensource.svgaplayer.SVGAImageView;

public class WishDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings were already released.
   */
  private WishDialog target;

  /**
   * Each view field below holds a view that got a click listener, so unbind can detach it.
   */
  private View viewWishBtnSwitch;

  private View viewWishClNewUser;

  private View viewWishIvGemHelp;

  private View viewWishBtnStore;

  private View viewWishIvLuckyHelp;

  private View viewWishBtnRank;

  private View viewWishBtnRecord;

  private View viewWishBtnPrize;

  private View viewWishBtnRule;

  private View viewWishBtnOne;

  private View viewWishBtnTen;

  private View viewWishBtnTwenty;

  private View viewWishBtnClose;

  private View viewWishViewStar;

  private View viewWishIvNewKnow;

  /**
   * Annotated to run on the UI thread; the source view must contain every id looked up below.
   */
  @UiThread
  public WishDialog_ViewBinding(WishDialog target, View source) {
    this.target = target;

    // findRequiredView throws with the given description when the id is absent from the layout, so
    // a removed or renamed view fails here instead of later as a null field.
    target.wishStar = Utils.findRequiredView(source, R.id.wish_star, "field 'wishStar'");
    View view;
    // When a view is both a field and a click target, it is looked up once and cast to the field's
    // type, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.wish_btn_switch, "field 'wishBtnSwitch' and method 'onWishBtnSwitchClicked'");
    // castView throws if the view is not a Button, naming the field in the message.
    target.wishBtnSwitch = Utils.castView(view, R.id.wish_btn_switch, "field 'wishBtnSwitch'", Button.class);
    viewWishBtnSwitch = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's re-enable step has run on the main thread, so a fast double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishBtnSwitchClicked();
      }
    });
    target.wishTvContent = Utils.findRequiredViewAsType(source, R.id.wish_tv_content, "field 'wishTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wish_cl_new_user, "field 'wishClNewUser' and method 'onWishNewUserClicked'");
    target.wishClNewUser = Utils.castView(view, R.id.wish_cl_new_user, "field 'wishClNewUser'", ConstraintLayout.class);
    viewWishClNewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishNewUserClicked();
      }
    });
    target.wishTvLucky = Utils.findRequiredViewAsType(source, R.id.wish_tv_lucky, "field 'wishTvLucky'", TextView.class);
    target.wishTvGemNumber = Utils.findRequiredViewAsType(source, R.id.wish_tv_gem_number, "field 'wishTvGemNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wish_iv_gem_help, "field 'wishIvGemHelp' and method 'onWishIvGemHelpClicked'");
    target.wishIvGemHelp = Utils.castView(view, R.id.wish_iv_gem_help, "field 'wishIvGemHelp'", ImageView.class);
    viewWishIvGemHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishIvGemHelpClicked();
      }
    });
    // wishSVGA and wishProcess are plain fields without handlers; wishProcess stays a View because
    // only its layout and visibility are used.
    target.wishSVGA = Utils.findRequiredViewAsType(source, R.id.wish_svga_action, "field 'wishSVGA'", SVGAImageView.class);
    target.wishProcess = Utils.findRequiredView(source, R.id.wish_view_process, "field 'wishProcess'");
    // From here on, the views carry only a handler: they have no field on the dialog, only the
    // private reference kept here for unbind.
    view = Utils.findRequiredView(source, R.id.wish_btn_store, "method 'onWishBtnStoreClicked'");
    viewWishBtnStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishBtnStoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_iv_lucky_help, "method 'onWishIvLuckyHelpClicked'");
    viewWishIvLuckyHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishIvLuckyHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_btn_rank, "method 'onWishBtnRankClicked'");
    viewWishBtnRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishBtnRankClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_btn_record, "method 'onWishBtnRecordClicked'");
    viewWishBtnRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishBtnRecordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_btn_prize, "method 'onWishBtnPrizeClicked'");
    viewWishBtnPrize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishBtnPrizeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_btn_rule, "method 'onWishBtnRuleClicked'");
    viewWishBtnRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishBtnRuleClicked();
      }
    });
    // wish_view_star is a separate id from the wish_star field, which the dialog hides during
    // animations; taps on this one trigger a single draw.
    view = Utils.findRequiredView(source, R.id.wish_view_star, "method 'onWishStarClicked'");
    viewWishViewStar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishStarClicked();
      }
    });
    // Each of the three draw buttons calls its own handler, and the dialog maps them to wish types
    // 1, 2 and 3.
    view = Utils.findRequiredView(source, R.id.wish_btn_one, "method 'onWishBtnOneClicked'");
    viewWishBtnOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishBtnOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_btn_ten, "method 'onWishBtnTenClicked'");
    viewWishBtnTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishBtnTenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_btn_twenty, "method 'onWishBtnTwentyClicked'");
    viewWishBtnTwenty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishBtnTwentyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_btn_close, "method 'onWishCloseClicked'");
    viewWishBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishCloseClicked();
      }
    });
    // Acknowledges the intro panel; the handler records this per user.
    view = Utils.findRequiredView(source, R.id.wish_iv_new_know, "method 'onWishKnowClicked'");
    viewWishIvNewKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWishKnowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WishDialog target = this.target;
    // A second unbind fails fast instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, and the local copy is used for the remaining clears.
    this.target = null;

    // After this the dialog's view fields are null; the animation parse callback checks wishSVGA
    // for exactly this case.
    target.wishStar = null;
    target.wishBtnSwitch = null;
    target.wishTvContent = null;
    target.wishClNewUser = null;
    target.wishTvLucky = null;
    target.wishTvGemNumber = null;
    target.wishIvGemHelp = null;
    target.wishSVGA = null;
    target.wishProcess = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back at the dialog.
    viewWishBtnSwitch.setOnClickListener(null);
    viewWishBtnSwitch = null;
    viewWishClNewUser.setOnClickListener(null);
    viewWishClNewUser = null;
    viewWishIvGemHelp.setOnClickListener(null);
    viewWishIvGemHelp = null;
    viewWishBtnStore.setOnClickListener(null);
    viewWishBtnStore = null;
    viewWishIvLuckyHelp.setOnClickListener(null);
    viewWishIvLuckyHelp = null;
    viewWishBtnRank.setOnClickListener(null);
    viewWishBtnRank = null;
    viewWishBtnRecord.setOnClickListener(null);
    viewWishBtnRecord = null;
    viewWishBtnPrize.setOnClickListener(null);
    viewWishBtnPrize = null;
    viewWishBtnRule.setOnClickListener(null);
    viewWishBtnRule = null;
    viewWishBtnOne.setOnClickListener(null);
    viewWishBtnOne = null;
    viewWishBtnTen.setOnClickListener(null);
    viewWishBtnTen = null;
    viewWishBtnTwenty.setOnClickListener(null);
    viewWishBtnTwenty = null;
    viewWishBtnClose.setOnClickListener(null);
    viewWishBtnClose = null;
    viewWishViewStar.setOnClickListener(null);
    viewWishViewStar = null;
    viewWishIvNewKnow.setOnClickListener(null);
    viewWishIvNewKnow = null;
  }
}
