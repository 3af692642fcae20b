/*
 * Connects a SettingFragment to its inflated layout. The constructor binds the notice-count text
 * view to the fragment. It also looks up fifteen clickable views, stores each in a field, and
 * attaches a debouncing click listener that forwards to the matching handler on the fragment.
 * unbind reverses all of this: it clears the fragment's text-view reference and every stored
 * listener and view field, and it may run only once per binding. Construction must happen on the
 * UI thread after the layout exists. A required id that is missing from the layout makes the
 * lookup throw.
 */
package com.jaldavia.user.main.data.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.app.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound view and the click calls. unbind sets it to null, and that
   * null is how a second unbind is detected.
   */
  private SettingFragment target;

  /**
   * Each View field from here down keeps one clicked view so unbind can detach its listener. All
   * are set in the constructor and nulled in unbind.
   */
  private View homeMeLevelView;

  private View myWalletView;

  private View userTvXunzhangView;

  private View userTvBlackView;

  private View userGoMarketView;

  private View userTvFeedbackView;

  private View userRlLanguageView;

  private View userRlAboutView;

  private View userTvNotificationView;

  private View userRlUserCheckView;

  private View userTvCacheView;

  private View userSettingManageAccountView;

  private View llTaskView;

  private View userTvDiagnosisView;

  private View userTvLoginOutView;

  /**
   * source must be the root of a layout that holds all sixteen ids. The quoted description passed
   * to each lookup appears only in the exception thrown when an id is absent or has the wrong
   * type.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // This is the only view assigned to the fragment. The other views are bound for click handling
    // alone and are never stored on the fragment.
    target.noticeNum = Utils.findRequiredViewAsType(source, R.id.notice_num, "field 'noticeNum'", TextView.class);
    // The local view is reused for every lookup, so each result is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.home_me_level, "method 'onHomeMeRlLevelClicked'");
    homeMeLevelView = view;
    // A DebouncingOnClickListener ignores a tap that arrives before the previous click has
    // finished being handled, so a rapid double tap calls the handler once. The same holds for
    // every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeMeRlLevelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet, "method 'onMyWalletClicked'");
    myWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyWalletClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_xunzhang, "method 'onMyXunzhangClicked'");
    userTvXunzhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyXunzhangClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_black, "method 'onUserTvBlackClicked'");
    userTvBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTvBlackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_go_market, "method 'onUserGoMarketClicked'");
    userGoMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserGoMarketClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_feedback, "method 'onUserTvFeedbackClicked'");
    userTvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTvFeedbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_rl_language, "method 'onUserTvLanguageClicked'");
    userRlLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTvLanguageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_rl_about, "method 'onUserRlAboutClicked'");
    userRlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserRlAboutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_notification, "method 'onUserTvNotificationClicked'");
    userTvNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTvNotificationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_rl_user_check, "method 'onUserRlCheckClicked'");
    userRlUserCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserRlCheckClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_cache, "method 'onUserTvCacheClicked'");
    userTvCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTvCacheClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_setting_manage_account, "method 'onManageAccountClick'");
    userSettingManageAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'onUserTaskClicked'");
    llTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTaskClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_diagnosis, "method 'onUserTvDiagnosisClicked'");
    userTvDiagnosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTvDiagnosisClicked();
      }
    });
    // This is the last lookup and listener. Its view is also the last one cleared in unbind, which
    // keeps the two sequences in the same order.
    view = Utils.findRequiredView(source, R.id.user_tv_login_out, "method 'onUserTvLoginOutClicked'");
    userTvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTvLoginOutClicked();
      }
    });
  }

  /**
   * Runs only once: a second call finds target null and throws IllegalStateException. After it
   * returns, the fragment's notice-count field is null and none of the fifteen views can reach the
   * fragment through a click.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // The null test uses the cached local. Later lines also use the local, because the field has
    // already been cleared by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeNum = null;

    // Removing each listener drops the anonymous listener, which holds the fragment, from the view
    // tree. Nulling the field afterwards releases the view itself.
    homeMeLevelView.setOnClickListener(null);
    homeMeLevelView = null;
    myWalletView.setOnClickListener(null);
    myWalletView = null;
    userTvXunzhangView.setOnClickListener(null);
    userTvXunzhangView = null;
    userTvBlackView.setOnClickListener(null);
    userTvBlackView = null;
    userGoMarketView.setOnClickListener(null);
    userGoMarketView = null;
    userTvFeedbackView.setOnClickListener(null);
    userTvFeedbackView = null;
    userRlLanguageView.setOnClickListener(null);
    userRlLanguageView = null;
    userRlAboutView.setOnClickListener(null);
    userRlAboutView = null;
    userTvNotificationView.setOnClickListener(null);
    userTvNotificationView = null;
    userRlUserCheckView.setOnClickListener(null);
    userRlUserCheckView = null;
    userTvCacheView.setOnClickListener(null);
    userTvCacheView = null;
    userSettingManageAccountView.setOnClickListener(null);
    userSettingManageAccountView = null;
    llTaskView.setOnClickListener(null);
    llTaskView = null;
    userTvDiagnosisView.setOnClickListener(null);
    userTvDiagnosisView = null;
    userTvLoginOutView.setOnClickListener(null);
    userTvLoginOutView = null;
  }
}
