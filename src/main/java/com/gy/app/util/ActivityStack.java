package com.gy.app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy; the finish methods only call finish(), the removal follows in onDestroy.
 */
public class ActivityStack {
    /**
     * Static and holding strong references, so an activity stays listed until remove is called.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open instance of the given class.
     */
    public static void finishActivity(Class<?> cls) {
        // The loop runs over a copy so that add or remove during it cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // An exact class match, so subclasses are not finished. Instances already finishing
            // are skipped.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity except the instances of the given class.
     */
    public static void finishAllExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
