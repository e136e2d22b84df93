/*
 * Process-wide registry of live BaseActivity instances: each adds itself in onCreate and removes
 * itself in onDestroy. findActivity returns the first registered instance of a given class, or
 * null.
 */
package com.zensatec.mytuber;

import com.soltara.core.bmedia.SyncList;

import java.util.List;

public class ActivityController {
    public static final List<BaseActivity> activities = new SyncList<>();

    public static void register(BaseActivity activity) {
        activities.add(activity);
    }

    public static void unregister(BaseActivity activity) {
        activities.remove(activity);
    }

    public static List<BaseActivity> getActivities() {
        return activities;
    }

    public static BaseActivity findActivity(Class<?> actClass) {
        for (BaseActivity activity : activities) {
            if (actClass.isInstance(activity))
                return activity;
        }
        return null;
    }
}
