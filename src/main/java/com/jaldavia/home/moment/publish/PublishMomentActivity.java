/*
 * Lets the user compose a moment from text, an optional topic and one kind of attachment (photos,
 * a video or a voice clip), or repost an existing moment with added text. Media picked or recorded
 * here is handed to the presenter, which calls back through the view methods showImage, addVideo
 * and addAudio. Those callbacks set the shared mediaType and mediaUrl fields and switch which
 * attachment area is visible. Tapping the toolbar's right title sends content, topic id,
 * mediaType, mediaUrl and the origin moment to the presenter. The presenter answers with
 * onPublishFinished, which closes the screen.
 */
package com.jaldavia.home.moment.publish;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.home.R;
import com.jaldavia.home.R2;
import com.jaldavia.home.moment.Util;
import com.jaldavia.home.moment.audio.AudioRecordDialog;
import com.jaldavia.home.moment.topic.TopicActivity;
import com.jaldavia.home.moment.video.VideoActivity;
import com.jaldavia.mobile_gm.base.GridWrapContentLLManager;
import com.jaldavia.mobile_gm.common.GlideEngine;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.moment.ActivityUtil;
import com.jaldavia.mobile_gm.moment.AudioView;
import com.jaldavia.mobile_gm.moment.NinePhotoAdapter;
import com.jaldavia.mobile_gm.moment.RectAudioView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.home.bean.AudioBean;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.service.api.home.bean.TopicBean;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.ImeUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PublishMomentActivity extends MVPBaseActivity<IPublishMomentView, PublishMomentPresenter>
		implements
			IPublishMomentView,
			Chronometer.OnChronometerTickListener {
	@BindView(R2.id.bt_tool_bar)
	BaseToolBar mBaseToolBar;
	@BindView(R2.id.et_moment_content)
	EditText mEtMomentContent;
	@BindView(R2.id.fl_video)
	FrameLayout mFlVideo;
	@BindView(R2.id.gp_publish_voice)
	Group mGpPublishVoice;
	@BindView(R2.id.tv_moment_length)
	TextView mTvMomentLength;
	@BindView(R2.id.rv_photo)
	RecyclerView mRvPhoto;
	@BindView(R2.id.iv_video)
	ImageView mIvVideo;
	@BindView(R2.id.gp_publish_button)
	Group mGpPublishButton;
	@BindView(R2.id.cl_forward)
	ConstraintLayout mClForward;
	@BindView(R2.id.cl_publish)
	ConstraintLayout mClPublish;
	@BindView(R2.id.tv_publish_hot_topic)
	TextView mTvPublishHotTopic;
	@BindView(R2.id.iv_publish_top_topic)
	ImageView mIvPublishTopTopic;
	@BindView(R2.id.audio_forward)
	RectAudioView mAudioForward;
	@BindView(R2.id.iv_forward_video)
	ImageView mIvForwardVideo;
	@BindView(R2.id.iv_forward_photo)
	ImageView mIvForwardPhoto;
	@BindView(R2.id.audio_view)
	AudioView mAudioView;
	@BindView(R2.id.tv_forward_author)
	TextView mTvForwardAuthor;
	@BindView(R2.id.tv_forward_content)
	TextView mTvForwardContent;
	@BindView(R2.id.iv_forward_video_play)
	ImageView mIvForwardVideoPlay;
	/**
	 * Holds picked photo paths plus, while the grid is not full, an "ADD" placeholder entry, so a
	 * size of 1 is treated as holding no photos.
	 */
	private NinePhotoAdapter photoAdapter;
	/**
	 * Elapsed seconds shown by the recording chronometer; resetMediaState puts it back to 0.
	 */
	private long recordSeconds;
	private DialogManager dialogManager;
	/**
	 * Attachment kind sent on publish: 0 none, 1 photos, 2 video, 3 voice, as set by
	 * resetMediaState, showImage, addVideo and addAudio.
	 */
	private int mediaType;
	/**
	 * For video and voice this is set by the presenter callbacks; for photos it is rebuilt from
	 * the grid when publishing.
	 */
	private String mediaUrl;
	/**
	 * Held weakly so this activity does not keep a dismissed dialog alive; dismissRecordDialog
	 * clears it.
	 */
	private WeakReference<AudioRecordDialog> audioRecordDialogRef;
	/**
	 * True for a new post, false for a repost; read from the launching intent and defaults to true
	 * when the extra is absent.
	 */
	private boolean isPublish = true;
	private MomentBean originMoment;
	private TopicBean topic;
	/**
	 * The toolbar's right-hand text view, used as the publish button; null until initToolbar runs,
	 * which updatePublishButton checks for.
	 */
	private TextView tvRightTitle;


	@NonNull
	@Override
	protected PublishMomentPresenter createPresenter() {
		return new PublishMomentPresenter();
	}

	@Override
	protected int getContentViewId() {
		return R.layout.home_activity_moment_publish;
	}

	@Override
	public void findView() {
		LanuageContextUtils.applyLanguage(this);
		ButterKnife.bind(this);
	}

	@Override
	public void setListener() {
		mBaseToolBar.setOnBackBtnListener(v -> finish());
		// Shows a progress dialog first; hideLoading or onPublishFinished must dismiss it.
		mBaseToolBar.setOnRightTitleClickListener(() -> {
			getDialogManager().showProgress(this, getString(R.string.base_wait_latter));
			String content = mEtMomentContent.getText().toString();
			if (mediaType == 1) {
				// Photo URLs are gathered here rather than when each photo is added, so deletions
				// made in the grid are reflected.
				mediaUrl = getPhotoUrlsText();
			}
			// A topic id of 0 is sent when no topic was chosen.
			int topicId = topic != null ? topic.getTopicId() : 0;
			mPresenter.publishMoment(content, topicId, mediaType, mediaUrl, originMoment);
		});
		mEtMomentContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Re-checks enablement on every edit, so clearing the text disables publishing
				// unless an attachment remains.
				updatePublishButton();
				updateLengthText(s.length());
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void setView() {
		// Intent extras must be read before the toolbar and layout are set up, because both branch
		// on isPublish.
		readIntentExtras(getIntent());
		initToolbar();
		showPublishOrForward(isPublish);
		initPhotoList();
		updateTopicView(topic);
	}

	private void openPictureSelector() {
		if (isPublish) {
			// Image-only gallery limited to one item, compressed; the result arrives in
			// onActivityResult under request code 188.
			PictureSelectionModel model = PictureSelector.create(this)
					.openGallery(PictureMimeType.ofImage())
					.loadImageEngine(GlideEngine.getInstance())
					.isUseCustomCamera(true)
					.isWeChatStyle(false)
					.maxSelectNum(1)
					.imageSpanCount(4)
					.isReturnEmpty(false)
					.isAndroidQTransform(true)
					.selectionMode(1)
					.isSingleDirectReturn(true)
					.previewImage(true)
					.isCamera(false)
					.enableCrop(false)
					.compress(true)
					.compressQuality(80)
					.synOrAsy(true)
					.cutOutQuality(90)
					.minimumCompressSize(100);
			model.forResult(188);
		}
	}

	/**
	 * Publishing is allowed if there is non-blank text, a video or voice URL, or at least one real
	 * photo in the grid.
	 */
	private boolean canPublish() {
		boolean canPub = !TextUtils.isEmpty(mEtMomentContent.getText().toString().trim()) || !TextUtils.isEmpty(mediaUrl) || photoAdapter != null && photoAdapter.getData().size() > 1;
		return canPub;
	}

	private boolean checkFileSize(File file) {
		// The limit is 20 * 1024 * 1024 = 20,971,520 bytes; on rejection the progress dialog
		// opened by the caller is also dismissed.
		if (file.length() > 20 * 1024 * 1024) {
			BellToast.show(getString(R.string.upload_size_not_more_then20));
			hideLoading();
			return false;
		}
		return true;
	}

	private void updatePublishButton() {
		if (tvRightTitle == null) {
			return;
		}
		tvRightTitle.setEnabled(canPublish());
	}

	private void clearPhotos() {
		if (photoAdapter != null) {
			photoAdapter.clearData();
		}
	}

	private void initPhotoList() {
		mRvPhoto.setLayoutManager(new GridWrapContentLLManager(this, 3));
		photoAdapter = new NinePhotoAdapter();
		photoAdapter.setShowDelete(true);
		photoAdapter.setOnItemClickListener((adapter, view, position) -> {
			// "ADD" is the placeholder item that opens the picker
			if ("ADD".equals(adapter.getData().get(position))) {
				openPictureSelector();
			} else {
				List<String> photoUrls = getSelectedPhotoUrls();
				if (photoUrls.size() > 0) {
					ActivityUtil.openPhotoPreview(PublishMomentActivity.this, position, photoUrls);
				}
			}
		});
		photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			// Only the delete icon inside an item is handled; other child clicks are ignored.
			if (view.getId() == R.id.iv_delete) {
				adapter.getData().remove(position);
				// Removing a photo frees a slot, so the placeholder is restored if it had been
				// removed when the grid filled.
				if (!photoAdapter.getAddItemShown()) {
					photoAdapter.addAddItem();
				}
				adapter.notifyDataSetChanged();
				// A single remaining entry means only the placeholder is left, so the screen goes
				// back to the attachment buttons and the media state is cleared.
				if (adapter.getData().size() == 1) {
					showPublishButtons();
					resetMediaState();
					updatePublishButton();
				}
			}
		});
		mRvPhoto.setAdapter(photoAdapter);
	}

	/**
	 * Returns the photo entries without the placeholder; an empty list when the adapter is null or
	 * holds one entry or fewer.
	 */
	private List<String> getSelectedPhotoUrls() {
		List<String> photoUrls = new ArrayList<>();
		if (photoAdapter == null) {
			return photoUrls;
		}
		if (photoAdapter.getData().size() > 1) {
			// With the placeholder shown it has to be filtered out; without it every entry is a
			// photo.
			if (photoAdapter.getAddItemShown()) {
				for (String url : photoAdapter.getData()) {
					if (!photoAdapter.isAddItem(url)) {
						photoUrls.add(url);
					}
				}
			} else {
				photoUrls.addAll(photoAdapter.getData());
			}
		}
		return photoUrls;
	}

	private String getPhotoUrlsText() {
		List<String> photos = getSelectedPhotoUrls();
		// The presenter turns the list into the single string used as mediaUrl for a photo post.
		String url = mPresenter.transformPhotoUrls(photos);
		return url;
	}

	private void initToolbar() {
		mBaseToolBar.setTitle(getString(isPublish ?
				R.string.home_publish_post :
				R.string.home_repost_post));
		mBaseToolBar.setRightBtnTitle(getString(R.string.home_post));
		// Restyles the toolbar's right title as a compact, padded button.
		tvRightTitle = mBaseToolBar.getTvRightTitle();
		ViewGroup.LayoutParams params = tvRightTitle.getLayoutParams();
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		tvRightTitle.setLayoutParams(params);
		tvRightTitle.setTextSize(13);
		// Adding 0.5 before the int cast rounds the pixel dimension to nearest, e.g. 10.4 gives 10
		// and 10.6 gives 11.
		int ph = (int) (getResources().getDimension(com.jaldavia.app.R.dimen.qb_px_10) + 0.5f);
		int pv = (int) (getResources().getDimension(com.jaldavia.app.R.dimen.qb_px_4) + 0.5f);
		tvRightTitle.setPadding(ph, pv, ph, pv);
		tvRightTitle.setBackgroundResource(R.drawable.home_publish_submit_selector);

		// Starts disabled because nothing has been entered yet; updatePublishButton enables it
		// later.
		tvRightTitle.setEnabled(false);
	}

	private void updateLengthText(int length) {
		// Shows the count against 300, e.g. 42 characters shows "42/300"; the limit is only
		// displayed here, not enforced.
		mTvMomentLength.setText(MessageFormat.format("{0}/{1}", length, 300));
	}

	private void checkMediaUrl(String url, boolean isVideo) {

		if (TextUtils.isEmpty(url)) {
			return;
		}

	}

	/**
	 * Creates the dialog manager lazily on first use and reuses it, so showProgress and
	 * hideLoading act on the same instance.
	 */
	public DialogManager getDialogManager() {
		if (null == dialogManager) {
			dialogManager = new DialogManager(this);
			dialogManager.setCanceledOnTouchOutside(false);
		}
		return dialogManager;
	}

	private void updateTopicView(TopicBean data) {
		// Both views are selected only when a topic is set, and the text falls back to the default
		// label otherwise.
		mIvPublishTopTopic.setSelected(data != null);
		mTvPublishHotTopic.setSelected(data != null);
		if (data != null) {
			mTvPublishHotTopic.setText(data.getTitle());
		} else {
			mTvPublishHotTopic.setText(R.string.honme_popular_topic);
		}
	}

	/**
	 * Keys must match those written by launchActivity and startWithTopic; a missing moment or
	 * topic extra yields null.
	 */
	private void readIntentExtras(Intent intent) {
		isPublish = intent.getBooleanExtra("key_is_publish", true);
		originMoment = intent.getParcelableExtra("key_origin_moment");
		topic = intent.getParcelableExtra("topic");
	}

	private void resetMediaState() {
		mediaType = 0;
		mediaUrl = null;
		recordSeconds = 0L;
	}

	private void bindForwardContent() {
		if (originMoment != null) {
			// Only filled when a repost carries an origin moment; otherwise the forward area stays
			// unbound.
			mTvForwardAuthor.setText("@ " + originMoment.getNickName());
			mTvForwardContent.setText(originMoment.getContent());
			bindForwardAttachment();
		}
	}

	private void bindForwardAttachment() {
		// Only the first attachment is previewed: type 3 shows the audio view, type 2 a video
		// thumbnail with play icon, and any other type a photo.
		if (originMoment.getAttachments() != null && originMoment.getAttachments().size() > 0) {
			List<MomentBean.AttachmentsBean> attachments = originMoment.getAttachments();
			MomentBean.AttachmentsBean bean = attachments.get(0);
			boolean showAudio = bean.getAttachmentType() == 3;
			boolean showVideo = bean.getAttachmentType() == 2;
			mAudioForward.setVisibility(showAudio ? View.VISIBLE : View.GONE);
			// In the audio branch the video and photo views keep whatever visibility the layout
			// gave them.
			if (showAudio) {
				mAudioForward.setDuration(bean.getAttachmentOnTime());
				mAudioForward.setDataSource(bean.getAttachmentUrl());
			} else {
				mIvForwardVideoPlay.setVisibility(showVideo ? View.VISIBLE : View.GONE);
				mIvForwardVideo.setVisibility(showVideo ? View.VISIBLE : View.GONE);
				mIvForwardPhoto.setVisibility(!showVideo ? View.VISIBLE : View.GONE);
				if (showVideo) {
					ImageLoadUtils.loadImage(PublishMomentActivity.this, bean.getAttachmentUrl(), mIvForwardVideo);
				} else {
					ImageLoadUtils.loadImage(PublishMomentActivity.this, bean.getAttachmentUrl(), mIvForwardPhoto);
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result intent is ignored, including cancellations that return no data.
		if (data == null) {
			return;
		}
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// Request 188 is shared by the gallery and the video camera, so the branch is
				// chosen by the returned MIME type.
				case 188:
					List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
					if (null != localMedias && localMedias.size() > 0) {
						LocalMedia localMedia = localMedias.get(0);
						if (null != localMedia) {
							String mimeType = localMedia.getMimeType();
							if (PictureMimeType.isHasVideo(mimeType)) {
								getDialogManager().showProgress(this, getString(R.string.waiting_text));
								String path = localMedia.getPath();
								if (!TextUtils.isEmpty(path) && path.startsWith("content://")) {
									path = Util.getFilePathFromUri(path, getContentResolver());
								}
								File file = new File(path);
								if (checkFileSize(file)) {
									mPresenter.requestAddVideo(file);
								}
							} else if (PictureMimeType.isHasImage(mimeType)) {
								getDialogManager().showProgress(this, getString(R.string.waiting_text));
								// Images use the compressed path, matching compress(true) in the
								// selector setup.
								String path = localMedia.getCompressPath();
								File file = new File(path);
								if (checkFileSize(file)) {
									mPresenter.requestAddPhoto(file);
								}
							}
						}
					}
					break;
			}
		}
	}

	private void showAudioRecordDialog() {
		// Any earlier recording dialog is dismissed first, so at most one is tracked at a time.
		dismissRecordDialog();
		Dialog dialog = new AudioRecordDialog(PublishMomentActivity.this);
		audioRecordDialogRef = new WeakReference<>((AudioRecordDialog) dialog);
		dialog.show();
	}

	private void dismissRecordDialog() {
		if ((audioRecordDialogRef != null) && audioRecordDialogRef.get() != null) {
			audioRecordDialogRef.get().dismiss();
			audioRecordDialogRef.clear();
			audioRecordDialogRef = null;
		}
	}

	/**
	 * Each show*State method hides the other three attachment areas, so exactly one of the button
	 * row, photo grid, video frame or voice group is visible.
	 */
	private void showPhotoState() {
		mGpPublishButton.setVisibility(View.GONE);
		mFlVideo.setVisibility(View.GONE);
		mGpPublishVoice.setVisibility(View.GONE);
		mRvPhoto.setVisibility(View.VISIBLE);
	}

	private void showPublishButtons() {
		mRvPhoto.setVisibility(View.GONE);
		mFlVideo.setVisibility(View.GONE);
		mGpPublishVoice.setVisibility(View.GONE);
		mGpPublishButton.setVisibility(View.VISIBLE);
	}

	private void showVideoState() {
		mGpPublishButton.setVisibility(View.GONE);
		mRvPhoto.setVisibility(View.GONE);
		mGpPublishVoice.setVisibility(View.GONE);
		mFlVideo.setVisibility(View.VISIBLE);
	}

	private void showVoiceState() {
		mGpPublishButton.setVisibility(View.GONE);
		mRvPhoto.setVisibility(View.GONE);
		mFlVideo.setVisibility(View.GONE);
		mGpPublishVoice.setVisibility(View.VISIBLE);
	}

	/**
	 * A repost hides the compose area and shows the origin moment instead; only a new post gets
	 * the attachment buttons.
	 */
	private void showPublishOrForward(boolean isPublish) {
		if (isPublish) {
			mClPublish.setVisibility(View.VISIBLE);
			mClForward.setVisibility(View.GONE);
			showPublishButtons();
		} else {
			mClPublish.setVisibility(View.GONE);
			mClForward.setVisibility(View.VISIBLE);
			bindForwardContent();
		}
	}

	@OnClick(R2.id.ll_publish_hot_topic)
	public void onPublishHotTopicClick() {
		TopicActivity.start(this, topic);
	}

	@OnClick(R2.id.btn_video)
	public void onBtnVideoClick() {
		if (isPublish) {
			// Opens the camera in video mode under the same request code 188 as the gallery; does
			// nothing when reposting.
			PictureSelectionModel model = PictureSelector.create(this)
					.openCamera(PictureMimeType.ofVideo())
					.loadImageEngine(GlideEngine.getInstance())
					.isUseCustomCamera(true)
					.isWeChatStyle(false)
					.maxSelectNum(1)
					.imageSpanCount(4)
					.isReturnEmpty(false)
					.isAndroidQTransform(true)
					.selectionMode(1)
					.isSingleDirectReturn(true)
					.previewImage(true)
					.isCamera(false)
					.enableCrop(false)
					.compress(true)
					.compressQuality(80)
					.synOrAsy(true)
					.cutOutQuality(90)
					.minimumCompressSize(100);
			model.forResult(188);
		}
	}

	@OnClick(R2.id.btn_voice)
	public void onBtnVoiceClick() {
		showAudioRecordDialog();
	}

	@OnClick(R2.id.btn_albums)
	public void onBtnAlbumsClick() {
		openPictureSelector();
	}

	/**
	 * Passes null as the moment for a new post; readIntentExtras then leaves originMoment null.
	 */
	private static void launchActivity(Context context, MomentBean momentBean, boolean isPublish) {
		Intent intent = new Intent(context, PublishMomentActivity.class);
		intent.putExtra("key_is_publish", isPublish);
		intent.putExtra("key_origin_moment", (Parcelable) momentBean);
		context.startActivity(intent);
	}

	public static void startRepost(Context context, MomentBean momentBean) {
		launchActivity(context, momentBean, false);
	}

	public static void startPublish(Context context) {
		launchActivity(context, null, true);
	}

	/**
	 * Opens a new post with the topic preselected; no origin moment extra is added.
	 */
	public static void startWithTopic(Context context, TopicBean topicBean) {
		Intent intent = new Intent(context, PublishMomentActivity.class);
		intent.putExtra("key_is_publish", true);
		intent.putExtra("topic", (Parcelable) topicBean);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops focus and hides the keyboard, and stops audio playback when the screen leaves the
		// foreground.
		if (mEtMomentContent != null) {
			mEtMomentContent.clearFocus();
			ImeUtil.hideSoftKeyboard(this, mEtMomentContent);
		}
		if (mAudioView != null) {
			mAudioView.stop();
		}
	}

	@Override
	protected void onStop() {
		// Dismissed before stopping so the recording dialog is not left showing over a stopped
		// activity.
		dismissRecordDialog();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the audio player once the activity is destroyed; onPause only stopped it.
		if (mAudioView != null) {
			mAudioView.release();
		}
	}

	@Override
	public void onChronometerTick(Chronometer chronometer) {
		// -2 marks the first tick: start counting from the chronometer base
		if (recordSeconds == -2) {
			recordSeconds = chronometer.getBase();
		} else {
			recordSeconds++;
		}
		// While the count is still negative nothing is displayed.
		if (recordSeconds < 0) {
			return;
		}

		String time = mPresenter.parseTime(recordSeconds);
		L.errorMessage("onChronometerTick -> " + time);
		chronometer.setText(time);
	}

	@Override
	public void showImage(String localPath) {
		// A photo replaces any video or voice attachment, because the media state is reset before
		// the type is set to 1.
		resetMediaState();
		mediaType = 1;
		hideLoading();
		showPhotoState();
		if (photoAdapter != null) {
			// More than eight entries means the grid is full, so the placeholder is removed.
			if (photoAdapter.getData().size() > 8) {
				photoAdapter.removeAddItem();
			}
			photoAdapter.notifyDataSetChanged();
			// Inserts just before the last entry, e.g. with only the placeholder (size 1) the
			// photo goes to index 0 and the placeholder stays last.
			int position = photoAdapter.getData().size() - 1;
			if (position < 0) {
				position = 0;
			}
			photoAdapter.addData(position, localPath);
		}
		updatePublishButton();
	}

	@Override
	public void addVideo(String url) {
		// A video replaces photos and voice: the media state is reset and the grid is emptied
		// before the URL is stored.
		resetMediaState();
		clearPhotos();
		mediaUrl = url;
		mediaType = 2;
		hideLoading();
		showVideoState();
		ImageLoadUtils.loadVideoThumbnail(this, url, mIvVideo);
		updatePublishButton();
	}

	@OnClick({R2.id.iv_video, R2.id.iv_forward_video})
	public void onVideoClick() {
		// Opens the player only when a video URL is held.
		if (!TextUtils.isEmpty(mediaUrl)) {
			VideoActivity.start(this, mediaUrl);
		}
	}

	@Override
	public void showVideo(String url) {
		hideLoading();
		checkMediaUrl(url, true);
	}

	@Override
	public void onPublishFinished() {
		hideLoading();
		finish();
	}

	@Override
	public void hideLoading() {
		getDialogManager().dismiss();
	}

	@Override
	public void addAudio(AudioBean audioBean) {
		resetMediaState();
		clearPhotos();
		mediaType = 3;
		showVoiceState();
		mAudioView.setDuration(audioBean.getDuration());
		mAudioView.setDataSource(audioBean.getOrigin().getAbsolutePath());
		mediaUrl = audioBean.getUrl();
		updatePublishButton();
	}

	@Override
	public void addTopic(TopicBean data) {
		// Called with the topic picked in the topic screen, which onPublishHotTopicClick opens
		// with the current selection.
		this.topic = data;
		updateTopicView(data);
	}

	@OnClick(R2.id.audio_view)
	public void onAudioClick() {
		mAudioView.togglePlay();
	}

	@OnClick(R2.id.iv_voice_delete)
	public void onIvVoiceDeleteClick() {
		// Stops playback before clearing so the deleted clip does not keep playing.
		mAudioView.stop();
		showPublishButtons();
		resetMediaState();
		updatePublishButton();
	}

	@OnClick(R2.id.tv_voice_record)
	public void onTvVoiceRecordClick() {
		showAudioRecordDialog();
	}

	@OnClick(R2.id.iv_video_delete)
	public void onVideoDeleteClick() {
		// Tells the presenter to drop its video state as well, then clears the local media fields
		// and re-checks the publish button.
		showPublishButtons();
		mPresenter.deleteVideo();
		resetMediaState();
		updatePublishButton();
	}
}
