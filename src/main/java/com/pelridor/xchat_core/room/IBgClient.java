/*
 * Listener for background changes, passing an image URL and id.
 */
package com.pelridor.xchat_core.room;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IBgClient extends ICoreClient {
    String bgModify = "bgModify";

    void bgModify(String bgUrl, String id);
}
