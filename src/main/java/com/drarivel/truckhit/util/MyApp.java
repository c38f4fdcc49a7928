/*
 * Holds one process-wide set of the activities that were added, in the order they were added. exit
 * finishes each of them in that order and then empties the set.
 */
package com.drarivel.truckhit.util;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 保存打开过的activity，退出时全部关闭
 */
public class MyApp {

    private static MyApp instance;

    /**
     * Because this is a set, an activity added twice is finished only once.
     */
    private Set<Activity> activities = new LinkedHashSet<Activity>();

    public static synchronized MyApp getInstance() {
        if (instance == null) {
            instance = new MyApp();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 关闭所有activity
     */
    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
