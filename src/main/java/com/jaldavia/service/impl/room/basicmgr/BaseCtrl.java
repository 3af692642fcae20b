/*
 * Base for room controllers arranged as a tree, where a parent keeps at most one child per
 * concrete class and forwards IM messages, refresh calls, the worker handler and the room session
 * down to every child recursively. Subclasses override dispatchIMMessage and call super first, so
 * their own children still receive the message before the subclass reacts. Children only receive
 * the handler and session when the parent's setter runs, so a child added after those setters
 * keeps null values until they are called again.
 */
package com.jaldavia.service.impl.room.basicmgr;

import com.jaldavia.service.api.room.info.MasterInfo;
import com.jaldavia.service.api.room.info.RoomIMInfo;
import com.jaldavia.service.impl.room.RoomSession;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.util.WorkerHandler;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class BaseCtrl {

    /**
     * Evaluated with BaseCtrl.class, so subclasses that log with tag all log as BaseCtrl.
     */
    protected String tag = BaseCtrl.class.getSimpleName();

    private WorkerHandler workerHandler;

    protected RoomSession roomSession;

    /**
     * Created lazily by the first addChild; null means no children, which each dispatch method
     * checks before iterating.
     */
    private Map<Class<? extends BaseCtrl>, BaseCtrl> childCtrls;

    public BaseCtrl() {
        // Runs in the base constructor, before any subclass field initializers have run.
        CoreUtils.register(this);
    }

    /**
     * 添加子类
     */
    public synchronized void addChild(BaseCtrl ctrl) {
        if (childCtrls == null) {
            childCtrls = new HashMap<>();
        }
        // Keyed by runtime class, so adding a second controller of the same class replaces the
        // first one.
        Class<? extends BaseCtrl> key = ctrl.getClass();
        childCtrls.put(key, ctrl);
    }

    /**
     * 获取Handler
     */
    public WorkerHandler getWorkerHandler() {
        return workerHandler;
    }


    public MasterInfo getMasterInfo() {
        // Throws NullPointerException if called before setRoomSession.
        return roomSession.getMasterInfo();
    }

    /**
     * 获取RoomSession
     *
     * @return RoomSession
     */
    public RoomSession getRoomSession() {
        return roomSession;
    }


    public String getTicket() {
        return CoreManager.getCore(IAuthCore.class).getTicket();
    }

    public long getCurrentUid() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid() ;
    }

    public String getCurrentUidString() {
        return String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    public boolean isRoomOwner(long uid){
        // True only when the uid equals the room info's uid; needs setRoomSession to have run.
        return getRoomSession().getRoomInfo().getUid() == uid;
    }

    public void dispatchIMMessage(RoomIMInfo roomIMInfo) {
        if (childCtrls == null) {
            return;
        }
        Set<Map.Entry<Class<? extends BaseCtrl>, BaseCtrl>> set = childCtrls.entrySet();
        for (Map.Entry<Class<? extends BaseCtrl>, BaseCtrl> entry : set) {
            // Each child forwards to its own children, so the whole subtree is reached; the order
            // follows HashMap iteration and is not fixed.
            entry.getValue().dispatchIMMessage(roomIMInfo);
        }
    }

    public void dispatchRefresh() {
        if (childCtrls == null) {
            return;
        }
        Set<Map.Entry<Class<? extends BaseCtrl>, BaseCtrl>> set = childCtrls.entrySet();
        for (Map.Entry<Class<? extends BaseCtrl>, BaseCtrl> entry : set) {
            entry.getValue().dispatchRefresh();
        }
    }

    public void setWorkerHandler(WorkerHandler workerHandler) {
        // Stored here before propagating, so this controller and every descendant share the same
        // handler instance.
        this.workerHandler = workerHandler;
        if (childCtrls == null) {
            return;
        }
        Set<Map.Entry<Class<? extends BaseCtrl>, BaseCtrl>> set = childCtrls.entrySet();
        for (Map.Entry<Class<? extends BaseCtrl>, BaseCtrl> entry : set) {
            entry.getValue().setWorkerHandler(workerHandler);
        }
    }

    public void setRoomSession(RoomSession roomSession) {
        // Assigned before propagating, so the whole subtree reads and writes one shared session.
        this.roomSession = roomSession;
        if (childCtrls == null) {
            return;
        }
        Set<Map.Entry<Class<? extends BaseCtrl>, BaseCtrl>> set = childCtrls.entrySet();
        for (Map.Entry<Class<? extends BaseCtrl>, BaseCtrl> entry : set) {
            entry.getValue().setRoomSession(roomSession);
        }
    }


}
