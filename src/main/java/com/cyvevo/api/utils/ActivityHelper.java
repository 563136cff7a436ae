/*
 * Finishes an activity only when it is not null and not already finishing, so repeated calls
 * finish it once.
 */
package com.cyvevo.api.utils;

import android.app.Activity;

/**
 * Closes activities on behalf of their presenters.
 */
public class ActivityHelper {

    private static final ActivityHelper INSTANCE = new ActivityHelper();

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    public void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) activity.finish();
    }
}
