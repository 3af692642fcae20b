/*
 * Callbacks a share core delivers to its clients: the results of a fan notice and of an H5 share.
 */
package com.pelridor.xchat_core.share;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IShareCoreClient extends ICoreClient {

    void onNoticeFansSucceed();

    void onNoticeFansFailure();

    void onShareH5(String type);

    void onShareH5Fail();
}
