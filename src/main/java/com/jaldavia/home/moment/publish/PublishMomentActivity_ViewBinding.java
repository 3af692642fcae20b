/*
 * Looks up the publish-moment screen's views under a root view and assigns them to the activity's
 * fields, attaching click listeners that call the activity's handler methods. Nine of the
 * clickable views are also kept here, so that unbind can detach their listeners. Construct once
 * with the inflated content view; call unbind once when the activity is torn down. A second unbind
 * throws.
 */
package com.jaldavia.home.moment.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.moment.AudioView;
import com.jaldavia.mobile_gm.moment.RectAudioView;
import com.jaldavia.ui.BaseToolBar;

public class PublishMomentActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, so a null value means the bindings have
     * already been cleared.
     */
    private PublishMomentActivity target;
    /**
     * This field and the eight that follow hold the clickable views only so that unbind can remove
     * their listeners. The activity's own view fields are cleared separately.
     */
    private View audioButton;
    private View videoFrame;
    private View videoButton;
    private View albumsButton;
    private View voiceButton;
    private View voiceRecordView;
    private View voiceDeleteView;
    private View publishTopicButton;
    private View videoDeleteView;

    @UiThread
    public PublishMomentActivity_ViewBinding(PublishMomentActivity target, View source) {
        this.target = target;
        // Scratch variable, reused for each view that needs a click listener or a cast after
        // lookup.
        View view;

        target.mBaseToolBar = Utils.findRequiredViewAsType(source, R.id.bt_tool_bar, "field 'mBaseToolBar'", BaseToolBar.class);
        target.mEtMomentContent = Utils.findRequiredViewAsType(source, R.id.et_moment_content, "field 'mEtMomentContent'", EditText.class);
        target.mTvMomentLength = Utils.findRequiredViewAsType(source, R.id.tv_moment_length, "field 'mTvMomentLength'", TextView.class);
        target.mGpPublishButton = Utils.findRequiredViewAsType(source, R.id.gp_publish_button, "field 'mGpPublishButton'", Group.class);
        target.mClForward = Utils.findRequiredViewAsType(source, R.id.cl_forward, "field 'mClForward'", ConstraintLayout.class);
        target.mClPublish = Utils.findRequiredViewAsType(source, R.id.cl_publish, "field 'mClPublish'", ConstraintLayout.class);
        target.mGpPublishVoice = Utils.findRequiredViewAsType(source, R.id.gp_publish_voice, "field 'mGpPublishVoice'", Group.class);
        // A view that is both a field and a click target is found as a plain View, cast separately
        // to the field's type, and also kept raw for unbind.
        view = Utils.findRequiredView(source, R.id.audio_view, "field 'mAudioView' and method 'onAudioClick'");
        target.mAudioView = Utils.castView(view, R.id.audio_view, "field 'mAudioView'", AudioView.class);
        audioButton = view;
        // The Butter Knife debouncing listener suppresses rapid repeat clicks, so a fast double
        // tap should reach onAudioClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAudioClick();
            }
        });
        target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
        target.mIvPublishTopTopic = Utils.findRequiredViewAsType(source, R.id.iv_publish_top_topic, "field 'mIvPublishTopTopic'", ImageView.class);
        target.mTvPublishHotTopic = Utils.findRequiredViewAsType(source, R.id.tv_publish_hot_topic, "field 'mTvPublishHotTopic'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_video, "field 'mFlVideo' and method 'onVideoClick'");
        target.mFlVideo = Utils.castView(view, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
        videoFrame = view;
        // Tapping the video frame goes to onVideoClick, which is separate from btn_video's
        // onBtnVideoClick below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoClick();
            }
        });
        target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
        target.mIvForwardVideo = Utils.findRequiredViewAsType(source, R.id.iv_forward_video, "field 'mIvForwardVideo'", ImageView.class);
        target.mIvForwardVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_forward_video_play, "field 'mIvForwardVideoPlay'", ImageView.class);
        target.mIvForwardPhoto = Utils.findRequiredViewAsType(source, R.id.iv_forward_photo, "field 'mIvForwardPhoto'", ImageView.class);
        target.mTvForwardAuthor = Utils.findRequiredViewAsType(source, R.id.tv_forward_author, "field 'mTvForwardAuthor'", TextView.class);
        target.mTvForwardContent = Utils.findRequiredViewAsType(source, R.id.tv_forward_content, "field 'mTvForwardContent'", TextView.class);
        target.mAudioForward = Utils.findRequiredViewAsType(source, R.id.audio_forward, "field 'mAudioForward'", RectAudioView.class);
        // From here on the views have no activity field, only a click handler, so the raw view is
        // kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.btn_video, "method 'onBtnVideoClick'");
        videoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnVideoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_albums, "method 'onBtnAlbumsClick'");
        albumsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnAlbumsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_voice, "method 'onBtnVoiceClick'");
        voiceButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnVoiceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_voice_record, "method 'onTvVoiceRecordClick'");
        voiceRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvVoiceRecordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_voice_delete, "method 'onIvVoiceDeleteClick'");
        voiceDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvVoiceDeleteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_publish_hot_topic, "method 'onPublishHotTopicClick'");
        publishTopicButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPublishHotTopicClick();
            }
        });
        // Last binding. Its deletion handler pairs with the presenter's deleteVideo.
        view = Utils.findRequiredView(source, R.id.iv_video_delete, "method 'onVideoDeleteClick'");
        videoDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoDeleteClick();
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call. target is nulled before anything else, so a
     * repeated call fails before touching any views.
     */
    @Override
    @CallSuper
    public void unbind() {
        PublishMomentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the activity's fields drops its references to the views after unbind. Any later
        // use of these fields will hit null.
        target.mBaseToolBar = null;
        target.mEtMomentContent = null;
        target.mTvMomentLength = null;
        target.mGpPublishButton = null;
        target.mClForward = null;
        target.mClPublish = null;
        target.mGpPublishVoice = null;
        target.mAudioView = null;
        target.mRvPhoto = null;
        target.mIvPublishTopTopic = null;
        target.mTvPublishHotTopic = null;
        target.mFlVideo = null;
        target.mIvVideo = null;
        target.mIvForwardVideo = null;
        target.mIvForwardVideoPlay = null;
        target.mIvForwardPhoto = null;
        target.mTvForwardAuthor = null;
        target.mTvForwardContent = null;
        target.mAudioForward = null;

        // Each anonymous listener captures target, so removing the listener breaks the reference
        // from the view back to the activity. This relies on the constructor having completed,
        // because every stored view must be non-null.
        audioButton.setOnClickListener(null);
        audioButton = null;
        videoFrame.setOnClickListener(null);
        videoFrame = null;
        videoButton.setOnClickListener(null);
        videoButton = null;
        albumsButton.setOnClickListener(null);
        albumsButton = null;
        voiceButton.setOnClickListener(null);
        voiceButton = null;
        voiceRecordView.setOnClickListener(null);
        voiceRecordView = null;
        voiceDeleteView.setOnClickListener(null);
        voiceDeleteView = null;
        publishTopicButton.setOnClickListener(null);
        publishTopicButton = null;
        videoDeleteView.setOnClickListener(null);
        videoDeleteView = null;
    }
}
