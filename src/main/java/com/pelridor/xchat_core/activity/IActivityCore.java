/*
 * Declares the activity core service, exposing a single lottery-activity request.
 */
package com.pelridor.xchat_core.activity;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IActivityCore extends IBaseCore {

    void requestLotteryActivity();
}
