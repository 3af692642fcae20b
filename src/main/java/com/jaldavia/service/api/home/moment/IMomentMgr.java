/*
 * Declares the operations on moments: publishing, listing by type, per-user and detail lookups,
 * likes, follows, deletion and message lists. Every method returns void, so no result comes back
 * to the caller from the call itself. Paging uses a page number and a page size, and
 * requestUserMoments also takes a cursor.
 */
package com.jaldavia.service.api.home.moment;

import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.service.api.home.bean.MomentForm;

public interface IMomentMgr {

    void publishMoment(MomentForm form);

    void addOrRemoveMomentLike(int momentType, MomentBean moment, int position);

    void requestMomentDetail(int dynamicId);

    void requestLocation();

    void addFollow(int momentType, MomentBean moment, int position);

    void requestMessageList(int pageNum, int pageSize);

    void deleteMoment(int dynamicId, int position);

    void requestMomentList(int type, int pageNum, int pageSize);

    /**
     * This overload of deleteMoment also takes the moment type.
     */
    void deleteMoment(int momentType, int dynamicId, int position);

    void removeFollow(int momentType, MomentBean moment, int position);

    void requestUserMoments(long queryUid, int currPage, int pageSize, String cursor);
}
