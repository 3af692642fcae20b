/*
 * Turns each connectivity broadcast into one of three states (none, wifi, mobile) and calls the
 * listener only when the state differs from the previous broadcast. The callback is picked from
 * the old and new states. lastType is the only state kept between broadcasts.
 */
package com.jaldavia.mobile_gm.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Follows the connectivity broadcasts and tells the listener how the connection changed.
 */
public class ConnectiveChangedReceiver extends BroadcastReceiver {

    public interface ConnectiveChangedListener {
        void wifiChange2MobileData();

        void mobileDataChange2Wifi();

        void connectiveWifi();

        void connectiveMobileData();

        void change2NoConnection();
    }

    private static final int NONE = 0;
    private static final int WIFI = 1;
    private static final int MOBILE = 2;

    private final ConnectiveChangedListener listener;
    /**
     * Starts at -1, which matches no state, so the first broadcast is always reported when a
     * listener is set, for example as connectiveWifi.
     */
    private int lastType = -1;

    public ConnectiveChangedReceiver(ConnectiveChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        int type = NONE;
        if (info != null && info.isConnected()) {
            // Any connected type other than wifi, such as ethernet, counts as mobile.
            type = info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
        }
        // Repeats are ignored; with a null listener the state is still updated.
        if (type == lastType || listener == null) {
            lastType = type;
            return;
        }
        // Losing the connection is tested first, so wifi to none reports change2NoConnection,
        // while none to wifi falls through to connectiveWifi.
        if (type == NONE) {
            listener.change2NoConnection();
        } else if (lastType == WIFI && type == MOBILE) {
            listener.wifiChange2MobileData();
        } else if (lastType == MOBILE && type == WIFI) {
            listener.mobileDataChange2Wifi();
        } else if (type == WIFI) {
            listener.connectiveWifi();
        } else {
            listener.connectiveMobileData();
        }
        lastType = type;
    }
}
