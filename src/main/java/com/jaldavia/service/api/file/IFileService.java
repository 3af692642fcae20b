/*
 * Declares three upload operations, one each for photo, audio and video files, on a service that
 * extends IBaseCore.
 */
package com.jaldavia.service.api.file;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

import java.io.File;

public interface IFileService extends IBaseCore {
    void uploadPhoto(File photo);

    void uploadAudio(File audio);

    void uploadVideo(File video);
}
