/*
 * Callbacks for profile changes: the current user's updated info, and the result or error message
 * of a profile update request.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IUserClient extends ICoreClient {

    void onCurrentUserInfoUpdate(UserInfo userInfo);

    void onRequestUserInfoUpdate(UserInfo userInfo);

    void onRequestUserInfoUpdateError(String msg);
}
