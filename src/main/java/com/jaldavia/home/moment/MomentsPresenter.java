/*
 * Presenter behind MomentsFragment; its only work is a main-thread subscriber that writes common
 * message events to the error log.
 */
package com.jaldavia.home.moment;

import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.dalvenix.core.log.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MomentsPresenter extends BasePresenter<IMomentsView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonMessage(BellsCommonEvent.CommonMessage msg) {
        if (null != getView()) return;
        String message = msg.getMessage();
        L.errorMessage("error ->" + message);
    }

}
