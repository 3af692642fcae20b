/*
 * Connects UserInfoDialog to its layout using Butter Knife: the constructor looks up each view by
 * id in source, stores it in the dialog's fields, and attaches click listeners that call the
 * dialog's handler methods. The nine clickable views are also kept in fields of this class so that
 * unbind() can detach their listeners later. unbind() must run at most once and only after
 * construction, and it clears the dialog's view fields, the listeners, and the held views.
 */
package com.jaldavia.user.info;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.mobile_gm.ui.widget.HeadFrameView;
import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.user.R;

public class UserInfoDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect that the bindings
   * were already cleared.
   */
  private UserInfoDialog target;

  /**
   * This field and the eight view fields below hold the clickable views only so unbind() can
   * remove their listeners; the constructor sets all nine, and unbind() dereferences each without
   * a null check.
   */
  private View dialogIdView;

  private View headView;

  private View reportView;

  private View infoView;

  private View attentionView;

  private View messageView;

  private View heView;

  private View photoView;

  private View giftView;

  @UiThread
  public UserInfoDialog_ViewBinding(UserInfoDialog target, View source) {
    // Saved so unbind() can reach the same dialog and clear its fields.
    this.target = target;

    // A required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent from source, so a layout missing any of these ids fails here rather than with a later
    // null dereference.
    target.userTvDialogSign = Utils.findRequiredViewAsType(source, R.id.user_tv_dialog_sign, "field 'userTvDialogSign'", TextView.class);
    target.userTvDialogGift = Utils.findRequiredViewAsType(source, R.id.user_tv_dialog_gift, "field 'userTvDialogGift'", TextView.class);
    View view;
    // Clickable views are fetched as plain View first so the same reference can be cast into the
    // dialog's field and also kept for listener removal in unbind().
    view = Utils.findRequiredView(source, R.id.user_tv_dialog_id, "field 'userTvDialogId' and method 'onUserIvDialogIdClicked'");
    target.userTvDialogId = Utils.castView(view, R.id.user_tv_dialog_id, "field 'userTvDialogId'", TextView.class);
    dialogIdView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession. It captures the
    // constructor's target parameter, not this.target, so nulling the field in unbind() alone
    // would not stop calls; the listener itself has to be removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserIvDialogIdClicked();
      }
    });
    target.userLlRight = Utils.findRequiredViewAsType(source, R.id.user_ll_dialog_right, "field 'userLlRight'", LinearLayout.class);
    target.userLvDialogLevel = Utils.findRequiredViewAsType(source, R.id.user_lv_dialog_level, "field 'userLvDialogLevel'", LevelView.class);
    target.userGvDialogGift = Utils.findRequiredViewAsType(source, R.id.user_gv_dialog_gift, "field 'userGvDialogGift'", GridView.class);
    target.userLlDialogMain = Utils.findRequiredViewAsType(source, R.id.user_ll_dialog_main, "field 'userLlDialogMain'", LinearLayout.class);
    // This id binds to the custom HeadFrameView type; if the layout holds a different view class,
    // the cast fails with an exception here.
    view = Utils.findRequiredView(source, R.id.user_iv_dialog_head, "field 'userIvDialogHead' and method 'onUserIvDialogHeadClicked'");
    target.userIvDialogHead = Utils.castView(view, R.id.user_iv_dialog_head, "field 'userIvDialogHead'", HeadFrameView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserIvDialogHeadClicked();
      }
    });
    target.userIvDialogGender = Utils.findRequiredViewAsType(source, R.id.user_iv_dialog_gender, "field 'userIvDialogGender'", ImageView.class);
    target.userIvDialogAuth = Utils.findRequiredViewAsType(source, R.id.user_iv_dialog_auth, "field 'userIvDialogAuth'", ImageView.class);
    target.userIvMedal = Utils.findRequiredViewAsType(source, R.id.user_iv_dialog_medal, "field 'userIvMedal'", ImageView.class);
    target.userIvNice = Utils.findRequiredViewAsType(source, R.id.user_iv_nice_num, "field 'userIvNice'", ImageView.class);
    target.userIvMedalKing = Utils.findRequiredViewAsType(source, R.id.user_iv_dialog_medal_king, "field 'userIvMedalKing'", ImageView.class);
    target.userRlDialogHeadView = Utils.findRequiredViewAsType(source, R.id.user_rl_dialog_head_view, "field 'userRlDialogHeadView'", RelativeLayout.class);
    target.userTvDialogName = Utils.findRequiredViewAsType(source, R.id.user_tv_dialog_name, "field 'userTvDialogName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_iv_dialog_report, "field 'userIvDialogReport' and method 'onUserTvDialogReportClicked'");
    target.userIvDialogReport = Utils.castView(view, R.id.user_iv_dialog_report, "field 'userIvDialogReport'", ImageView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserTvDialogReportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_dialog_info, "field 'userTvDialogInfo' and method 'onTvDialogInfoClicked'");
    target.userTvDialogInfo = Utils.castView(view, R.id.user_tv_dialog_info, "field 'userTvDialogInfo'", TextView.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDialogInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_btn_dialog_attention, "field 'userBtnDialogAttention' and method 'onUserBtnDialogAttentionClicked'");
    target.userBtnDialogAttention = Utils.castView(view, R.id.user_btn_dialog_attention, "field 'userBtnDialogAttention'", Button.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserBtnDialogAttentionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_btn_dialog_message, "field 'userBtnDialogMessage' and method 'onUserBtnDialogMessageClicked'");
    target.userBtnDialogMessage = Utils.castView(view, R.id.user_btn_dialog_message, "field 'userBtnDialogMessage'", Button.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserBtnDialogMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_btn_dialog_he, "field 'userBtnDialogHe' and method 'onUserBtnDialogHeClicked'");
    target.userBtnDialogHe = Utils.castView(view, R.id.user_btn_dialog_he, "field 'userBtnDialogHe'", Button.class);
    heView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserBtnDialogHeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_btn_dialog_photo, "field 'userBtnDialogPhoto' and method 'onUserBtnDialogPhotoClicked'");
    target.userBtnDialogPhoto = Utils.castView(view, R.id.user_btn_dialog_photo, "field 'userBtnDialogPhoto'", Button.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserBtnDialogPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_btn_dialog_gift, "field 'userBtnDialogGift' and method 'onUserBtnDialogGiftClicked'");
    target.userBtnDialogGift = Utils.castView(view, R.id.user_btn_dialog_gift, "field 'userBtnDialogGift'", Button.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserBtnDialogGiftClicked();
      }
    });
    target.userTvBirth = Utils.findRequiredViewAsType(source, R.id.user_tv_birth, "field 'userTvBirth'", TextView.class);
    target.userTvStar = Utils.findRequiredViewAsType(source, R.id.user_tv_star, "field 'userTvStar'", TextView.class);
    target.userTvAddress = Utils.findRequiredViewAsType(source, R.id.user_tv_address, "field 'userTvAddress'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.userInterval = Utils.findRequiredView(source, R.id.user_view_interval, "field 'userInterval'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and then nulled before any clearing, so a second unbind() call hits the
    // null check and throws instead of dereferencing already-cleared view fields.
    UserInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the dialog from holding the view hierarchy after unbinding;
    // the set cleared here matches the set assigned in the constructor.
    target.userTvDialogSign = null;
    target.userTvDialogGift = null;
    target.userTvDialogId = null;
    target.userLlRight = null;
    target.userLvDialogLevel = null;
    target.userGvDialogGift = null;
    target.userLlDialogMain = null;
    target.userIvDialogHead = null;
    target.userIvDialogGender = null;
    target.userIvDialogAuth = null;
    target.userIvMedal = null;
    target.userIvNice = null;
    target.userIvMedalKing = null;
    target.userRlDialogHeadView = null;
    target.userTvDialogName = null;
    target.userIvDialogReport = null;
    target.userTvDialogInfo = null;
    target.userBtnDialogAttention = null;
    target.userBtnDialogMessage = null;
    target.userBtnDialogHe = null;
    target.userBtnDialogPhoto = null;
    target.userBtnDialogGift = null;
    target.userTvBirth = null;
    target.userTvStar = null;
    target.userTvAddress = null;
    target.userInterval = null;

    // Each listener references the dialog through its captured target, so leaving it attached
    // would keep the dialog reachable from the views. A click after this point therefore does
    // nothing.
    dialogIdView.setOnClickListener(null);
    dialogIdView = null;
    headView.setOnClickListener(null);
    headView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    heView.setOnClickListener(null);
    heView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
