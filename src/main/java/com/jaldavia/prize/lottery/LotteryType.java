/*
 * Declares an empty public class, without fields, methods or state.
 */
package com.jaldavia.prize.lottery;

public class LotteryType {
}
