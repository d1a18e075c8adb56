/*
 * Keeps one shared sparse map from int keys to weak references of activities, reached through the
 * holder's static INSTANCE, so cached activities can still be garbage collected.
 */
package com.velbeno.gifshow.app;

import android.app.Activity;
import android.util.SparseArray;

import java.lang.ref.WeakReference;

public class ActivityCache {
    public final SparseArray<WeakReference<Activity>> activityRefs;
    
    public ActivityCache() {
        super();
        activityRefs = new SparseArray();
    }
    
    // Holds the lazily created shared instance.
    public static class InstanceHolder {
        public static final ActivityCache INSTANCE;
        static {
            INSTANCE = new ActivityCache();
        }
    }
}
