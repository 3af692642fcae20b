package com.pelridor.xchat_core.file;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

import java.io.File;

/**
 * 文件上传，结果通过 IFileCoreClient 的 onUpload / onUploadFail 通知
 */
public interface IFileCore extends IBaseCore {

    void upload(File file);
}
