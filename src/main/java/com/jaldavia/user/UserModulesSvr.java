/*
 * Module service that other modules reach through the IUserModuleSvr interface to open this
 * module's screens and dialogs. Each method forwards its arguments to a start helper, or builds a
 * dialog and shows it at once, and the class keeps no state of its own.
 */
package com.jaldavia.user;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavia.core.service.AbsService;
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr;
import com.jaldavia.service.api.user.bean.TaskData;
import com.jaldavia.user.follow.RoomFollowDialog;
import com.jaldavia.user.info.UserInfoDialog;
import com.jaldavia.user.login.LoginActivity;
import com.jaldavia.user.login.country_code.CountryCodeActivity;
import com.jaldavia.user.main.UserInfoActivity;
import com.jaldavia.user.task.TaskCenterActivity;
import com.jaldavia.user.task.sign.UserTaskDialog;

/**
 * Registers the class with the ARouter routing library under this path, so the service can be
 * looked up by it.
 */
@Route(path = "/user/service")
public class UserModulesSvr extends AbsService implements IUserModuleSvr {
    @Override
    public void init(Context context) {

    }

    @Override
    public void openTaskCenter(Context context) {
        TaskCenterActivity.start(context);
    }

    @Override
    public void showTaskDialog(Context context, TaskData reward) {
        new UserTaskDialog(context, reward).show();
    }

    @Override
    public void showUserInfoDialog(Context ctx, long uid) {
        new UserInfoDialog(ctx, uid).show();
    }

    @Override
    public void openUserInfo(Context ctx, long uid) {
        UserInfoActivity.start(ctx, uid);
    }

    @Override
    public void openLogin(Context context, int loginMode) {
        // loginMode is passed through unchanged; LoginActivity decides what it means.
        LoginActivity.start(context, loginMode);
    }

    @Override
    public void openCountryCode(Context context) {
        CountryCodeActivity.start(context);
    }

    @Override
    public void showRoomFollowDialog(Context context, long uid) {
        new RoomFollowDialog(context, uid).show();
    }

}
