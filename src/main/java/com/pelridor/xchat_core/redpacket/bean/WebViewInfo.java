package com.pelridor.xchat_core.redpacket.bean;

import java.io.Serializable;

/**
 * H5 传来的分享参数
 */
public class WebViewInfo implements Serializable {
}
