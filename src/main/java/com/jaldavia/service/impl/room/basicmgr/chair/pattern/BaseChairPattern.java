/*
 * Declares an empty abstract base class for chair patterns; it has no members.
 */
package com.jaldavia.service.impl.room.basicmgr.chair.pattern;

public abstract class BaseChairPattern {
}
