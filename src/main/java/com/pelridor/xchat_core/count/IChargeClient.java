/*
 * Core-client callback that receives a charge action as a single string.
 */
package com.pelridor.xchat_core.count;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IChargeClient extends ICoreClient {

    void chargeAction(String actionType);
}
