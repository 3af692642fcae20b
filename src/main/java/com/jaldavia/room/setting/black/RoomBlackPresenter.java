package com.jaldavia.room.setting.black;

import com.jaldavia.room.RoomBasePresenter;

public class RoomBlackPresenter extends RoomBasePresenter<IBlackView> {
}
