/*
 * Class with no fields or methods in the IM package.
 */
package com.jaldavia.core.im;

public class IMMsgType {
}
