/*
 * MVP view contract adding a single method for showing error toasts.
 */
package com.pelridor.xchat_core.audio;

import com.pelridor.erban.libcommon.base.IMvpBaseView;

public interface IAudioRecordView extends IMvpBaseView {

    void showToast(String errorMsg);
}
