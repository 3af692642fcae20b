/*
 * Callbacks through which the record presenter delivers loaded records or ends refreshing.
 */
package com.jaldavia.prize.wish.record;

import com.jaldavia.service.api.prize.bean.wish.WishRecord;

import java.util.List;

public interface IRecordView {

    void showRecords(List<WishRecord> wishRecords, int type);

    void finishRefresh();
}
