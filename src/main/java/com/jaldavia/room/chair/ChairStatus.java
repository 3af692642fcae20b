/*
 * Declares an empty class with no fields or methods, only the implicit default constructor.
 */
package com.jaldavia.room.chair;

public class ChairStatus {
}
