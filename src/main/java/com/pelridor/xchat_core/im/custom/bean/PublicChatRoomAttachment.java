package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 广场公聊消息
 */
public class PublicChatRoomAttachment extends IMCustomAttachment {

    private long uid;
    private String nick;
    private String avatar;
    private String content;
    private int price;
    private long roomUid;
    private long sendTime;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public PublicChatRoomAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("avatar", avatar);
        data.put("content", content);
        data.put("price", price);
        data.put("roomUid", roomUid);
        data.put("sendTime", sendTime);
        data.put("experLevel", experLevel);
        data.put("charmLevel", charmLevel);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        uid = data.getLongValue("uid");
        nick = data.getString("nick");
        avatar = data.getString("avatar");
        content = data.getString("content");
        price = data.getIntValue("price");
        roomUid = data.getLongValue("roomUid");
        sendTime = data.getLongValue("sendTime");
        experLevel = data.getIntValue("experLevel");
        charmLevel = data.getIntValue("charmLevel");
    }
}
