/*
 * Connects a SafetyDialog to its inflated layout. The constructor fills the dialog's two TextView
 * fields and wires the cancel and ok views to the dialog's click methods. unbind reverses this so
 * that neither the dialog nor the views keep references to each other.
 */
package com.jaldavia.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SafetyDialog_ViewBinding implements Unbinder {
  private SafetyDialog target;

  private View cancelView;
  private View okView;

  @UiThread
  public SafetyDialog_ViewBinding(SafetyDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout mismatch fails here during binding and not later at first use.
    target.commonTvDialogTittle = Utils.findRequiredViewAsType(source, R.id.common_tv_dialog_tittle, "field 'commonTvDialogTittle'", TextView.class);
    target.commonTvDialogContent = Utils.findRequiredViewAsType(source, R.id.common_tv_dialog_content, "field 'commonTvDialogContent'", TextView.class);
    cancelView = Utils.findRequiredView(source, R.id.common_tv_dialog_cancel, "method 'onCommonTvDialogCancelClicked'");
      // The debouncing listener drops a click that comes right after another one, so a rapid
      // double tap runs the handler only once.
      cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onCommonTvDialogCancelClicked();
      }
    });
      okView = Utils.findRequiredView(source, R.id.common_tv_dialog_ok, "method 'onCommonTvDialogOkClicked'"); 
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onCommonTvDialogOkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyDialog target = this.target;
    // The target is cleared on the first call, so a second unbind throws and does not run the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTvDialogTittle = null;
    target.commonTvDialogContent = null;

      // Removing the listeners releases the anonymous classes that hold the captured target.
      cancelView.setOnClickListener(null);
      cancelView = null;
      okView.setOnClickListener(null);
      okView = null;
  }
}
