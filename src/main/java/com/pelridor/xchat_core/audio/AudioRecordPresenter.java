/*
 * Presenter bound to IAudioRecordView; its constructor and exitRoom have empty bodies.
 */
package com.pelridor.xchat_core.audio;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;

public class AudioRecordPresenter extends AbstractMvpPresenter<IAudioRecordView> {
    public AudioRecordPresenter() {

    }

    public void exitRoom() {
    }

}
