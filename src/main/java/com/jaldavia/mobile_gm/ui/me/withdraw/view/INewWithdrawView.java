/*
 * Marker view type that adds no callbacks to IWithdrawView.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.view;

public interface INewWithdrawView extends IWithdrawView {

}
