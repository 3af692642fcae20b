/*
 * Marker interface with no members, implemented by ShareView.
 */
package com.jaldavia.mobile_gm.shape;

public interface GiftShapeBase {
}
