/*
 * Contract for a core service that queues file paths for upload and reports whether a path is
 * uploading. Callers register a FileManagerCallback with a Context and later unregister using only
 * that Context.
 */
package com.pelridor.xchat_core.bean;

import android.content.Context;

import com.pelridor.xchat_core.utils.FileManagerCallback;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IFileBatchUploadCore extends IBaseCore {
    void addUploadQueue(String path);

    boolean isUploading(String path);

    void registerFileManagerCallback(Context context, FileManagerCallback fileManagerCallback);

    void unregisterFileManagerCallback(Context context);
}
