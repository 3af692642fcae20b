/*
 * A started service that does no work and allows no binding; static start and stop calls turn it
 * on and off. START_STICKY asks the system to restart it after the process is killed.
 */
package com.jaldavia.room;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dalvenix.core.log.L;

/**
 * 在房间里（包括最小化后）保持进程存活的空服务
 */
public class DaemonService extends Service {

    private static final String TAG = "DaemonService";

    public static void start(Context context) {
        // startService can throw, for example IllegalStateException where the system forbids
        // starting services from the background; the error is logged and ignored.
        try {
            context.startService(new Intent(context, DaemonService.class));
        } catch (Exception e) {
            L.warn(TAG, "start: " + e);
        }
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, DaemonService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
