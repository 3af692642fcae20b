/*
 * Public class with no fields, methods or constants of its own.
 */
package com.chuanglan.cllc.constant;

public class ConstantsHolder {
}
