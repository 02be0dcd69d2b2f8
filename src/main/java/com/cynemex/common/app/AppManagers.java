package com.cynemex.common.app;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The app's activities, as utilcode tracks them from the activity lifecycle since the
 * Application's Utils.init. The top one is the most recently created or resumed activity that is
 * not destroyed yet.
 */
public class AppManagers {

    private static final AppManagers INSTANCE = new AppManagers();

    private AppManagers() {
    }

    public static AppManagers getInstance() {
        return INSTANCE;
    }

    /**
     * @return the top activity, or null when no activity is alive
     */
    public Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
