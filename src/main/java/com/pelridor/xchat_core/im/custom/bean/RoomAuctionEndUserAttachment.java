/*
 * Carries a RoomAuctionEndUserBean as the payload of a custom IM attachment, converting it to and
 * from a fastjson JSONObject through packData and parseData.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.RoomAuctionEndUserBean;

public class RoomAuctionEndUserAttachment extends IMCustomAttachment {

    private RoomAuctionEndUserBean userBean;

    public RoomAuctionEndUserBean getRoomAuctionEndUserBean() {
        return userBean;
    }

    public RoomAuctionEndUserAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        // Serializes by parsing the bean's toString output, so that output must be JSON text, and
        // the bean must be set before packing.
        return JSON.parseObject(getRoomAuctionEndUserBean().toString());
    }

    @Override
    protected void parseData(JSONObject data) {
        setRoomAuctionEndUserBean(JSON.parseObject(data.toJSONString(), RoomAuctionEndUserBean.class));
    }

    public void setRoomAuctionEndUserBean(RoomAuctionEndUserBean userBean) {
        this.userBean = userBean;
    }
}
