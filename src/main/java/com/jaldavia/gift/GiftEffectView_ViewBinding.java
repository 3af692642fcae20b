/*
 * Binds the child views of a GiftEffectView to its fields and releases them again. The constructor
 * finds each required view by id inside source and stores it, typed, in the matching field of
 * target; unbind nulls every one of those fields and drops the target so the binding cannot be
 * released twice. The views form two mirrored rows, fields without a suffix and fields ending in
 * 2, plus shared containers and labels.
 */
package com.jaldavia.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GiftEffectView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as released.
   */
  private GiftEffectView target;

  /**
   * Runs on the UI thread; source must hold every listed id with a view of the stated class, since
   * findRequiredViewAsType throws IllegalStateException naming the field otherwise.
   */
  @UiThread
  public GiftEffectView_ViewBinding(GiftEffectView target, View source) {
    this.target = target;

    // First row: avatar, sender nickname, send text, receiver nickname, then icon and content
    // layout.
    target.giftIvDoubleAvatar1 = Utils.findRequiredViewAsType(source, R.id.gift_iv_double_avatar1, "field 'giftIvDoubleAvatar1'", ImageView.class);
    target.giftTvDoubleSendNick = Utils.findRequiredViewAsType(source, R.id.gift_tv_double_send_nick, "field 'giftTvDoubleSendNick'", TextView.class);
    target.giftTvDoubleSend = Utils.findRequiredViewAsType(source, R.id.gift_tv_double_send, "field 'giftTvDoubleSend'", TextView.class);
    target.giftTvDoubleReceiveNick = Utils.findRequiredViewAsType(source, R.id.gift_tv_double_receive_nick, "field 'giftTvDoubleReceiveNick'", TextView.class);
    target.giftIvIcon = Utils.findRequiredViewAsType(source, R.id.gift_iv_icon, "field 'giftIvIcon'", ImageView.class);
    target.giftLlContent = Utils.findRequiredViewAsType(source, R.id.gift_ll_content, "field 'giftLlContent'", LinearLayout.class);
    // giftIvDoubleNum is checked as a TextView despite its prefix; the class argument, not the
    // field name, sets the expected type.
    target.giftIvDoubleNum = Utils.findRequiredViewAsType(source, R.id.gift_iv_double_num, "field 'giftIvDoubleNum'", TextView.class);
    target.giftIvDoubleSend = Utils.findRequiredViewAsType(source, R.id.gift_iv_double_send, "field 'giftIvDoubleSend'", ImageView.class);
    target.giftIvDoubleX = Utils.findRequiredViewAsType(source, R.id.gift_iv_double_x, "field 'giftIvDoubleX'", ImageView.class);
    target.giftLlDoubleCount = Utils.findRequiredViewAsType(source, R.id.gift_ll_double_count, "field 'giftLlDoubleCount'", LinearLayout.class);
    // Last view of the first row; the second row starts next.
    target.giftRlDouble1 = Utils.findRequiredViewAsType(source, R.id.gift_rl_double1, "field 'giftRlDouble1'", RelativeLayout.class);
    // Second row mirrors the first field for field, each id and field name ending in 2.
    target.giftIvDoubleAvatar2 = Utils.findRequiredViewAsType(source, R.id.gift_iv_double_avatar2, "field 'giftIvDoubleAvatar2'", ImageView.class);
    target.giftTvDoubleSendNick2 = Utils.findRequiredViewAsType(source, R.id.gift_tv_double_send_nick2, "field 'giftTvDoubleSendNick2'", TextView.class);
    target.giftTvDoubleSend2 = Utils.findRequiredViewAsType(source, R.id.gift_tv_double_send2, "field 'giftTvDoubleSend2'", TextView.class);
    target.giftTvDoubleReceiveNick2 = Utils.findRequiredViewAsType(source, R.id.gift_tv_double_receive_nick2, "field 'giftTvDoubleReceiveNick2'", TextView.class);
    target.giftIvIcon2 = Utils.findRequiredViewAsType(source, R.id.gift_iv_icon2, "field 'giftIvIcon2'", ImageView.class);
    target.giftLlContent2 = Utils.findRequiredViewAsType(source, R.id.gift_ll_content2, "field 'giftLlContent2'", LinearLayout.class);
    target.giftIvDoubleNum2 = Utils.findRequiredViewAsType(source, R.id.gift_iv_double_num2, "field 'giftIvDoubleNum2'", TextView.class);
    target.giftIvDoubleSend2 = Utils.findRequiredViewAsType(source, R.id.gift_iv_double_send2, "field 'giftIvDoubleSend2'", ImageView.class);
    target.giftIvDoubleX2 = Utils.findRequiredViewAsType(source, R.id.gift_iv_double_x2, "field 'giftIvDoubleX2'", ImageView.class);
    target.giftLlDoubleCount2 = Utils.findRequiredViewAsType(source, R.id.gift_ll_double_count2, "field 'giftLlDoubleCount2'", LinearLayout.class);
    target.giftRlDouble2 = Utils.findRequiredViewAsType(source, R.id.gift_rl_double2, "field 'giftRlDouble2'", RelativeLayout.class);
    // Views outside the two rows; the last two keep the snake_case of their ids as field names.
    target.giftLlDouble = Utils.findRequiredViewAsType(source, R.id.gift_ll_double, "field 'giftLlDouble'", LinearLayout.class);
    target.giftLlDouble3 = Utils.findRequiredViewAsType(source, R.id.gift_ll_double3, "field 'giftLlDouble3'", LinearLayout.class);
    target.gift_ll_gift_factory = Utils.findRequiredViewAsType(source, R.id.gift_ll_gift_factory, "field 'gift_ll_gift_factory'", LinearLayout.class);
    target.gift_ll_suipian = Utils.findRequiredViewAsType(source, R.id.gift_ll_suipian, "field 'gift_ll_suipian'", LinearLayout.class);
    // Top-name labels for each row, a single value label, then the plain and 2 variants of the
    // suipian top name.
    target.giftTvDoubleTopName = Utils.findRequiredViewAsType(source, R.id.gift_tv_double_top_name, "field 'giftTvDoubleTopName'", TextView.class);
    target.giftTvDoubleTopName2 = Utils.findRequiredViewAsType(source, R.id.gift_tv_double_top_name2, "field 'giftTvDoubleTopName2'", TextView.class);
    target.giftTvDoubleValue = Utils.findRequiredViewAsType(source, R.id.gift_tv_double_value, "field 'giftTvDoubleValue'", TextView.class);
    target.gift_tv_suipian_top_name = Utils.findRequiredViewAsType(source, R.id.gift_tv_suipian_top_name, "field 'gift_tv_suipian_top_name'", TextView.class);
    target.gift_tv_suipian_top_name2 = Utils.findRequiredViewAsType(source, R.id.gift_tv_suipian_top_name2, "field 'gift_tv_suipian_top_name2'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    GiftEffectView target = this.target;
    // A second unbind throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind fails the check above; the local copy serves
    // the nulling below.
    this.target = null;

    // Each field assigned in the constructor is nulled in the same order, so the view no longer
    // holds its children through these fields; a field added above needs a matching line here.
    target.giftIvDoubleAvatar1 = null;
    target.giftTvDoubleSendNick = null;
    target.giftTvDoubleSend = null;
    target.giftTvDoubleReceiveNick = null;
    target.giftIvIcon = null;
    target.giftLlContent = null;
    target.giftIvDoubleNum = null;
    target.giftIvDoubleSend = null;
    target.giftIvDoubleX = null;
    target.giftLlDoubleCount = null;
    target.giftRlDouble1 = null;
    target.giftIvDoubleAvatar2 = null;
    target.giftTvDoubleSendNick2 = null;
    target.giftTvDoubleSend2 = null;
    target.giftTvDoubleReceiveNick2 = null;
    target.giftIvIcon2 = null;
    target.giftLlContent2 = null;
    target.giftIvDoubleNum2 = null;
    target.giftIvDoubleSend2 = null;
    target.giftIvDoubleX2 = null;
    target.giftLlDoubleCount2 = null;
    target.giftRlDouble2 = null;
    // The shared containers and labels are released last, as they were bound last.
    target.giftLlDouble = null;
    target.giftLlDouble3 = null;
    target.gift_ll_gift_factory = null;
    target.gift_ll_suipian = null;
    target.giftTvDoubleTopName = null;
    target.giftTvDoubleTopName2 = null;
    target.giftTvDoubleValue = null;
    target.gift_tv_suipian_top_name = null;
    target.gift_tv_suipian_top_name2 = null;
  }
}
