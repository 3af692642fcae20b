/*
 * Fills the five view fields of WearLableActivity from its layout and clears them again on unbind.
 * It sets no listeners, because the activity wires its own clicks.
 */
package com.jaldavia.user.main.data.label;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WearLableActivity_ViewBinding implements Unbinder {
  private WearLableActivity target;

  /**
   * Each lookup throws if the id is missing or the view has a different class, naming the field in
   * the message.
   */
  @UiThread
  public WearLableActivity_ViewBinding(WearLableActivity target, View source) {
    this.target = target;

    target.tfMyLabel = Utils.findRequiredViewAsType(source, R.id.tf_my_label, "field 'tfMyLabel'", TagFlowLayout.class);
    target.tfAllLabel = Utils.findRequiredViewAsType(source, R.id.tf_all_label, "field 'tfAllLabel'", TagFlowLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.user_label_indicator, "field 'indicator'", MagicIndicator.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", BaseToolBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WearLableActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once they are no longer
    // needed.
    target.tfMyLabel = null;
    target.tfAllLabel = null;
    target.tvCount = null;
    target.indicator = null;
    target.title = null;

  }
}
