/*
 * An interface that declares no methods.
 */
package com.jaldavia.mobile_gm.ui.me.shopping.listener;

public interface OnHeadWearCallback {
}
