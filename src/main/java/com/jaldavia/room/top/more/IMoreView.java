/*
 * Empty view contract that ties the more-options dialog to its presenter type.
 */
package com.jaldavia.room.top.more;

public interface IMoreView {
}
