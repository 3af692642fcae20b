/*
 * Declares an empty class with no fields or methods.
 */
package com.jaldavia.service.impl.live;

public class LiveConstant {

}
