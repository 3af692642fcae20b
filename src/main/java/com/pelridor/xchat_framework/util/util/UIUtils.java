/*
 * Checks an Activity's state. One method reports whether it is still usable (not finishing, and
 * not destroyed on API 17+). The other reports whether its simple class name appears in the top
 * activity of the first running task.
 */
package com.pelridor.xchat_framework.util.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.dalvenix.core.log.L;

import java.util.List;

public class UIUtils {

    @TargetApi(17)
    public static boolean isActivityAlive(Activity activity){
        if(activity == null) return false;

        try{

            if(activity.isFinishing()){
                L.warn(UIUtils.class.getSimpleName(),"activity is finishing");
                return false;
            }
            // isDestroyed() exists only from API 17, hence the version check.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()){
                L.warn(UIUtils.class.getSimpleName(),"activity is isDestroyed");
                return false;
            }


        }catch (Exception e){
            L.errorException(UIUtils.class.getSimpleName(),e);
        }

        return true;

    }

    public static boolean isActivityTopmost(Activity activity){
        if(activity == null) return false;
        ActivityManager mActivityManager = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
        String tops = null;
        List<ActivityManager.RunningTaskInfo> tasksInfo = mActivityManager.getRunningTasks(1);
        if (tasksInfo != null) {
             tops = tasksInfo.get(0).topActivity.toString();
        }
        if (tops == null) {
            return false;
        }

        // This is a substring match on the component string, so it is true whenever the simple
        // name appears anywhere in it.
        return tops.contains(activity.getClass().getSimpleName());
    }
}
