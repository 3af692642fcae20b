/*
 * A single public double field, read directly, with no accessors.
 */
package com.pelridor.xchat_core.withdraw.bean;

import java.io.Serializable;

/**
 * 提现账户信息（可提现的钻石数）
 */
public class WithdrawInfo implements Serializable {

    public double diamondNum;
}
