/*
 * Receives upload outcomes, either as success info or as failure info.
 */
package com.pelridor.xchat_core.utils;

import com.pelridor.xchat_core.bean.UploadFailureInfo;
import com.pelridor.xchat_core.bean.UploadSucceedInfo;

/**
 * 批量上传的结果回调
 */
public interface FileManagerCallback {

    void onUploadSucceed(UploadSucceedInfo info);

    void onUploadFailure(UploadFailureInfo info);
}
