package com.pelridor.xchat_core.friend;

import java.io.Serializable;

/**
 * 黑名单
 */
public class BlackInfo implements Serializable {
}
