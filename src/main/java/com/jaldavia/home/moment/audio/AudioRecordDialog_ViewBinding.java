/*
 * Binds AudioRecordDialog's view fields and click handlers. The constructor looks up each required
 * view by id in the source view, casts it to the field type and stores it on the target. It also
 * attaches debouncing click listeners that call the dialog's restart, submit, record and close
 * handlers. unbind reverses this by nulling the fields and detaching the four listeners; it may
 * run only once.
 */
package com.jaldavia.home.moment.audio;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.home.R;
import com.opensource.svgaplayer.SVGAImageView;

public class AudioRecordDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private AudioRecordDialog target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewRecordRestart;

  private View viewRecordSubmit;

  private View viewSvgaRecord;

  private View viewClose;

  @UiThread
  public AudioRecordDialog_ViewBinding(AudioRecordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field description, when the id is absent or the
    // view has another type, so the layout must contain every one of these ids.
    target.mGpRecordTimeTotal = Utils.findRequiredViewAsType(source, R.id.gp_record_time_total, "field 'mGpRecordTimeTotal'", Group.class);
    target.mTvRecordTimeCurrent = Utils.findRequiredViewAsType(source, R.id.tv_record_time_current, "field 'mTvRecordTimeCurrent'", Chronometer.class);
    target.mTvRecordTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_record_time_total, "field 'mTvRecordTimeTotal'", TextView.class);
    target.mTvRecordHint = Utils.findRequiredViewAsType(source, R.id.tv_record_hint, "field 'mTvRecordHint'", TextView.class);
    target.mGpRecordRestart = Utils.findRequiredViewAsType(source, R.id.gp_record_restart, "field 'mGpRecordRestart'", Group.class);
    target.mGpRecordSubmit = Utils.findRequiredViewAsType(source, R.id.gp_record_submit, "field 'mGpRecordSubmit'", Group.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // used for the listener.
    view = Utils.findRequiredView(source, R.id.iv_record_restart, "field 'mIvRecordRestart' and method 'onRecordRestartClick'");
    target.mIvRecordRestart = Utils.castView(view, R.id.iv_record_restart, "field 'mIvRecordRestart'", ImageView.class);
    viewRecordRestart = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a fast double tap does not call the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordRestartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_submit, "field 'mIvRecordSubmit' and method 'onRecordSubmitClick'");
    target.mIvRecordSubmit = Utils.castView(view, R.id.iv_record_submit, "field 'mIvRecordSubmit'", ImageView.class);
    viewRecordSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.svga_record, "field 'mSvgaRecord' and method 'onRecord'");
    target.mSvgaRecord = Utils.castView(view, R.id.svga_record, "field 'mSvgaRecord'", SVGAImageView.class);
    viewSvgaRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecord();
      }
    });
    target.mTvRecordState = Utils.findRequiredViewAsType(source, R.id.tv_record_state, "field 'mTvRecordState'", TextView.class);
    // The close button has a handler but no field on the dialog.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioRecordDialog target = this.target;
    // A second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGpRecordTimeTotal = null;
    target.mTvRecordTimeCurrent = null;
    target.mTvRecordTimeTotal = null;
    target.mTvRecordHint = null;
    target.mGpRecordRestart = null;
    target.mGpRecordSubmit = null;
    target.mIvRecordRestart = null;
    target.mIvRecordSubmit = null;
    target.mSvgaRecord = null;
    target.mTvRecordState = null;

    // Removing the listeners stops the views from keeping references to the dialog.
    viewRecordRestart.setOnClickListener(null);
    viewRecordRestart = null;
    viewRecordSubmit.setOnClickListener(null);
    viewRecordSubmit = null;
    viewSvgaRecord.setOnClickListener(null);
    viewSvgaRecord = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
