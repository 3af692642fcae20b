package com.pelridor.xchat_core.room.auction.bean;

import java.io.Serializable;

/**
 * 房间竞拍信息
 */
public class AuctionInfo implements Serializable {
}
