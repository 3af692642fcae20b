package com.jaldavia.mobile_gm.ui.me.task.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;

/**
 * View of the "me" screens that send something (feedback).
 */
public interface IMeView extends IMvpBaseView {

    void showLoading();

    void showError(String message);

    void onCommitSuccess();

    void showSubmitFailed(String message);
}
