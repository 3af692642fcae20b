/*
 * Empty view contract that types the head view's presenter.
 */
package com.jaldavia.prize.wish.rank.head;

public interface IHeadView {

}
