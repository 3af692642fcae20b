package com.pelridor.xchat_core.find.family;

import java.io.Serializable;

/**
 * 广场成员信息
 */
public class SquareMemberInfo implements Serializable {
}
