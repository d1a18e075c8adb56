package densityadapter;

import android.app.Activity;

/**
 * Puts the adapted density on each activity's resources as it is created.
 */
public final class DensityActivityTracker {

    public static final class Holder {
        public static final DensityActivityTracker INSTANCE = new DensityActivityTracker();
    }

    private DensityActivityTracker() {
    }

    public void onActivityCreated(Activity activity) {
        DensityAdapter.apply(activity.getResources());
    }
}
