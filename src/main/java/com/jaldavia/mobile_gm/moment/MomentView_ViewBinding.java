/*
 * Binds the views of a moment item layout into the fields of a MomentView and routes clicks on six
 * of them to its handler methods. The constructor looks each view up by id in the source view,
 * casts it where the field has a narrower type, and keeps each clicked view in a field of its own.
 * unbind later nulls the MomentView fields, detaches those six listeners and drops the target, so
 * a binding can be cleared just once.
 */
package com.jaldavia.mobile_gm.moment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.widget.LevelView;

public class MomentView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that was already
   * cleared.
   */
  private MomentView target;
  /**
   * Views that received a click listener, kept so unbind can detach exactly these listeners after
   * the target fields are already null.
   */
  private View viewIvAction;
  private View viewTvLike;
  private View viewTvSendGift;
  private View viewTvTopicTag;
  private View viewIvAvatar;
  private View viewIvFollow;

  @UiThread
  public MomentView_ViewBinding(MomentView target) {
    // Uses the MomentView itself as the root to search, so every bound id must be inside its own
    // view tree.
    this(target, target);
  }

  @UiThread
  public MomentView_ViewBinding(final MomentView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the id is missing
    // from the layout, so a layout without iv_avatar cannot bind at all.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onIvAvatarClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    viewIvAvatar = view;
    // Each click listener calls a handler on the final target captured here, not on this.target,
    // so it keeps working until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAvatarClick();
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.mIvOfficialMedal = Utils.findRequiredViewAsType(source, R.id.iv_official_medal, "field 'mIvOfficialMedal'", ImageView.class);
    target.mlvUser = Utils.findRequiredViewAsType(source, R.id.lv_user, "field 'mlvUser'", LevelView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topic_tag, "field 'mTvTopicTag' and method 'onTvTopicTagClick'");
    target.mTvTopicTag = Utils.castView(view, R.id.tv_topic_tag, "field 'mTvTopicTag'", TextView.class);
    viewTvTopicTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTopicTagClick();
      }
    });
    target.mTvPublishState = Utils.findRequiredViewAsType(source, R.id.tv_publish_state, "field 'mTvPublishState'", TextView.class);
    target.mIvIsTop = Utils.findRequiredViewAsType(source, R.id.iv_is_top, "field 'mIvIsTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_action, "field 'mIvAction' and method 'onIvActionClick'");
    // Assigned without a cast, so mIvAction is used as a plain View.
    target.mIvAction = view;
    viewIvAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvActionClick();
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    // mAudio and mAudioForward are cast to AudioView; a layout holding another view type there
    // makes the cast throw.
    target.mAudio = Utils.findRequiredViewAsType(source, R.id.audio, "field 'mAudio'", AudioView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_gift, "field 'mTvSendGift' and method 'onTvSendGiftClick'");
    target.mTvSendGift = Utils.castView(view, R.id.tv_send_gift, "field 'mTvSendGift'", TextView.class);
    viewTvSendGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendGiftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onTvLikeClick'");
    target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", TextView.class);
    viewTvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLikeClick();
      }
    });
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mLlForward = Utils.findRequiredViewAsType(source, R.id.ll_forward, "field 'mLlForward'", LinearLayout.class);
    target.mTvForwardContent = Utils.findRequiredViewAsType(source, R.id.tv_forward_content, "field 'mTvForwardContent'", TextView.class);
    target.mAudioForward = Utils.findRequiredViewAsType(source, R.id.audio_forward, "field 'mAudioForward'", AudioView.class);
    target.mIvPhotoForward = Utils.findRequiredViewAsType(source, R.id.iv_photo_forward, "field 'mIvPhotoForward'", ImageView.class);
    target.mFlMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'mFlMedia'", FrameLayout.class);
    target.mIvVideoImage = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'mIvVideoImage'", ImageView.class);
    target.mIvVideoImageForward = Utils.findRequiredViewAsType(source, R.id.iv_video_image_forward, "field 'mIvVideoImageForward'", ImageView.class);
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
    target.mFlVideoForward = Utils.findRequiredViewAsType(source, R.id.fl_video_forward, "field 'mFlVideoForward'", FrameLayout.class);
    // fl_follow is bound as a plain View with no listener, while the iv_follow view below gets
    // only a click handler and no field.
    target.mvFollow = Utils.findRequiredView(source, R.id.fl_follow, "field 'mvFollow'");
    target.mMomentClOption = Utils.findRequiredViewAsType(source, R.id.moment_cl_option, "field 'mMomentClOption'", ConstraintLayout.class);
    target.mMomentIvLocation = Utils.findRequiredViewAsType(source, R.id.moment_iv_location, "field 'mMomentIvLocation'", ImageView.class);
    // Only the click handler is bound here, so viewIvFollow is the sole reference this binding
    // keeps to that view.
    view = Utils.findRequiredView(source, R.id.iv_follow, "method 'onIvFollowClick'");
    viewIvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvFollowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentView target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field the constructor assigned, in the same order; a field added to the
    // constructor needs a matching line here.
    target.mIvAvatar = null;
    target.mIvOfficialMedal = null;
    target.mlvUser = null;
    target.mIvGender = null;
    target.mTvNickname = null;
    target.mTvTopicTag = null;
    target.mTvPublishState = null;
    target.mIvIsTop = null;
    target.mIvAction = null;
    target.mTvContent = null;
    target.mRvPhoto = null;
    target.mAudio = null;
    target.mTvSendGift = null;
    target.mTvLike = null;
    target.mTvComment = null;
    target.mIvLike = null;
    target.mLlForward = null;
    target.mTvForwardContent = null;
    target.mAudioForward = null;
    target.mIvPhotoForward = null;
    target.mFlMedia = null;
    target.mIvVideoImage = null;
    target.mIvVideoImageForward = null;
    target.mFlVideo = null;
    target.mFlVideoForward = null;
    target.mvFollow = null;
    target.mMomentClOption = null;
    target.mMomentIvLocation = null;

    // Listeners are removed through the views held here, not through the target, because the
    // target fields were nulled just above; each view field is then dropped.
    viewIvAction.setOnClickListener(null);
    viewIvAction = null;
    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
    viewTvSendGift.setOnClickListener(null);
    viewTvSendGift = null;
    viewTvTopicTag.setOnClickListener(null);
    viewTvTopicTag = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
  }
}
