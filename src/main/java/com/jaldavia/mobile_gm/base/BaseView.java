package com.jaldavia.mobile_gm.base;

/**
 *
 * MVP
 */

public interface BaseView {
}
