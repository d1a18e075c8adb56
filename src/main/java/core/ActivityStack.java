package core;

import android.app.Activity;
import android.util.SparseArray;

import com.velbeno.gifshow.app.ActivityCache;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's live activities as the activity context tracks them in ActivityCache: finishAll
 * closes every one of them and then runs the caller's follow-up. record keeps the names of the
 * components that started, in order.
 */
public final class ActivityStack {
    public static final List<String> records = new CopyOnWriteArrayList<>();

    private ActivityStack() {
    }

    public static void record(String name) {
        records.add(name);
    }

    /** Finishes every tracked activity that is still alive, then runs after (if any). */
    public static void finishAll(Runnable after) {
        SparseArray<WeakReference<Activity>> refs = ActivityCache.InstanceHolder.INSTANCE.activityRefs;
        for (int i = refs.size() - 1; i >= 0; i--) {
            Activity activity = refs.valueAt(i).get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        if (after != null) {
            after.run();
        }
    }
}
