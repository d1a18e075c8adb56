/*
 * Keeps the open web container activities in one shared list, reached through Holder.INSTANCE,
 * with every method locking on the registry.
 */
package d50;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The web container activities that are open, oldest first.
 */
public final class WebActivityRegistry {
    public static final class Holder {
        public static final WebActivityRegistry INSTANCE = new WebActivityRegistry();

        private Holder() {
        }
    }

    private final List<Activity> mActivities = new ArrayList<>();

    public synchronized void add(Activity activity) {
        // Adding an activity that is already listed keeps it in its first place.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public synchronized void remove(Activity activity) {
        mActivities.remove(activity);
    }

    public synchronized List<Activity> getActivities() {
        // Returns a copy, so callers can iterate while others add or remove.
        return new ArrayList<>(mActivities);
    }
}
