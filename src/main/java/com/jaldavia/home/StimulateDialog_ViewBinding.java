/*
 * Connects a StimulateDialog to its layout. It fills the title and content fields and routes taps
 * on the confirm view to onViewClicked. unbind releases these links and can be called only once.
 */
package com.jaldavia.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StimulateDialog_ViewBinding implements Unbinder {
  private StimulateDialog target;

  private View confirmView;

  @UiThread
  public StimulateDialog_ViewBinding(StimulateDialog target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    confirmView = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
      // A debounced listener, so a quick second tap on confirm does not call dismiss again.
      confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StimulateDialog target = this.target;
    // Because the target is nulled just below, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;

      confirmView.setOnClickListener(null);
      confirmView = null;
  }
}
