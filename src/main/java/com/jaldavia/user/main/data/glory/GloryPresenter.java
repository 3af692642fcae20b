/*
 * Sends gift-wall and medal-list requests for a uid to the user service manager, then relays the
 * matching EventBus success events, with their uid, to the attached IGloryView on the main thread.
 */
package com.jaldavia.user.main.data.glory;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.user.main.UserBasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GloryPresenter extends UserBasePresenter<IGloryView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftWallSuccess(UserEvent.OnGiftWallSuccess2 answerEvent) {
        // Events may arrive after the view has detached, and they are dropped in that case.
        if (getView() == null) {
            return;
        }
        getView().onGiftWallLoaded(answerEvent.getGloryBean(), answerEvent.getUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXunzhangSuccess(UserEvent.OnXunzhangSuccess answerEvent) {
        if (getView() == null) {
            return;
        }
        getView().onXunzhangLoaded(answerEvent.getXunZhangList(), answerEvent.getUid());
    }


    /**
     * The result comes back as an OnGiftWallSuccess2 event handled above, not as a return value.
     */
    public void requestGiftGlory(long uid) {
        IUserService service = CoreManager.getCore(IUserService.class);
        service.getMgr().requestGiftWall(uid);
    }

    public void requestXunZhang(long uid) {
        IUserService service = CoreManager.getCore(IUserService.class);
        service.getMgr().requestMedalList(uid);
    }
}
