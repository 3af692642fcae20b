/*
 * Reads and writes the do-not-disturb mode under the preference key msg_disturb. Each read or
 * write is reported to the attached view when there is one.
 */
package com.jaldavia.mobile_gm.ui.me.setting.presenter;

import com.jaldavia.mobile_gm.ui.me.setting.vew.IMsgNotDisturbView;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.SpUtils;

/**
 * Message "do not disturb" mode (0 off, 1 / 2 the other modes of the screen), kept in the app's preferences.
 */
public class MessageNotDisturbPresenter extends AbstractMvpPresenter<IMsgNotDisturbView> {

    private static final String KEY_MSG_DISTURB = "msg_disturb";

    public void getMsgDisturbState() {
        // A mode that was never stored reads as the default 0. The cast expects the int that
        // changeMsgDisturbState stores.
        int state = (int) SpUtils.get(BasicConfig.INSTANCE.getAppContext(), KEY_MSG_DISTURB, 0);
        if (getMvpView() != null) {
            getMvpView().onGetMsgDisturbState(state);
        }
    }

    public void changeMsgDisturbState(int state) {
        // The mode is saved even when no view is attached.
        SpUtils.put(BasicConfig.INSTANCE.getAppContext(), KEY_MSG_DISTURB, state);
        if (getMvpView() != null) {
            getMvpView().onChangeMsgDisturbState(state);
        }
    }
}
