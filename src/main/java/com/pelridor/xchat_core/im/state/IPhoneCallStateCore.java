/*
 * Core service that takes a call state as a string and reports the current state as an enum.
 */
package com.pelridor.xchat_core.im.state;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IPhoneCallStateCore extends IBaseCore {

    void callStateChanged(String state);

    PhoneCallStateCoreImpl.PhoneCallStateEnum getPhoneCallState();
}
