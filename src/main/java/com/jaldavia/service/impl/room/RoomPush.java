/*
 * Holds a worker handler and, when startListen is called, posts registerListeners onto it;
 * setHandler must be called first, because startListen uses the handler.
 */
package com.jaldavia.service.impl.room;

import com.dalvenix.core.log.L;
import com.dalvenix.core.util.WorkerHandler;

public class RoomPush {
    private WorkerHandler handler;

    public void setHandler(WorkerHandler handler) {
        this.handler = handler;
    }

    public void setSession(RoomSession session) {

    }

    public void startListen() {
        L.debug("RoomPush", "startListen");
        handler.execute(new Runnable() {
            @Override
            public void run() {
                registerListeners();
            }
        });
    }

    private void registerListeners() {

    }

    private void unregisterListeners() {

    }
}
