/*
 * Callback contract, extending ICoreClient, with one method that receives a head-wear picture URL.
 */
package com.pelridor.xchat_core.room;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IRoomCoreClient extends ICoreClient {

    void showHeadWear(String picUrl);
}
