/*
 * Declares paged requests for a user's followed accounts and fans, by page index and size.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface AttentionCore extends IBaseCore {

    void getAttentionList(long uid, int pageIndex, int pageSize);

    void getFansList(long uid, int pageIndex, int pageSize, int type);
}
