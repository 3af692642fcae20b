/*
 * Room service contract built on IBaseCore; callers reach the basic room manager and the room
 * session through its two getters.
 */
package com.jaldavia.service.api.room;

import com.jaldavia.service.api.room.manager.IRoomBasicMgr;
import com.jaldavia.service.api.room.session.IRoomSession;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * 房间接口
 */
public interface IRoomService extends IBaseCore {

    IRoomBasicMgr getRoomBasicMgr();

    IRoomSession getRoomSession();

}
