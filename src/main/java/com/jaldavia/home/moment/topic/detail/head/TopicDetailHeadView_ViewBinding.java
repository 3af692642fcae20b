/*
 * Connects TopicDetailHeadView's view fields to the children of a source view by id, and routes
 * clicks on the red and blue vote images to the view's handlers. The constructor fills every field
 * and installs both click listeners. unbind reverses this once by nulling the fields and detaching
 * the listeners, and it throws if called again.
 */
package com.jaldavia.home.moment.topic.detail.head;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.home.R;

public class TopicDetailHeadView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TopicDetailHeadView target;

  /**
   * Kept so unbind can remove the listener even after the target's fields have been nulled.
   */
  private View partakeRedView;

  private View partakeBlueView;

  @UiThread
  public TopicDetailHeadView_ViewBinding(final TopicDetailHeadView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception whose message includes the given field description when
    // the id is missing or the view has the wrong type.
    target.mIvTopicImage = Utils.findRequiredViewAsType(source, R.id.iv_topic_image, "field 'mIvTopicImage'", ImageView.class);
    target.mTvTopicType = Utils.findRequiredViewAsType(source, R.id.tv_topic_type, "field 'mTvTopicType'", TextView.class);
    target.mTvTopicSupport = Utils.findRequiredViewAsType(source, R.id.tv_topic_support, "field 'mTvTopicSupport'", TextView.class);
    target.mTvTopicPartake = Utils.findRequiredViewAsType(source, R.id.tv_topic_partake, "field 'mTvTopicPartake'", TextView.class);
    target.mTvTopicTag = Utils.findRequiredViewAsType(source, R.id.tv_topic_tag, "field 'mTvTopicTag'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLLTopicPartake = Utils.findRequiredViewAsType(source, R.id.ll_topic_partake, "field 'mLLTopicPartake'", LinearLayout.class);
    target.mTvTopicPartakeRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_partake_red_title, "field 'mTvTopicPartakeRedTitle'", TextView.class);
    target.mTvRedCount = Utils.findRequiredViewAsType(source, R.id.tv_red_count, "field 'mTvRedCount'", TextView.class);
    target.mTvTopicPartakeBlueTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_partake_blue_title, "field 'mTvTopicPartakeBlueTitle'", TextView.class);
    target.mTvBlueCount = Utils.findRequiredViewAsType(source, R.id.tv_blue_count, "field 'mTvBlueCount'", TextView.class);
    // The red image needs both a field and a click handler, so it is found as a plain View first
    // and then cast, with a description naming both.
    view = Utils.findRequiredView(source, R.id.iv_topic_partake_red, "field 'mIvTopicPartakeRed' and method 'onIvTopicPartakeRedClick'");
    target.mIvTopicPartakeRed = Utils.castView(view, R.id.iv_topic_partake_red, "field 'mIvTopicPartakeRed'", ImageView.class);
    partakeRedView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // send two vote requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvTopicPartakeRedClick();
      }
    });
    // Same pattern as the red image, wired to the blue-side handler.
    view = Utils.findRequiredView(source, R.id.iv_topic_partake_blue, "field 'mIvTopicPartakeBlue' and method 'onIvTopicPartakeBlueClick'");
    target.mIvTopicPartakeBlue = Utils.castView(view, R.id.iv_topic_partake_blue, "field 'mIvTopicPartakeBlue'", ImageView.class);
    partakeBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvTopicPartakeBlueClick();
      }
    });
    target.mClTopicPartake = Utils.findRequiredViewAsType(source, R.id.cl_topic_partake, "field 'mClTopicPartake'", ConstraintLayout.class);
    target.mLLTopicMomentCount = Utils.findRequiredViewAsType(source, R.id.ll_topic_moment_count, "field 'mLLTopicMomentCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are released, so a
    // repeated unbind throws instead of touching released views.
    TopicDetailHeadView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvTopicImage = null;
    target.mTvTopicType = null;
    target.mTvTopicSupport = null;
    target.mTvTopicPartake = null;
    target.mTvTopicTag = null;
    target.mTvContent = null;
    target.mLLTopicPartake = null;
    target.mTvTopicPartakeRedTitle = null;
    target.mTvRedCount = null;
    target.mTvTopicPartakeBlueTitle = null;
    target.mTvBlueCount = null;
    target.mIvTopicPartakeRed = null;
    target.mIvTopicPartakeBlue = null;
    target.mClTopicPartake = null;
    target.mLLTopicMomentCount = null;

    // Removing the listeners drops the anonymous classes' references to the target view.
    partakeRedView.setOnClickListener(null);
    partakeRedView = null;
    partakeBlueView.setOnClickListener(null);
    partakeBlueView = null;
  }
}
