/*
 * Declares an empty public class with no members.
 */
package com.pelridor.xchat_framework.util.util;

public class UriUtil {
}
