/*
 * Binds VideoActivity's player view and play icon by id and sends clicks on the mask view to
 * onVideoMaskClick; unbind undoes all of it.
 */
package com.jaldavia.home.moment.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.home.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View viewVideoMask;

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'mPlayerView'", PlayerView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    // Only the click target is kept, because unbind must remove its listener; findRequiredView
    // fails if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.video_mask, "method 'onVideoMaskClick'");
    viewVideoMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoMaskClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.mIvPlay = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    viewVideoMask.setOnClickListener(null);
    viewVideoMask = null;
  }
}
