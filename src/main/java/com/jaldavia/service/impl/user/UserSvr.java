/*
 * Core service that owns the shared user profile and the user and charge managers built on it.
 * onStart registers for events and then builds the profile, passing that one instance to both
 * managers so they share its state. The getters return null until onStart has run. The event
 * handlers update the profile from auth events and refresh user info on commit-log notifications.
 */
package com.jaldavia.service.impl.user;

import com.jaldavia.service.api.user.IUserMgr;
import com.jaldavia.service.api.user.IUserProfile;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.charge.IChargeMgr;
import com.jaldavia.service.impl.user.charge.ChargeMgr;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.auth.AuthEvent;
import com.pelridor.xchat_core.im.notification.NotificationEvent;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

import org.greenrobot.eventbus.Subscribe;

public class UserSvr extends AbstractBaseCore implements IUserService {
    private IUserMgr mUserMgr;
    private IChargeMgr mChargeMgr;
    private UserProfile mProfile;

    /**
     * Copies the field once so the null check and the call see the same reference. The check
     * covers events arriving before onStart assigns the profile.
     */
    @Subscribe
    public void LoginSuccess(AuthEvent.OnUpdateInfoSuccess loginSuccess) {
        UserProfile mProfile = this.mProfile;
        if (mProfile != null) {
            mProfile.setUserInfo(loginSuccess.getUserInfo());
        }
    }

    @Override
    public IChargeMgr getChargeMgr() {
        return mChargeMgr;
    }

    @Override
    public IUserMgr getMgr() {
        return mUserMgr;
    }

    @Override
    public IUserProfile getProfile() {
        return mProfile;
    }

    /**
     * Does nothing until the user manager exists, and otherwise asks it to refresh user info.
     */
    @Subscribe
    public void onCommitLog(NotificationEvent.OnCommitLog notificationEvent) {
        IUserMgr mUserMgr = this.mUserMgr;
        if (mUserMgr != null) {
            mUserMgr.refreshUserInfo();
        }
    }

    @Override
    public void onStart() {
        // Registration happens before the fields are assigned, which is why both handlers guard
        // against null.
        CoreUtils.register(this);
        mProfile = new UserProfile();
        mUserMgr = new UserMgr(mProfile);
        mChargeMgr = new ChargeMgr(mProfile);
    }
}
