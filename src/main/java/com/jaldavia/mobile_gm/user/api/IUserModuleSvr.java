/*
 * Screens and dialogs the user module offers other code, for tasks, user profiles, login, country
 * codes and room follows; as an ARouter IProvider, an implementation is found through the router.
 */
package com.jaldavia.mobile_gm.user.api;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jaldavia.service.api.user.bean.TaskData;

public interface IUserModuleSvr extends IProvider {

    void openTaskCenter(Context context);

    void showTaskDialog(Context context, TaskData reward);

    void showUserInfoDialog(Context ctx, long uid);

    void openUserInfo(Context ctx, long uid);

    void openLogin(Context context, int loginMode);

    void openCountryCode(Context context);

    void showRoomFollowDialog(Context context, long uid);
}
