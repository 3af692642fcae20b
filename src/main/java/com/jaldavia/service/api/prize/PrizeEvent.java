/*
 * Collects the payload classes for the prize features as static nested classes. Each is set once
 * through its constructor and read only through getters, with no setters and no checks, so null
 * lists or beans pass straight through to subscribers. Success classes carry result beans or
 * lists. Every Failed class carries a message string except OnMergeGiftFailed, which keeps the
 * whole ServiceResult. OnBeginTravel, OnExchangeSuccess, OnExchangeToolSuccess, OnMergeGiftSuccess
 * and OnSupportCallSuccess hold no data, so their class alone is the signal. Some events pair the
 * payload with an int such as type, day or size, which the event stores without interpreting.
 */
package com.jaldavia.service.api.prize;

import com.jaldavia.service.api.prize.bean.CallPolymeric;
import com.jaldavia.service.api.prize.bean.GetPrizeItem;
import com.jaldavia.service.api.prize.bean.GetRank;
import com.jaldavia.service.api.prize.bean.HeaddressItem;
import com.jaldavia.service.api.prize.bean.PrizeCall;
import com.jaldavia.service.api.prize.bean.PrizeCallRecord;
import com.jaldavia.service.api.prize.bean.PrizeDevote;
import com.jaldavia.service.api.prize.bean.lottery.LotteryAward;
import com.jaldavia.service.api.prize.bean.lottery.LotteryPrize;
import com.jaldavia.service.api.prize.bean.lottery.LotteryRecord;
import com.jaldavia.service.api.prize.bean.lottery.LotteryTicket;
import com.jaldavia.service.api.prize.bean.lottery.LotteryTool;
import com.jaldavia.service.api.prize.bean.travel.BeginTravel;
import com.jaldavia.service.api.prize.bean.travel.GiftMergeRecord;
import com.jaldavia.service.api.prize.bean.travel.MaterialsBeanP;
import com.jaldavia.service.api.prize.bean.travel.TravelGifts;
import com.jaldavia.service.api.prize.bean.travel.TravelPrizeMsg;
import com.jaldavia.service.api.prize.bean.travel.TravelRecord;
import com.jaldavia.service.api.prize.bean.travel.TravelTicket;
import com.jaldavia.service.api.prize.bean.wish.WishGift;
import com.jaldavia.service.api.prize.bean.wish.WishInfo;
import com.jaldavia.service.api.prize.bean.wish.WishPrize;
import com.jaldavia.service.api.prize.bean.wish.WishRank;
import com.jaldavia.service.api.prize.bean.wish.WishRecord;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

/**
 * 转盘、祈愿、锦鲤抽奖、甜蜜旅行的事件，经 CoreUtils.send 发出
 */
public class PrizeEvent {
    /**
     * Wraps the prize item list as given; an empty or null list is passed on unchanged, so the
     * subscriber decides how to show it.
     */
    public static class GetPrizeItemSuccess {
        private List<GetPrizeItem> prizeItemList;

        public GetPrizeItemSuccess(List<GetPrizeItem> prizeItemList) {
            this.prizeItemList = prizeItemList;
        }

        public List<GetPrizeItem> getPrizeItemList() {
            return prizeItemList;
        }
    }

    /**
     * Holds one GetRank bean; the getter reads getGetRank because it prefixes the field name
     * getRank.
     */
    public static class GetRankSuccess {
        private GetRank getRank;

        public GetRankSuccess(GetRank getRank) {
            this.getRank = getRank;
        }

        public GetRank getGetRank() {
            return getRank;
        }
    }

    /**
     * Carries no data, unlike OnBeginTravelSuccess, which holds the BeginTravel bean.
     */
    public static class OnBeginTravel {
        public OnBeginTravel() {
        }
    }

    /**
     * Holds the BeginTravel bean as given, null included.
     */
    public static class OnBeginTravelSuccess {
        private BeginTravel beginTravel;

        public OnBeginTravelSuccess(BeginTravel beginTravel) {
            this.beginTravel = beginTravel;
        }

        public BeginTravel getBeginTravel() {
            return beginTravel;
        }
    }

    /**
     * Holds the LotteryTicket from a ticket purchase; the travel counterpart is
     * OnPurchaseTravelTicketSuccess with a TravelTicket.
     */
    public static class OnBuyTicketSuccess {
        private LotteryTicket ticket;

        public OnBuyTicketSuccess(LotteryTicket ticket) {
            this.ticket = ticket;
        }

        public LotteryTicket getTicket() {
            return ticket;
        }
    }

    /**
     * gemNumber is a primitive int, so zero is a real value here rather than a sign of a missing
     * payload.
     */
    public static class OnBuyWishGemSuccess {
        private int gemNumber;

        public OnBuyWishGemSuccess(int gemNumber) {
            this.gemNumber = gemNumber;
        }

        public int getGemNumber() {
            return gemNumber;
        }
    }

    /**
     * Pairs the wish prize with a showPrize flag fixed at construction.
     */
    public static class OnDoWishSuccess {
        private WishPrize wishPrize;
        private boolean showPrize;

        public OnDoWishSuccess(WishPrize wishPrize, boolean showPrize) {
            this.wishPrize = wishPrize;
            this.showPrize = showPrize;
        }

        public WishPrize getWishPrize() {
            return wishPrize;
        }

        public boolean isShowPrize() {
            return showPrize;
        }

        // a wish from the prize dialog shows its prize there; the wish page then only refreshes its counters
        public boolean isSilent() {
            return showPrize;
        }
    }

    /**
     * Holds a single LotteryPrize bean with no extra flag, unlike OnOpenBoxSuccess, which adds
     * silent to its prize.
     */
    public static class OnDrawLotterySuccess {
        private LotteryPrize prize;

        public OnDrawLotterySuccess(LotteryPrize prize) {
            this.prize = prize;
        }

        public LotteryPrize getPrize() {
            return prize;
        }
    }

    /**
     * Kept as a separate empty class from OnExchangeToolSuccess, so a subscriber can tell a plain
     * exchange from a tool exchange by type alone.
     */
    public static class OnExchangeSuccess {
        public OnExchangeSuccess() {
        }
    }

    /**
     * Empty like OnExchangeSuccess; the class alone reports that a tool exchange succeeded.
     */
    public static class OnExchangeToolSuccess {
        public OnExchangeToolSuccess() {
        }
    }

    /**
     * Holds the CallPolymeric bean as given.
     */
    public static class OnGetCallPolymericSuccess {
        private CallPolymeric polymeric;

        public OnGetCallPolymericSuccess(CallPolymeric polymeric) {
            this.polymeric = polymeric;
        }

        public CallPolymeric getPolymeric() {
            return polymeric;
        }
    }

    /**
     * Holds one HeaddressItem; the event name says head while the field and getter say headdress.
     */
    public static class OnGetHeadSuccess {
        private HeaddressItem headdress;

        public OnGetHeadSuccess(HeaddressItem headdress) {
            this.headdress = headdress;
        }

        public HeaddressItem getHeaddress() {
            return headdress;
        }
    }

    /**
     * size is stored as passed in, not computed from award, so subscribers read the two
     * separately.
     */
    public static class OnGetLotteryAwardSuccess {
        private LotteryAward award;
        private int size;

        public OnGetLotteryAwardSuccess(LotteryAward award, int size) {
            this.award = award;
            this.size = size;
        }

        public LotteryAward getAward() {
            return award;
        }

        public int getSize() {
            return size;
        }
    }

    /**
     * Carries only a message string; the matching success event is OnGetLotteryRecordSuccess.
     */
    public static class OnGetLotteryRecordFailed {
        private String message;

        public OnGetLotteryRecordFailed(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Holds one page of lottery records with no page number attached, so appending or replacing is
     * up to the subscriber.
     */
    public static class OnGetLotteryRecordSuccess {
        private List<LotteryRecord> records;

        public OnGetLotteryRecordSuccess(List<LotteryRecord> records) {
            this.records = records;
        }

        public List<LotteryRecord> getRecords() {
            return records;
        }
    }

    /**
     * Holds one LotteryTool bean as given.
     */
    public static class OnGetLotteryToolSuccess {
        private LotteryTool tool;

        public OnGetLotteryToolSuccess(LotteryTool tool) {
            this.tool = tool;
        }

        public LotteryTool getTool() {
            return tool;
        }
    }

    /**
     * Holds the PrizeDevote list as given; no type or page travels with it.
     */
    public static class OnGetPrizeDevoteSuccess {
        private List<PrizeDevote> devoteList;

        public OnGetPrizeDevoteSuccess(List<PrizeDevote> devoteList) {
            this.devoteList = devoteList;
        }

        public List<PrizeDevote> getDevoteList() {
            return devoteList;
        }
    }

    /**
     * Unlike the other failure events, this one names its field msg and exposes getMsg rather than
     * getMessage.
     */
    public static class OnGetRecordFailed {
        private String msg;

        public OnGetRecordFailed(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * Pairs PrizeCallRecord items with an int type that the event neither checks nor interprets; a
     * subscriber showing several record kinds compares it before using the list.
     */
    public static class OnGetRecordSuccess {
        private List<PrizeCallRecord> list;
        private int type;

        public OnGetRecordSuccess(List<PrizeCallRecord> list, int type) {
            this.list = list;
            this.type = type;
        }

        public List<PrizeCallRecord> getList() {
            return list;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Holds the WishGift bean as given.
     */
    public static class OnGetWishGiftSuccess {
        private WishGift wishGift;

        public OnGetWishGiftSuccess(WishGift wishGift) {
            this.wishGift = wishGift;
        }

        public WishGift getWishGift() {
            return wishGift;
        }
    }

    /**
     * Holds the WishInfo bean as given; a wish count arrives separately as an int in
     * OnQueryWishSuccess.
     */
    public static class OnGetWishInfoSuccess {
        private WishInfo wishInfo;

        public OnGetWishInfoSuccess(WishInfo wishInfo) {
            this.wishInfo = wishInfo;
        }

        public WishInfo getWishInfo() {
            return wishInfo;
        }
    }

    /**
     * day is stored beside the ranks as given; the event does not tie it to the list contents.
     */
    public static class OnGetWishRankSuccess {
        private List<WishRank> ranks;
        private int day;

        public OnGetWishRankSuccess(List<WishRank> ranks, int day) {
            this.ranks = ranks;
            this.day = day;
        }

        public List<WishRank> getRanks() {
            return ranks;
        }

        public int getDay() {
            return day;
        }
    }

    /**
     * Failure counterpart of OnGetWishRecordSuccess, carrying only a message and no type, so it
     * cannot say which record kind failed.
     */
    public static class OnGetWishRecordFailed {
        private String message;

        public OnGetWishRecordFailed(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Pairs WishRecord items with an int type stored as given, as OnGetRecordSuccess does for call
     * records.
     */
    public static class OnGetWishRecordSuccess {
        private List<WishRecord> records;
        private int type;

        public OnGetWishRecordSuccess(List<WishRecord> records, int type) {
            this.records = records;
            this.type = type;
        }

        public List<WishRecord> getRecords() {
            return records;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Carries only a message; its success counterpart holds a MaterialsBeanP rather than a list.
     */
    public static class OnGiftItemsFailed {
        private String message;

        public OnGiftItemsFailed(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class OnGiftItemsSuccess {
        private MaterialsBeanP materials;

        public OnGiftItemsSuccess(MaterialsBeanP materials) {
            this.materials = materials;
        }

        public MaterialsBeanP getMaterials() {
            return materials;
        }
    }

    /**
     * Failure counterpart of OnGiftMergeRecordSuccess, carrying a message only.
     */
    public static class OnGiftMergeRecordFailed {
        private String message;

        public OnGiftMergeRecordFailed(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class OnGiftMergeRecordSuccess {
        private List<GiftMergeRecord> records;

        public OnGiftMergeRecordSuccess(List<GiftMergeRecord> records) {
            this.records = records;
        }

        public List<GiftMergeRecord> getRecords() {
            return records;
        }
    }

    /**
     * Holds GiftInfo objects from the core gift package rather than a prize bean, so subscribers
     * work with the shared gift type.
     */
    public static class OnMaterialItemsSuccess {
        private List<GiftInfo> giftInfos;

        public OnMaterialItemsSuccess(List<GiftInfo> giftInfos) {
            this.giftInfos = giftInfos;
        }

        public List<GiftInfo> getGiftInfos() {
            return giftInfos;
        }
    }

    /**
     * Carries only a message string, with no list or type.
     */
    public static class OnMaterialListFailed {
        private String message;

        public OnMaterialListFailed(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Keeps the whole ServiceResult instead of a message string, so whatever the result holds
     * reaches the subscriber; it may be null, since the constructor does not check.
     */
    public static class OnMergeGiftFailed {
        private ServiceResult result;

        public OnMergeGiftFailed(ServiceResult result) {
            this.result = result;
        }

        public ServiceResult getResult() {
            return result;
        }
    }

    /**
     * Carries no merge result; the class alone reports success.
     */
    public static class OnMergeGiftSuccess {
        public OnMergeGiftSuccess() {
        }
    }

    /**
     * silent is fixed at construction and returned by isSilent; the event itself does nothing with
     * it.
     */
    public static class OnOpenBoxSuccess {
        private PrizeCall prize;
        private boolean silent;

        public OnOpenBoxSuccess(PrizeCall prize, boolean silent) {
            this.prize = prize;
            this.silent = silent;
        }

        public PrizeCall getPrize() {
            return prize;
        }

        public boolean isSilent() {
            return silent;
        }
    }

    /**
     * Holds the TravelTicket as given.
     */
    public static class OnPurchaseTravelTicketSuccess {
        private TravelTicket travelTicket;

        public OnPurchaseTravelTicketSuccess(TravelTicket travelTicket) {
            this.travelTicket = travelTicket;
        }

        public TravelTicket getTravelTicket() {
            return travelTicket;
        }
    }

    /**
     * wishCount is a primitive int, so a count of zero arrives as zero, never as null.
     */
    public static class OnQueryWishSuccess {
        private int wishCount;

        public OnQueryWishSuccess(int wishCount) {
            this.wishCount = wishCount;
        }

        public int getWishCount() {
            return wishCount;
        }
    }

    /**
     * Carries no data; the class alone reports success.
     */
    public static class OnSupportCallSuccess {
        public OnSupportCallSuccess() {
        }
    }

    /**
     * Holds the TravelGifts bean as given.
     */
    public static class OnTravelGiftSuccess {
        private TravelGifts travelGifts;

        public OnTravelGiftSuccess(TravelGifts travelGifts) {
            this.travelGifts = travelGifts;
        }

        public TravelGifts getTravelGifts() {
            return travelGifts;
        }
    }

    /**
     * Failure of the travel prize item fetch; message is the only payload.
     */
    public static class OnTravelPrizeItemFailed {
        private String message;

        public OnTravelPrizeItemFailed(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Failure counterpart of OnTravelPrizeMsgRecordSuccess, carrying a message only.
     */
    public static class OnTravelPrizeMsgRecordFailed {
        private String message;

        public OnTravelPrizeMsgRecordFailed(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Holds TravelPrizeMsg items as given.
     */
    public static class OnTravelPrizeMsgRecordSuccess {
        private List<TravelPrizeMsg> travelPrizeMsgs;

        public OnTravelPrizeMsgRecordSuccess(List<TravelPrizeMsg> travelPrizeMsgs) {
            this.travelPrizeMsgs = travelPrizeMsgs;
        }

        public List<TravelPrizeMsg> getTravelPrizeMsgs() {
            return travelPrizeMsgs;
        }
    }

    /**
     * Failure counterpart of OnTravelPrizeRecordSuccess, carrying a message only.
     */
    public static class OnTravelPrizeRecordFailed {
        private String message;

        public OnTravelPrizeRecordFailed(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Holds TravelRecord items as given.
     */
    public static class OnTravelPrizeRecordSuccess {
        private List<TravelRecord> records;

        public OnTravelPrizeRecordSuccess(List<TravelRecord> records) {
            this.records = records;
        }

        public List<TravelRecord> getRecords() {
            return records;
        }
    }
}
