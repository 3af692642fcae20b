/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.jaldavia.ui;

public class FragmentUtil {
}
