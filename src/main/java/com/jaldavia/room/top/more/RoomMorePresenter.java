/*
 * Presenter for the more-options dialog; all of its behavior comes from RoomBasePresenter.
 */
package com.jaldavia.room.top.more;

import com.jaldavia.room.RoomBasePresenter;

public class RoomMorePresenter extends RoomBasePresenter<IMoreView> {
}
