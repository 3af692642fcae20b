/*
 * View side of the gift merge record screen, which GiftMergeRecordPresenter feeds with either the
 * record list or the failure event.
 */
package com.jaldavia.prize.travel.dialog.giftfactory;

import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.service.api.prize.bean.travel.GiftMergeRecord;

import java.util.List;

/**
 * 礼物合成记录
 */
public interface IGiftMergeRecordView {

    void showGiftMergeRecords(List<GiftMergeRecord> giftMergeRecords);

    void onGiftMergeRecordFailed(PrizeEvent.OnGiftMergeRecordFailed fail);
}
