/*
 * Declares local storage for detailed UserInfo records: saving one, looking one up by uid, and
 * updating the phone and the two boolean has-flags of a given record.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IUserDbCore extends IBaseCore {

    void saveDetailUserInfo(UserInfo userInfo);

    UserInfo queryDetailUserInfo(long uid);
    void updatePhone(UserInfo userInfo, String phone);
    void updateHasQq(UserInfo userInfo, boolean has);
    void updateHasWx(UserInfo userInfo, boolean has);
}
