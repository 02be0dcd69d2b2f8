// Stand-in for blankj utilcode 1.x: the activity on top, as tracked since Utils.init.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The activity most recently created or resumed and not yet destroyed, or null. */
    public static Activity getTopActivity() {
        return Utils.getTopActivity();
    }
}
