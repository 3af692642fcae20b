/*
 * Declares a chair pattern subclass that adds nothing to its empty base.
 */
package com.jaldavia.service.impl.room.basicmgr.chair.pattern;

public class DefaultChairPattern extends BaseChairPattern {
}
