/*
 * Collects the fields of a moment being composed into one MomentForm and hands it to the home
 * service's moment manager for publishing. It also starts photo and video uploads and a location
 * lookup, and registers itself as a CoreManager client in its constructor. Main-thread event
 * handlers copy incoming results into the form or pass them to the view. Because the form is kept
 * between calls, the topic, location and audio duration set by those handlers stay in place when
 * publishMoment later fills in text and attachments. Every handler returns early when no view is
 * attached.
 */
package com.jaldavia.home.moment.publish;

import android.text.TextUtils;

import com.jaldavia.home.R;
import com.jaldavia.service.api.file.IFileService;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.AudioBean;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.service.api.home.bean.MomentForm;
import com.jaldavia.ui.mvp.BasePresenter;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishMomentPresenter extends BasePresenter<IPublishMomentView> {
    /**
     * Values written to the form's forward flag: 0 for an original moment, 1 for a forward.
     */
    private static final int MOMENT_ORIGIN = 0;
    private static final int MOMENT_FORWARD = 1;

    /**
     * A single instance reused for every publish attempt; fillForm overwrites content, attachment
     * type, attachment and forward flag each time, while other fields persist.
     */
    private final MomentForm mMomentForm;
    private AudioBean mAudioBean;
    public PublishMomentPresenter() {
        mMomentForm = new MomentForm();
        CoreManager.addClient(this);
    }

    private boolean hasContent(MomentForm form) {
        if (form == null) {
            return false;
        }

        // A form is publishable only with non-empty text or a non-empty attachment string; a topic
        // or location alone is not enough.
        return !TextUtils.isEmpty(form.getContent())
                || !TextUtils.isEmpty(form.getDynamicAttachment());
    }

    private void dismissLoading() {
        if (getView() == null) {
            return;
        }

        getView().hideLoading();
    }

    private boolean fillForm(String text, int topicId, int type, String urls, MomentBean forward) {
        mMomentForm.setContent(text);
        mMomentForm.setAttachmentType(type);
        mMomentForm.setDynamicAttachment(urls);
        // Reset to original on every call so a forward from an earlier attempt does not carry over
        // when forward is null.
        mMomentForm.setIsForward(MOMENT_ORIGIN);

        // 设置转发
        if (forward != null) {
            mMomentForm.setForwardId(forward.getDynamicId());
            mMomentForm.setIsForward(MOMENT_FORWARD);
        }

        //set default see type
        if (mMomentForm.getSeeType() == 0) {
            // A see type of 0 is treated as unset and becomes 1; any non-zero value already on the
            // form is kept.
            mMomentForm.setSeeType(1);
        }

        //add hot topic id
        if (topicId > 0) {
            // A topicId of 0 or less leaves any topic already chosen through onChooseTopicResult
            // untouched.
            mMomentForm.setTopicId(topicId);
        }

        // The form has already been changed by this point even when false is returned, e.g. text
        // "" with urls null.
        if (!hasContent(mMomentForm)) {
            return false;
        }
        return true;
    }

    public void deleteVideo() {
        mMomentForm.setDynamicAttachment(null);
        mMomentForm.setAttachmentType(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAudioResult(HomeEvent.OnChooseAudioResult ev) {
        if (getView() == null) {
            return;
        }

        L.errorMessage("upload audio success");
        mAudioBean = ev.getAudio();

        L.debugMessage("upload image ->" + mAudioBean.getUrl());

        // Only the duration goes into the form here; the audio bean is kept in mAudioBean and
        // shown by the view.
        mMomentForm.setAttachmentOnTime(mAudioBean.getDuration());
        getView().addAudio(mAudioBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseTopicResult(HomeEvent.OnChooseTopicResult ev) {
        if (getView() == null) {
            return;
        }

        if (ev.getTopic() != null) {
            mMomentForm.setTopicId(ev.getTopic().getTopicId());
            getView().addTopic(ev.getTopic());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishMomentFailed(HomeEvent.OnPublishMomentFailed ev) {
        if (getView() == null) {
            return;
        }

        // Failure hides the loading indicator; the success handler below instead tells the view
        // publishing finished.
        toast(ev.getErrorMessage());
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishMomentSuccess(HomeEvent.OnPublishMomentSuccess ev) {
        if (getView() == null) {
            return;
        }
        toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.dynamic_publishing_success));
        getView().onPublishFinished();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestLocationFailed(HomeEvent.OnRequestLocationFailed ev) {
        if (getView() == null) {
            return;
        }

        getView().hideLoading();
        L.errorMessage("location error ->" + ev.getErrorMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestLocationSuccess(HomeEvent.OnRequestLocationSuccess ev) {
        if (getView() == null) {
            return;
        }

        // An empty location leaves the form unchanged and the loading indicator visible.
        if (TextUtils.isEmpty(ev.getLocation())){
            return;
        }

        mMomentForm.setLocation(ev.getLocation());
        getView().hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPhotoSuccess(HomeEvent.OnUploadPhotoSuccess ev) {
        if (getView() == null) {
            return;
        }

        L.debugMessage("upload image ->" + ev.getPhotoUrl());

        getView().showImage(ev.getPhotoUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadVideoSuccess(HomeEvent.OnUploadVideoSuccess ev) {
        if (getView() == null) {
            return;
        }

        L.debugMessage("upload video ->" + ev.getVideoUrl());

        getView().addVideo(ev.getVideoUrl());
    }

    public String parseTime(long time) {
        String result;
        // Formats seconds as mm:ss capped at one minute: 7 gives "00:07", 42 gives "00:42", and 75
        // gives "01:00".
        if (time < 10) {
            result = "00:0" + time;
        } else if (time < 59) {
            result = "00:" + time;
        } else {
            result = "01:" + "00";
        }

        return result;
    }

    public void publishMoment(String text, int topicId, int type, String urls, MomentBean forward) {
        // An empty form never reaches the service; the loading indicator is hidden so the view is
        // not left waiting.
        if (!fillForm(text, topicId, type, urls, forward)) {
            if (getView() != null) {
                getView().hideLoading();
            }
            return;
        }

        // Nothing is returned here; only the publish success and failure handlers report the
        // outcome to the view.
        CoreManager.getCore(IHomeService.class).getMomentMgr().publishMoment(mMomentForm);
    }

    public void requestAddPhoto(File file) {
        // The uploaded URL is delivered later to onUploadPhotoSuccess, which only passes it to the
        // view.
        CoreManager.getCore(IFileService.class).uploadPhoto(file);
    }

    public void requestAddVideo(File file) {
        CoreManager.getCore(IFileService.class).uploadVideo(file);
    }

    public void requestLocation() {
        CoreManager.getCore(IHomeService.class).getMomentMgr().requestLocation();
    }

    public String transformPhotoUrls(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String url : list) {
                sb.append(url).append(",");
            }
        }

        // Drops the trailing comma: ["a", "b"] builds "a,b," and returns "a,b"; a null or empty
        // list returns "".
        return sb.length()>0 ? sb.substring(0, sb.length() - 1) : "";
    }

}
