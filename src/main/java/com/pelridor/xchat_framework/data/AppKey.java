/*
 * Public class declared with no fields, constructors or methods.
 */
package com.pelridor.xchat_framework.data;

public class AppKey {
}
