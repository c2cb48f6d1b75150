package com.galvanix.cim.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Application base of the push client: keeps the running instance and counts started activities,
 * so the push receiver can tell whether the app is in the background.
 */
public class CIMApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static CIMApplication instance;
    private int startedActivities;

    public static CIMApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    public boolean isAppInBackground() {
        return startedActivities == 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
