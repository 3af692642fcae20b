/*
 * Reacts to screen on and off broadcasts and ignores any other action. Screen off starts
 * OnePiexlActivity. Screen on sends a "finish" broadcast and then brings up the home screen with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.jaldavia.mobile_gm.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jaldavia.mobile_gm.ui.other.OnePiexlActivity;

public class OnePixelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 屏幕息屏
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Intent mIntent = new Intent(context, OnePiexlActivity.class);
            // A receiver's context is not an activity, so starting an activity from it needs a new
            // task.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
            // 屏幕点亮
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            context.sendBroadcast(new Intent("finish"));
            Intent mIntent = new Intent(Intent.ACTION_MAIN);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.addCategory(Intent.CATEGORY_HOME);
            context.startActivity(mIntent);
        }
    }
}
