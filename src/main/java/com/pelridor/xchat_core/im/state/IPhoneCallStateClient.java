/*
 * Callback interface notified with the new PhoneCallStateEnum value; its constant holds that
 * method's name as a string.
 */
package com.pelridor.xchat_core.im.state;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IPhoneCallStateClient extends ICoreClient {
    String METHOD_ON_PHONE_STATE_CHANGED = "onPhoneStateChanged";

    void onPhoneStateChanged(PhoneCallStateCoreImpl.PhoneCallStateEnum state);
}
