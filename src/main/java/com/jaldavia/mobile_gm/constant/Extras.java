/*
 * Empty interface; it declares no constants or methods.
 */
package com.jaldavia.mobile_gm.constant;

public interface Extras {
}
