/*
 * Lazily creates one shared list of live activities, which BaseActivity adds to in onCreate and
 * removes from in onDestroy. Nothing is synchronized, so all calls must come from one thread.
 */
package com.obrimex.kuaishou.myproject.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的Activity
 */
public class LynActivityManager {
    private static LynActivityManager instance;
    private List<Activity> activities = new ArrayList<>();

    public static LynActivityManager getScreenManager() {
        if (instance == null) instance = new LynActivityManager();
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有Activity
     */
    public void removeAllActivity() {
        // Iterating over a copy keeps removeActivity calls during the loop from breaking it; clear
        // then empties the list either way.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
