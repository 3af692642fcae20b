/*
 * Butter Knife binding for ShareView: the constructor looks up each annotated child view in a
 * source view and assigns it to the matching field on the target, and unbind nulls those fields
 * again. The binding holds the target only between construction and the single permitted unbind
 * call. Construction and unbinding are marked for the UI thread, and overrides of unbind must call
 * the super method.
 */
package com.jaldavia.mobile_gm.shape;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShareView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ShareView target;

  @UiThread
  public ShareView_ViewBinding(ShareView target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing in source or the view is
    // not of the given type; the string names the field in that error.
    target.giftIvShareGift = Utils.findRequiredViewAsType(source, R.id.gift_iv_share_gift, "field 'giftIvShareGift'", ImageView.class);
    target.giftTvShareText = Utils.findRequiredViewAsType(source, R.id.gift_tv_share_text, "field 'giftTvShareText'", TextView.class);
    target.giftIvShareFirstStar = Utils.findRequiredViewAsType(source, R.id.gift_iv_share_first_star, "field 'giftIvShareFirstStar'", ImageView.class);
    target.giftIvShareSecondStar = Utils.findRequiredViewAsType(source, R.id.gift_iv_share_second_star, "field 'giftIvShareSecondStar'", ImageView.class);
    target.giftIvShareThirdStar = Utils.findRequiredViewAsType(source, R.id.gift_iv_share_third_star, "field 'giftIvShareThirdStar'", ImageView.class);
    target.giftClDetailBg = Utils.findRequiredViewAsType(source, R.id.gift_cl_detail_bg, "field 'giftClDetailBg'", ConstraintLayout.class);
    target.giftIvShareHead = Utils.findRequiredViewAsType(source, R.id.gift_iv_share_head, "field 'giftIvShareHead'", RoundedImageView.class);
    target.giftTvShareName = Utils.findRequiredViewAsType(source, R.id.gift_tv_share_name, "field 'giftTvShareName'", TextView.class);
    target.giftTvShareId = Utils.findRequiredViewAsType(source, R.id.gift_tv_share_id, "field 'giftTvShareId'", TextView.class);
    target.giftIvShareCode = Utils.findRequiredViewAsType(source, R.id.gift_iv_share_code, "field 'giftIvShareCode'", ImageView.class);
    target.giftClSharePicture = Utils.findRequiredViewAsType(source, R.id.gift_cl_share_picture, "field 'giftClSharePicture'", ConstraintLayout.class);
    target.giftClBg = Utils.findRequiredViewAsType(source, R.id.gift_cl_bg, "field 'giftClBg'", ConstraintLayout.class);
    target.giftLlTopBg = Utils.findRequiredViewAsType(source, R.id.gift_ll_shape_top_bg, "field 'giftLlTopBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareView target = this.target;
    // A second unbind throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the view and any repeat call
    // hits the guard above.
    this.target = null;

    // Nulling every field drops the ShareView's references to its child views.
    target.giftIvShareGift = null;
    target.giftTvShareText = null;
    target.giftIvShareFirstStar = null;
    target.giftIvShareSecondStar = null;
    target.giftIvShareThirdStar = null;
    target.giftClDetailBg = null;
    target.giftIvShareHead = null;
    target.giftTvShareName = null;
    target.giftTvShareId = null;
    target.giftIvShareCode = null;
    target.giftClSharePicture = null;
    target.giftClBg = null;
    target.giftLlTopBg = null;
  }
}
