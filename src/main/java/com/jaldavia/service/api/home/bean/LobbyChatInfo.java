/*
 * Bundles a lobby chat payload: a list of HomeTalkInfo messages plus one headline message held in
 * the nested SquareTopBean. SquareTopBean stores send-prefixed fields but exposes some under
 * shorter accessor names, so getAvatar, getNick and getUid read sendAvatar, sendNick and sendUid.
 */
package com.jaldavia.service.api.home.bean;

import java.io.Serializable;
import java.util.List;

public class LobbyChatInfo implements Serializable {

    private List<HomeTalkInfo> chatInfoVOS;
    /**
     * Single headline entry, kept apart from chatInfoVOS and null until set, whether or not the
     * list is filled.
     */
    private SquareTopBean textHeadlinesMsg;

    public List<HomeTalkInfo> getChatInfoVOS() {
        return chatInfoVOS;
    }

    public SquareTopBean getTextHeadlinesMsg() {
        return textHeadlinesMsg;
    }

    public void setChatInfoVOS(List<HomeTalkInfo> chatInfoVOS) {
        this.chatInfoVOS = chatInfoVOS;
    }

    public void setTextHeadlinesMsg(SquareTopBean textHeadlinesMsg) {
        this.textHeadlinesMsg = textHeadlinesMsg;
    }


    /**
     * Static nested type that can be created without a LobbyChatInfo instance, and it is neither a
     * HomeTalkInfo nor a multi-item entity.
     */
    public static class SquareTopBean {

        private int charmLevel;
        private String content;
        private int price;
        private String sendAvatar;
        private int sendGender;
        private String sendNick;
        private long sendTime;
        private long sendUid;
        private int wealthLevel;

        /**
         * Reads sendAvatar, so property-based mapping sees a property named avatar while
         * field-based mapping sees sendAvatar.
         */
        public String getAvatar() {
            return sendAvatar;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public String getContent() {
            return content;
        }

        public String getNick() {
            return sendNick;
        }

        public int getPrice() {
            return price;
        }

        public int getSendGender() {
            return sendGender;
        }

        public long getSendTime() {
            return sendTime;
        }

        public long getUid() {
            return sendUid;
        }

        public int getWealthLevel() {
            return wealthLevel;
        }

        /**
         * Writes sendAvatar, and setNick and setUid likewise write sendNick and sendUid.
         */
        public void setAvatar(String sendAvatar) {
            this.sendAvatar = sendAvatar;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setNick(String sendNick) {
            this.sendNick = sendNick;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSendGender(int sendGender) {
            this.sendGender = sendGender;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public void setUid(long sendUid) {
            this.sendUid = sendUid;
        }

        public void setWealthLevel(int wealthLevel) {
            this.wealthLevel = wealthLevel;
        }
    }

}
