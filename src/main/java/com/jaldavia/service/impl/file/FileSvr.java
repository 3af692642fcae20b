/*
 * Uploads a photo, audio or video file through FileCoreImpl and reports the outcome on the
 * EventBus. The three public methods only tag the file with a kind constant. upload passes one
 * callback whose onResponse picks the success event by that kind. Its failed helper logs every
 * failure but posts a failure event only for audio.
 */
package com.jaldavia.service.impl.file;

import com.dalvenix.core.log.L;
import com.jaldavia.service.api.file.IFileService;
import com.jaldavia.service.api.home.HomeEvent;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.file.FileCoreImpl;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 动态的图片、语音、视频上传，结果以 HomeEvent 通知
 */
public class FileSvr extends AbstractBaseCore implements IFileService {

    /**
     * Kind tags set by the public upload methods and read back inside the callback; on success any
     * value other than PHOTO or AUDIO is treated as video.
     */
    private static final int PHOTO = 0;
    private static final int AUDIO = 1;
    private static final int VIDEO = 2;

    @Override
    public void uploadPhoto(File photo) {
        upload(photo, PHOTO);
    }

    @Override
    public void uploadAudio(File audio) {
        upload(audio, AUDIO);
    }

    @Override
    public void uploadVideo(File video) {
        upload(video, VIDEO);
    }

    private void upload(File file, final int kind) {
        FileCoreImpl.upload(file, new RetrofitManager.MyCallBack<ServiceResult<String>>() {
            @Override
            public void onError(Exception e) {
                failed(e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                // A null response and a response with isSuccess false both count as failure; for
                // null there is no server message, so failed receives null.
                if (response == null || !response.isSuccess()) {
                    failed(response == null ? null : response.getErrorMessage());
                } else if (kind == PHOTO) {
                    EventBus.getDefault().post(new HomeEvent.OnUploadPhotoSuccess(response.getData()));
                } else if (kind == AUDIO) {
                    EventBus.getDefault().post(new HomeEvent.OnUploadAudioSuccess(response.getData()));
                } else {
                    EventBus.getDefault().post(new HomeEvent.OnUploadVideoSuccess(response.getData()));
                }
            }

            private void failed(String message) {
                L.error("FileSvr", "upload failed: " + message);
                if (kind == AUDIO) {
                    EventBus.getDefault().post(new HomeEvent.OnUploadAudioFailed(message));
                }
            }
        });
    }
}
