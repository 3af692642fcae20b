/*
 * Callbacks for paged loads of the follow list and the fan list. Each success and failure carries
 * its page number, and fan results also carry a page type, so a client can match each result to
 * the request it made.
 */
package com.pelridor.xchat_core.user;

import java.util.List;
import com.pelridor.xchat_core.user.bean.AttentionInfo;
import com.pelridor.xchat_core.user.bean.FansListInfo;
import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface AttentionCoreClient extends ICoreClient {

    void onGetAttentionList(List<AttentionInfo> attentionInfoList, int page);

    void onGetAttentionListFail(String error, int page);

    void onGetMyFansList(FansListInfo fansListInfo, int pageType, int pageNumber);

    void onGetMyFansListFail(String error, int pageType, int pageNumber);
}
