/*
 * Keeps a process-wide registry of activities by string key, reached through the lazily created
 * instance from getInstance, so one screen can later finish another by key.
 */
package com.teldeto.enterprisep.newitem.tools;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ActivityUtils {
    private static ActivityUtils activityUtils;
    private Map<String, Activity> activityMap = new HashMap<>();

    public static ActivityUtils getInstance() {
        if (activityUtils == null) {
            activityUtils = new ActivityUtils();
        }
        return activityUtils;
    }

    /**
     * @param key      当前Activity的key值
     * @param activity 当前Activity
     */
    public void addActivity(String key, Activity activity) {
        // Keeps the first activity added under a key; later adds with that key are ignored until
        // delActivity removes it.
        if (activityMap.get(key) == null) {
            activityMap.put(key, activity);
        }
    }

    /**
     * @param key 通过key值删除指定activity
     */
    public void delActivity(String key) {
        Activity activity = activityMap.get(key);
        if (activity != null) {
            // Finishes the activity only if it is still alive, but removes the entry either way;
            // an unknown key does nothing.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                activity.finish();
                activityMap.remove(key);
            }else {
                activityMap.remove(key);
            }
        }
    }
}
