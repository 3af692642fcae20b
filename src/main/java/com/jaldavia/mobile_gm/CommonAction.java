/*
 * Nested static classes that each bundle a few values under one type and expose them through
 * getters. Most fields are set once in a constructor, and OnWxPayFinish carries no data.
 */
package com.jaldavia.mobile_gm;

import com.jaldavia.mobile_gm.ui.web.LiveBean;
import com.jaldavia.service.api.gift.bean.GiftTicket;

/**
 *
 *  共用事件
 */
public class CommonAction {


    /**
     * 点击banner
     *
     */
    public static class OnBannerClicked {
        /**
         * Stored exactly as passed; the constructor checks neither the range of skipType nor
         * whether bannerUrl is null.
         */
        private final int skipType;
        private final String bannerUrl;

        public OnBannerClicked(int skipType, String bannerUrl) {
            this.skipType = skipType;
            this.bannerUrl = bannerUrl;
        }

        public int getSkipType() {
            return skipType;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }
    }

    public static class OnShowGiftView {

        /**
         * Final, so each instance refers to one target uid for its whole life.
         */
        private final long targetUid;
        private int giftCount;

        public OnShowGiftView(long targetUid) {
            this.targetUid = targetUid;
        }

        public long getTargetUid() {
            return targetUid;
        }

        public int getGiftCount() {
            return giftCount;
        }
    }

    public static class OnSendDoubleGift {

        private GiftTicket giftTicket;

        public GiftTicket getGiftTicket() {
            return giftTicket;
        }
    }

    public static class OnShowAdminView {
        private int position;

        public int getPosition() {
            return position;
        }
    }

    /**
     * 微信支付（结束）
     *
     */
    public static class OnWxPayFinish {
    }

    /**
     * 弹出 找他界面
     *
     */
    public static class OnShowFindHe {
        /**
         * Held as given, with no null or empty check.
         */
        private final String findHeText;

        public OnShowFindHe(String findHeText) {
            this.findHeText = findHeText;
        }

        public String getFindHeText() {
            return findHeText;
        }
    }

    /**
     * 显示面签认证页面
     *
     */
    public static class OnShowFaceAuth {
        /**
         * Not final, but nothing here reassigns it after the constructor, so it keeps the
         * reference it was built with.
         */
        private LiveBean liveBean;

        public OnShowFaceAuth(LiveBean liveBean) {
            this.liveBean = liveBean;
        }

        public LiveBean getLiveBean() {
            return liveBean;
        }
    }

}
