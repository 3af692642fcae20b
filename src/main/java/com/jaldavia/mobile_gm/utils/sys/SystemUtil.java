/*
 * Declares an empty public class; it has no fields, methods or state.
 */
package com.jaldavia.mobile_gm.utils.sys;

public class SystemUtil {
}
