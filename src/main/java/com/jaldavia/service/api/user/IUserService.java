/*
 * A core service extending IBaseCore that hands out the profile view and the user and charge
 * managers.
 */
package com.jaldavia.service.api.user;

import com.jaldavia.service.api.user.charge.IChargeMgr;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IUserService extends IBaseCore {
    IUserProfile getProfile();
    // 登录、注册等流程
    IUserMgr getMgr();
    // 支付流程
    IChargeMgr getChargeMgr();
}
