/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.jaldavia.mobile_gm.ui.praise.base;

public interface IPraiseView {
}
