package com.pelridor.xchat_core.redpacket.bean;

import java.io.Serializable;

/**
 * 分享房间后得到的红包
 */
public class ShareRedBagInfo implements Serializable {
}
