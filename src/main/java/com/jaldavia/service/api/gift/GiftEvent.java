/*
 * Groups nested static classes that each carry one outcome of a gift, backpack, dress-up or
 * attention-list step as a single object. Most wrap a ServiceResult, a few hold ids, text, a
 * ticket or gift messages, and several hold nothing at all. Every payload is set only through a
 * constructor and none of the classes has a setter, so no field is reassigned after an instance is
 * built. Many classes share the same payload type, so it is the class itself, not its contents,
 * that tells a receiver which step finished and whether it succeeded.
 */
package com.jaldavia.service.api.gift;

import com.jaldavia.service.api.gift.bean.BubbleBean;
import com.jaldavia.service.api.gift.bean.GiftCarBean;
import com.jaldavia.service.api.gift.bean.GiftHeadWearBean;
import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredAllRvBean;
import com.jaldavia.service.api.gift.bean.GiftTicket;
import com.jaldavia.service.api.gift.bean.TaillightBean;
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo;
import com.pelridor.xchat_core.im.custom.bean.message.GiftMessage;
import com.pelridor.xchat_core.user.bean.AttentionInfo;
import com.pelridor.xchat_core.user.bean.KnapsackInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

public class GiftEvent {
    /**
     * Carries a single text message, stored as given (null included) and readable only through
     * getMessage.
     */
    public static class OnGiftCommomMsg {
        private String message;

        public String getMessage() {
            return message;
        }


        public OnGiftCommomMsg(String message) {
            this.message = message;
        }
    }


    /**
     * 礼物面板获取数据成功
     */
    public static class OnGiftCarDataSuccess {
        private ServiceResult<List<GiftCarBean>> result;

        public ServiceResult<List<GiftCarBean>> getResult() {
            return result;
        }

        public OnGiftCarDataSuccess(ServiceResult<List<GiftCarBean>> result) {
            this.result = result;
        }
    }

    /**
     * Wraps a ServiceResult of BubbleBean items; BubbleBean extends GiftKnspackAttiredAllRvBean,
     * so these items carry the same base fields as the backpack lists further down.
     */
    public static class OnBubbleBeanSuccess {
        private ServiceResult<List<BubbleBean>> result;

        public OnBubbleBeanSuccess(ServiceResult<List<BubbleBean>> result) {
            this.result = result;
        }

        public ServiceResult<List<BubbleBean>> getResult() {
            return result;
        }
    }

    /**
     * Wraps a ServiceResult of TaillightBean items, the taillight counterpart of the car and
     * bubble data events.
     */
    public static class OnTaillightSuccess {
        private ServiceResult<List<TaillightBean>> result;

        public OnTaillightSuccess(ServiceResult<List<TaillightBean>> result) {
            this.result = result;
        }

        public ServiceResult<List<TaillightBean>> getResult() {
            return result;
        }
    }


    /**
     * Holds an attention list together with a separately supplied total; nothing here ties
     * totalCount to attentionList.size(), so the two can differ, for example a page of 20 entries
     * with a total of 135.
     */
    public static class getAttentionListSuccess {
        private final List<AttentionInfo> attentionList;
        private final int totalCount;

        public getAttentionListSuccess(List<AttentionInfo> attentionList, int totalCount) {
            this.attentionList = attentionList;
            this.totalCount = totalCount;
        }

        public List<AttentionInfo> getAttentionList() {
            return attentionList;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }


    /**
     * 获取礼物面板 头饰数据 成功
     */
    public static class OnGiftHeadWearDataSuccess {
        /**
         * Holds the headwear result exactly as passed in; no copy is made, so the list inside is
         * the one the sender built.
         */
        private ServiceResult<List<GiftHeadWearBean>> result;

        public ServiceResult<List<GiftHeadWearBean>> getResult() {
            return result;
        }

        public OnGiftHeadWearDataSuccess(ServiceResult<List<GiftHeadWearBean>> result) {
            this.result = result;
        }
    }

    /**
     * Success and failure of a dress-up purchase both carry a ServiceResult of String, so only the
     * class, this one or OnPurseDressUpFailed, says which way the purchase went.
     */
    public static class OnPurseDressUpSuccess {
        private ServiceResult<String> result;

        public OnPurseDressUpSuccess(ServiceResult<String> result) {
            this.result = result;
        }

        public ServiceResult<String> getResult() {
            return result;
        }
    }

    /**
     * Failure twin of OnPurseDressUpSuccess, with the identical payload type.
     */
    public static class OnPurseDressUpFailed {
        private ServiceResult<String> result;

        public OnPurseDressUpFailed(ServiceResult<String> result) {
            this.result = result;
        }

        public ServiceResult<String> getResult() {
            return result;
        }
    }


    /**
     * 礼物面板后台获取背包数据
     */
    public static class onGetGiftBackpack {
        /**
         * Items here are KnapsackInfo, unlike the later backpack events whose items are
         * GiftKnspackAttiredAllRvBean.
         */
        private ServiceResult<List<KnapsackInfo>> result;

        public onGetGiftBackpack(ServiceResult<List<KnapsackInfo>> result) {
            this.result = result;
        }

        public ServiceResult<List<KnapsackInfo>> getResult() {
            return result;
        }
    }

    /**
     * 获取礼物面板 头饰背包 成功
     */
    public static class onGetHeadwearBackpack {
        /**
         * This and the bubble, car light, float screen, car and expired-list events all wrap the
         * same ServiceResult of GiftKnspackAttiredAllRvBean, so a receiver must check the event
         * class, not the payload type, to know which category the list holds.
         */
        private final ServiceResult<List<GiftKnspackAttiredAllRvBean>> result;

        public onGetHeadwearBackpack(ServiceResult<List<GiftKnspackAttiredAllRvBean>> result) {
            this.result = result;
        }

        public ServiceResult<List<GiftKnspackAttiredAllRvBean>> getResult() {
            return result;
        }
    }


    /**
     * 获取礼物面板 气泡背包 成功
     */
    public static class onBubbleBackpack {
        private final ServiceResult<List<GiftKnspackAttiredAllRvBean>> result;

        public onBubbleBackpack(ServiceResult<List<GiftKnspackAttiredAllRvBean>> result) {
            this.result = result;
        }

        public ServiceResult<List<GiftKnspackAttiredAllRvBean>> getResult() {
            return result;
        }
    }


    /**
     * 获取礼物面板 车灯背包 成功
     */
    public static class onCarLightBackpack {
        /**
         * Same payload type as the other backpack events; only the class marks this list as the
         * car light one.
         */
        private final ServiceResult<List<GiftKnspackAttiredAllRvBean>> result;

        public onCarLightBackpack(ServiceResult<List<GiftKnspackAttiredAllRvBean>> result) {
            this.result = result;
        }

        public ServiceResult<List<GiftKnspackAttiredAllRvBean>> getResult() {
            return result;
        }
    }

    /**
     * 获取礼物面板 飘屏背包 成功
     */
    public static class onFloatScreenList {
        private final ServiceResult<List<GiftKnspackAttiredAllRvBean>> result;

        public onFloatScreenList(ServiceResult<List<GiftKnspackAttiredAllRvBean>> result) {
            this.result = result;
        }

        public ServiceResult<List<GiftKnspackAttiredAllRvBean>> getResult() {
            return result;
        }
    }

    /**
     * 获取礼物面板 飘屏过期背包 成功
     */
    public static class onFloatScreenExpireList {
        /**
         * Expired float-screen list, kept apart from onFloatScreenList only by its class.
         */
        private final ServiceResult<List<GiftKnspackAttiredAllRvBean>> result;

        public onFloatScreenExpireList(ServiceResult<List<GiftKnspackAttiredAllRvBean>> result) {
            this.result = result;
        }

        public ServiceResult<List<GiftKnspackAttiredAllRvBean>> getResult() {
            return result;
        }
    }

    /**
     * 获取礼物面板 气泡过期背包 成功
     */
    public static class onBubbleExpireBackpack {
        /**
         * Expired bubble list; shares its payload type with the live bubble backpack event.
         */
        private final ServiceResult<List<GiftKnspackAttiredAllRvBean>> result;

        public onBubbleExpireBackpack(ServiceResult<List<GiftKnspackAttiredAllRvBean>> result) {
            this.result = result;
        }

        public ServiceResult<List<GiftKnspackAttiredAllRvBean>> getResult() {
            return result;
        }
    }


    /**
     * 获取礼物面板 车灯过期背包 成功
     */
    public static class onCarLightExpireBackpack {
        /**
         * Expired car light list, paired with onCarLightBackpack.
         */
        private final ServiceResult<List<GiftKnspackAttiredAllRvBean>> result;

        public onCarLightExpireBackpack(ServiceResult<List<GiftKnspackAttiredAllRvBean>> result) {
            this.result = result;
        }

        public ServiceResult<List<GiftKnspackAttiredAllRvBean>> getResult() {
            return result;
        }
    }

    /**
     * 获取礼物面板 头饰过期背包 成功
     */
    public static class onGetHeadwearExpire {
        /**
         * Expired headwear list, paired with onGetHeadwearBackpack.
         */
        private final ServiceResult<List<GiftKnspackAttiredAllRvBean>> result;

        public onGetHeadwearExpire(ServiceResult<List<GiftKnspackAttiredAllRvBean>> result) {
            this.result = result;
        }

        public ServiceResult<List<GiftKnspackAttiredAllRvBean>> getResult() {
            return result;
        }
    }

    /**
     * 获取礼物面板 过期车辆 成功
     */
    public static class onGetCarBackExpirepack {
        /**
         * Expired car list, paired with onGetCarBackpack.
         */
        private final ServiceResult<List<GiftKnspackAttiredAllRvBean>> result;

        public onGetCarBackExpirepack(ServiceResult<List<GiftKnspackAttiredAllRvBean>> result) {
            this.result = result;
        }

        public ServiceResult<List<GiftKnspackAttiredAllRvBean>> getResult() {
            return result;
        }
    }


    /**
     * 获取礼物面板 车辆 成功
     */
    public static class onGetCarBackpack {
        /**
         * Unlike its sibling backpack events this field is not final, but with no setter it still
         * cannot be reassigned from outside the class.
         */
        private ServiceResult<List<GiftKnspackAttiredAllRvBean>> result;

        public onGetCarBackpack(ServiceResult<List<GiftKnspackAttiredAllRvBean>> result) {
            this.result = result;
        }

        public ServiceResult<List<GiftKnspackAttiredAllRvBean>> getResult() {
            return result;
        }
    }

    /**
     * 装扮启用禁用成功
     */
    public static class onChangeDressUpStateSuccess {
        private String state;

        public onChangeDressUpStateSuccess() {
            this.state = state;
        }
    }

    /**
     * 装扮启用禁用失败
     */
    public static class onChangeDressUpStateFail {
        /**
         * Carries no data; the arrival of an instance alone signals that the dress-up state change
         * failed.
         */
        public onChangeDressUpStateFail() {

        }
    }


    /**
     * Uses the raw ServiceResult type, so getResult gives no element type and any data read from
     * it must be cast by the caller.
     */
    public static class onGiveGift {
        private ServiceResult result;

        public onGiveGift(ServiceResult result) {
            this.result = result;
        }

        public ServiceResult getResult() {
            return result;
        }
    }

    /**
     * Failure counterpart of onGiveGift, with the same raw ServiceResult payload.
     */
    public static class onGiveGiftFail {
        private ServiceResult result;

        public onGiveGiftFail(ServiceResult result) {
            this.result = result;
        }

        public ServiceResult getResult() {
            return result;
        }
    }

    /**
     * Carries the MultiGiftReceiveInfo that the magic view is shown for, stored as passed in.
     */
    public static class OnShowGiftMagicView {
        private final MultiGiftReceiveInfo receiveInfo;

        public OnShowGiftMagicView(MultiGiftReceiveInfo receiveInfo) {
            this.receiveInfo = receiveInfo;
        }

        public MultiGiftReceiveInfo getReceiveInfo() {
            return receiveInfo;
        }
    }

    public static class OnGiftBoxSuccess {
        private final String picUrl;

        /**
         * Both parameters are Strings, so passing picUrl and url in swapped order compiles without
         * complaint; the order is url first, then picUrl.
         */
        public OnGiftBoxSuccess(String url, String picUrl) {
            this.url = url;
            this.picUrl = picUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getPicUrl() {
            return picUrl;
        }

        /**
         * Declared after the methods, which Java permits; being final, it must be and is assigned
         * in the constructor.
         */
        private final String url;


    }


    /**
     * Carries the GiftTicket that the gift timing step works on.
     */
    public static class onStartGiftTime {
        private final GiftTicket ticket;

        public onStartGiftTime(GiftTicket ticket) {
            this.ticket = ticket;
        }

        public GiftTicket getTicket() {
            return ticket;
        }
    }

    /**
     * Has no fields or constructor arguments; an instance is only a signal that a moment gift was
     * sent.
     */
    public static class OnMomentSendGiftSuccess {

    }

    /**
     * Pairs a list of gift messages with a multi flag; both are final and fixed by the
     * constructor.
     */
    public static class OnShowGiftMultiAnimation {
        public List<GiftMessage> getMessages() {
            return messages;
        }

        public boolean isMulti() {
            return multi;
        }

        private final List<GiftMessage> messages;


        private final boolean multi;


        public OnShowGiftMultiAnimation(List<GiftMessage> messages, boolean multi) {
            this.messages = messages;
            this.multi = multi;
        }
    }

    /**
     * Data-free signal; the explicit empty constructor adds nothing beyond the default one.
     */
    public static class OnRefreshPkView {
        public OnRefreshPkView() {
        }
    }

    /**
     * Holds a gift id and a count as plain ints, both fixed at construction.
     */
    public static class OnRefreshGift {

        private final int giftId;
        private final int count;

        public OnRefreshGift(int giftId, int count) {
            this.giftId = giftId;
            this.count = count;
        }

        public int getGiftId() {
            return giftId;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Holds the tip text to show when a recharge is needed; read through getTip.
     */
    public static class OnNeedRecharge {
        public String getTip() {
            return tip;
        }

        private final String tip;

        public OnNeedRecharge(String tip) {
            this.tip = tip;
        }

    }

    /**
     * Data-free signal that a CP gift was sent.
     */
    public static class OnSendCpGiftSuccess {
        public OnSendCpGiftSuccess() {
        }
    }

    /**
     * giftId is an int and userId a long, so a long user id cannot land in the gift id slot
     * without a cast.
     */
    public static class OnReSendCpGift {

        private final int giftId;
        private final long userId;

        public OnReSendCpGift(int giftId, long userId) {
            this.giftId = giftId;
            this.userId = userId;
        }

        public int getGiftId() {
            return giftId;
        }

        public long getUserId() {
            return userId;
        }
    }

    /**
     * Carries one GiftMessage; the field is not final, yet it has no setter, so only the
     * constructor assigns it.
     */
    public static class OnShowBigGift {

        public GiftMessage getMessage() {
            return message;
        }

        private GiftMessage message;

        public OnShowBigGift(GiftMessage message) {
            this.message = message;
        }

    }

}
