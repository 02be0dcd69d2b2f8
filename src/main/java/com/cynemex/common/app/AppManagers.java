package com.cynemex.common.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Keeps the app's live activities, fed by the Application's activity lifecycle callbacks. The top
 * one is the most recently created or resumed activity that is not destroyed yet.
 */
public class AppManagers implements Application.ActivityLifecycleCallbacks {

    private static final AppManagers INSTANCE = new AppManagers();

    // Read from OkHttp threads (device id header), so every access is synchronized on the list.
    private final LinkedList<Activity> activities = new LinkedList<>();

    private AppManagers() {
    }

    public static AppManagers getInstance() {
        return INSTANCE;
    }

    /**
     * @return the top activity, or null when no activity is alive
     */
    public Activity getTopActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.getLast();
        }
    }

    private void moveToTop(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
            activities.addLast(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveToTop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        moveToTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }
}
