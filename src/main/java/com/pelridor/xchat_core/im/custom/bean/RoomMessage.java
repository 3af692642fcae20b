/*
 * Models one message shown in a chat room list: who sent it, its room id and text, an optional
 * IMCustomAttachment, broadcast or gift data, and route and source strings. It meets
 * IRoomTalkMessage through the local id and talk type, and MultiItemEntity through itemType, which
 * getItemType hands to a multi-type list adapter to pick the item's view type. Apart from the two
 * constructors, the logging in setLocalId and toString, the members are plain getters and setters.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.im.custom.bean.message.BroadcastBean;
import com.pelridor.xchat_core.im.custom.bean.message.GiftMessage;
import com.pelridor.xchat_core.manager.message.IRoomTalkMessage;

import java.io.Serializable;

public class RoomMessage implements Serializable, IRoomTalkMessage, MultiItemEntity {
    /**
     * 消息发送人
     */
    private IMChatRoomMember imChatRoomMember;
    /**
     * 标志位
     */
    private int mTalkType;
    /**
     * 消息ID
     */
    private String mLocalId;

    /**
     * Sets the value getItemType returns; until it is called the item type is 0.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    private int itemType;


    /**
     * 房间id
     */
    private String room_id;
    /**
     * 消息内容
     */
    private String content;
    private IMCustomAttachment attachment;
    private String labelUrl;
    /**
     * 全局广播信息
     */
    private BroadcastBean broadcastBean;
    private GiftMessage giftMessage;
    private String playInfo;

    private String route;
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public GiftMessage getGiftMessage() {
        return giftMessage;
    }

    public void setGiftMessage(GiftMessage giftMessage) {
        this.giftMessage = giftMessage;
    }

    public String getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(String playInfo) {
        this.playInfo = playInfo;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public BroadcastBean getBroadcastBean() {
        return broadcastBean;
    }

    public void setBroadcastBean(BroadcastBean broadcastBean) {
        this.broadcastBean = broadcastBean;
    }

    public IMCustomAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(IMCustomAttachment attachment) {
        this.attachment = attachment;
    }

    /**
     * Gives each message built this way a local id taken from the current time in milliseconds,
     * turned into a decimal string by the concatenation with the empty string.
     */
    public RoomMessage() {
        setLocalId("" + System.currentTimeMillis());
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Does not assign a local id, so getLocalId returns null until setLocalId is called.
     */
    public RoomMessage(String roomId, String content) {
        this.room_id = roomId;
        this.content = content;

    }

    @Override
    public void setLocalId(String s) {
        // Every id set, including the one from the no-arg constructor, is written to the debug
        // log.
        L.debug("RoomMessage", "setLocalId: id = " + s);
        this.mLocalId = s;
    }

    @Override
    public String getLocalId() {
        return mLocalId;
    }

    /**
     * The stored value is what getRoomTalkType reports to IRoomTalkMessage callers.
     */
    public void setTalkType(int talkType) {
        this.mTalkType = talkType;
    }

    @Override
    public int getRoomTalkType() {
        return mTalkType;
    }


    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public IMChatRoomMember getImChatRoomMember() {
        return imChatRoomMember;
    }

    public void setImChatRoomMember(IMChatRoomMember imChatRoomMember) {
        this.imChatRoomMember = imChatRoomMember;
    }

    @Override
    public String toString() {
        // Only room id, content, route, sender and attachment appear here; the other fields are
        // left out of the text.
        return "RoomMessage{" +
                "room_id='" + room_id + '\'' +
                ", content='" + content + '\'' +
                ", route='" + route + '\'' +
                ", imChatRoomMember=" + imChatRoomMember +
                ", attachment=" + attachment +
                '}';
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
