/*
 * Callbacks through which a presenter hands the medal screen its medal list and its update, fetch
 * and upload results.
 */
package com.jaldavia.user.medal;

import com.jaldavia.service.api.user.bean.MeMedalListBean;

public interface IMeMedalView {

    void showMedalList(MeMedalListBean medalList);

    void showUpdateSuccess(String message);

    void showRecordFail(String error);

    void showUploadError(String message);

    void showUploadSuccess(String url);
}
