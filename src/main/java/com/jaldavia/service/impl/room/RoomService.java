/*
 * On start, creates a dedicated worker thread, the shared RoomSession and a RoomBasicMgr bound to
 * that thread, and exposes the manager and the session. If the worker thread dies from an uncaught
 * exception, a new thread is started and the manager is rebound to its handler.
 */
package com.jaldavia.service.impl.room;

import android.os.HandlerThread;
import android.util.Log;

import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.manager.IRoomBasicMgr;
import com.jaldavia.service.api.room.session.IRoomSession;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.util.WorkerHandler;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

public class RoomService extends AbstractBaseCore implements IRoomService {
    public static final String TAG = "RoomService";
    private HandlerThread mHandlerThread;
    private WorkerHandler mHandler;
    private RoomSession mRoomSession;
    private RoomBasicMgr mRoomBasicMgr;

    @Override
    protected void onStart() {
        super.onStart();
        initRoom();
    }

    /**
     * The thread must exist first because the manager's constructor needs the handler; the session
     * is attached right after construction.
     */
    private void initRoom() {
        Log.i(TAG, "RoomService init");
        startWorkerThread(TAG);
        //初始化房间会话
        mRoomSession = new RoomSession();
        //初始化房间主逻辑
        mRoomBasicMgr = new RoomBasicMgr(mHandler);
        mRoomBasicMgr.setRoomSession(mRoomSession);
    }

    private void startWorkerThread(final String threadName) {
        mHandlerThread = new HandlerThread(threadName);
        mHandlerThread.start();
        mHandler = new WorkerHandler(mHandlerThread.getLooper());
        // On a crash it restarts a thread with the same name, which installs its own handler
        // through this same method, then rebinds the manager to the new handler.
        mHandlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable ex) {
                startWorkerThread(threadName);
                mRoomBasicMgr.init(mHandler);
                CoreUtils.crashIfDebug(ex, "[%s]worker throw exception!", threadName);
            }
        });
    }

    @Override
    public IRoomBasicMgr getRoomBasicMgr() {
        return mRoomBasicMgr;
    }

    @Override
    public IRoomSession getRoomSession() {
        return mRoomSession;
    }
}
