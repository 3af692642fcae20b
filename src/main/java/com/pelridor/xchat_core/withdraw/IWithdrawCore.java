/*
 * Declares two withdrawal fetches that return nothing; their results reach listeners
 * asynchronously.
 */
package com.pelridor.xchat_core.withdraw;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IWithdrawCore extends IBaseCore {
    void getWithdrawList();
    void getWithdrawUserInfo();
}
