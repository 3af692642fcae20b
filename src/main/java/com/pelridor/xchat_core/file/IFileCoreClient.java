/*
 * Callbacks that FileCoreImpl calls by name: onUpload receives the uploaded file's address, and
 * onUploadFail reports failure with no detail.
 */
package com.pelridor.xchat_core.file;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IFileCoreClient extends ICoreClient {

    void onUpload(String url);

    void onUploadFail();
}
