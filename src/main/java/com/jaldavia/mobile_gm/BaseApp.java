/*
 * Holds the Application in static fields and wires activity lifecycle events into a shared
 * ActivityStack. init must run first; until then the getters return null. It stores the
 * application, checks that it is a BellApplication, sets the core test-environment flag from the
 * debuggable config, and registers the callbacks. From then on, each create, start, resume, pause,
 * stop and destroy updates the stack, and the destroy of the pay-result activity also posts a
 * finish event.
 */
package com.jaldavia.mobile_gm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.squareup.leakcanary.RefWatcher;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.SystemUtils;
import com.pelridor.xchat_framework.util.config.BasicConfig;

public class BaseApp {

    public static Application application;
    // the same application, under the names its callers use
    public static Application app, appContext, context;
    public static BellApplication instance;
    /**
     * Created eagerly, so callers can reach it before init runs, but it is only filled after the
     * callbacks are registered.
     */
    public static ActivityStack activityStack = new ActivityStack();
    private static RefWatcher refWatcher;

    public static Context getContext() {
        return application;
    }

    public static RefWatcher getRefWatcher() {
        return refWatcher;
    }

    public static BellApplication getInstance() {
        return instance;
    }

    public static void init(Application app) {
        application = BaseApp.app = appContext = context = app;
        // Throws ClassCastException if the given Application is not a BellApplication.
        instance = (BellApplication) app;
        //预先创建并立即销毁一个WebView
        new WebView(app).destroy();
        CoreUtils.setIsTestEnv(BasicConfig.INSTANCE.isDebuggable());
        // Must come after the assignment above, because the registration goes through the
        // application field.
        registerLifecycleCallbacks();
    }

    private static void registerLifecycleCallbacks() {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.pushActivity(activity);
                L.infoFormat("BaseApp", "created: %s", activity.getLocalClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Paired with the decrement in onActivityStopped to count activities between start
                // and stop.
                BaseApp.activityStack.incrementStartedCount();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                L.infoFormat("BaseApp", "resumed: %s", activity.getLocalClassName());
                activityStack.setResumedActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                L.infoFormat("BaseApp", "paused: %s", activity.getLocalClassName());
                // Clears the stack's resumed activity only if it is this one; see clearResumed.
                activityStack.clearResumed(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Runs before the background check, so the count already excludes this activity.
                BaseApp.activityStack.decrementStartedCount();
                //后台
                if (SystemUtils.isBackground(activity)) {//判断应用在前台或在后台
                    L.info("BaseApp", "onBackground");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityStack.removeActivity(activity);
                // Matches on a substring of the local class name, so any activity whose name
                // contains this text triggers the pay-finished event.
                if (activity.getLocalClassName().contains("WXPayEntryActivity")) {
                    CoreUtils.send(new CommonAction.OnWxPayFinish());
                }
                L.infoFormat("BaseApp", "destroyed: %s", activity.getLocalClassName());
            }
        });
    }


}
