/*
 * A single public field, filled from the server response and read directly.
 */
package com.pelridor.xchat_core.withdraw.bean;

import java.io.Serializable;

/**
 * 兑换/提现后的钻石余额
 */
public class ExchangerInfo implements Serializable {

    public double diamondNum;
}
