package lifecycle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the app's own activities that report themselves (created and not yet destroyed), oldest
 * first, and the base context the last of them was attached to.
 */
public class CustomAppActivitiesHelper {
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();
    private Context mBaseContext;

    public synchronized void onAttachBaseContext(Context newBase) {
        mBaseContext = newBase;
    }

    public synchronized void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        mActivities.add(new WeakReference<>(activity));
    }

    /**
     * Drops the activity and any entry whose activity was already collected.
     */
    public synchronized void onActivityDestroy(Activity activity) {
        Iterator<WeakReference<Activity>> it = mActivities.iterator();
        while (it.hasNext()) {
            Activity each = it.next().get();
            if (each == null || each == activity) {
                it.remove();
            }
        }
    }
}
