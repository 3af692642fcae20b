/*
 * Uploads a local file by reading it fully into memory, encoding it as base64 and posting it with
 * its name and the user's uid and ticket. The instance method wraps the static one and turns the
 * result into onUpload or onUploadFail for IFileCoreClient listeners. On success it also posts
 * OnUploadSuccess on the default EventBus, carrying the same address.
 */
package com.pelridor.xchat_core.file;

import android.util.Base64;

import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.auth.OldLoginEvent;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

/**
 * 文件上传：文件内容发给服务器的文件存储，结果是文件的访问地址
 */
public class FileCoreImpl extends AbstractBaseCore implements IFileCore {

    @Override
    public void upload(File file) {
        upload(file, new RetrofitManager.MyCallBack<ServiceResult<String>>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IFileCoreClient.class, "onUploadFail");
            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                if (response != null && response.isSuccess()) {
                    notifyClients(IFileCoreClient.class, "onUpload", response.getData());
                    // Both channels receive the same address, so a listener on either one sees the
                    // upload's result.
                    EventBus.getDefault().post(new OldLoginEvent.OnUploadSuccess(response.getData()));
                } else {
                    // An unsuccessful or null response carries no message; onUploadFail gives
                    // listeners no detail.
                    notifyClients(IFileCoreClient.class, "onUploadFail");
                }
            }
        });
    }

    /** Posts the file's content (base64) with its name; the answer's data is the file's url. */
    public static void upload(File file, RetrofitManager.MyCallBack<ServiceResult<String>> callBack) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        try {
            // The whole file is read into memory before it is encoded, and base64 grows it by
            // about a third, so a 3 MB file becomes a 4 MB parameter. NO_WRAP keeps the value free
            // of line breaks.
            params.put("file", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
        } catch (IOException e) {
            // A read failure goes to the callback's onError and returns before any request is
            // made, so instance callers see onUploadFail.
            callBack.onError(e);
            return;
        }
        params.put("name", file.getName());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().postRequest(UriProvider.uploadFile(), params, callBack);
    }
}
