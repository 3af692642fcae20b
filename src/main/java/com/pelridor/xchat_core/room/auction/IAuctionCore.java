/*
 * Core service contract for room auctions: start one, raise it, finish it, request total or weekly
 * auction lists, and read back the current AuctionInfo.
 */
package com.pelridor.xchat_core.room.auction;

import com.pelridor.xchat_core.room.auction.bean.AuctionInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IAuctionCore extends IBaseCore {
    void auctionStart(long roomUid, long ticket, int proid, int isAuction, int gold, String goldName);

    void auctionUp(long roomUid, long ticket, String goldName, int gold, int point);

    void requestTotalAuctionList(long roomUid);

    void requestWeekAuctionList(long roomUid);

    void finishAuction(long roomUid, String goldName);

    /**
     * Takes no room id, so it exposes a single current auction held by the implementation.
     */
    AuctionInfo getCurrentAuctionInfo();
}
