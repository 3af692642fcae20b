/*
 * Wires HomeSquareSendDialog to its layout. The constructor finds the text field, the cancel and
 * send buttons, and the price label by id, and stores them in the dialog's fields. The two buttons
 * also get debounced listeners that call the dialog's cancel and send handlers. unbind clears the
 * fields and listeners and may run only once.
 */
package com.jaldavia.home.square.talk;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.home.R;

public class HomeSquareSendDialog_ViewBinding implements Unbinder {
  private HomeSquareSendDialog target;

  /**
   * Cancel and send are kept here as plain views so that unbind can clear their listeners.
   */
  private View homeTvSquareCancelView;

  private View homeTvSquareSendView;

  @UiThread
  public HomeSquareSendDialog_ViewBinding(final HomeSquareSendDialog target, View source) {
    this.target = target;

    View view;
    // Any required id that is missing from the layout makes construction fail at once, before
    // later lookups run.
    target.homeEtSquareSendContent = Utils.findRequiredViewAsType(source, R.id.home_et_square_send_content, "field 'homeEtSquareSendContent'", EditText.class);
    // The cancel view is looked up once. It is then cast to TextView for the field and also kept
    // as a plain View for its listener.
    view = Utils.findRequiredView(source, R.id.home_tv_square_cancel, "field 'homeTvSquareCancel' and method 'onHomeTvCancelClicked'");
    target.homeTvSquareCancel = Utils.castView(view, R.id.home_tv_square_cancel, "field 'homeTvSquareCancel'", TextView.class);
    homeTvSquareCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeTvCancelClicked();
      }
    });
    // Send follows the same pattern. Debouncing stops a quick double tap from sending the headline
    // request twice.
    view = Utils.findRequiredView(source, R.id.home_tv_square_send, "field 'homeTvSquareSend' and method 'onHomeTvSendClicked'");
    target.homeTvSquareSend = Utils.castView(view, R.id.home_tv_square_send, "field 'homeTvSquareSend'", TextView.class);
    homeTvSquareSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeTvSendClicked();
      }
    });
    // The price label is bound last and needs no listener.
    target.homeTvSquarePrice = Utils.findRequiredViewAsType(source, R.id.home_tv_square_price, "field 'homeTvSquarePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSquareSendDialog target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeEtSquareSendContent = null;
    target.homeTvSquareCancel = null;
    target.homeTvSquareSend = null;
    target.homeTvSquarePrice = null;

    // Removing listeners releases the anonymous classes that refer to the dialog.
    homeTvSquareCancelView.setOnClickListener(null);
    homeTvSquareCancelView = null;
    homeTvSquareSendView.setOnClickListener(null);
    homeTvSquareSendView = null;
  }
}
