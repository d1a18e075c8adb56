package densityadapter;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The app's density adaptation: the system's density and font scale as they were, the target
 * density, and apply, which puts the target density on the app's (or an activity's) resources.
 */
public final class DensityAdapter {
    public static Application application;
    public static float density;
    public static float scaledDensity;
    public static boolean enabled;
    public static boolean sameAsSystem;
    public static float targetDensity;

    private DensityAdapter() {
    }

    /** Puts the target density on the application's resources. */
    public static void apply() {
        apply(application.getResources());
    }

    /** Puts the target density on the given resources, keeping the user's font scale. */
    public static void apply(Resources resources) {
        if (!enabled || sameAsSystem) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = targetDensity;
        metrics.scaledDensity = targetDensity * (scaledDensity / density);
        metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
    }
}
