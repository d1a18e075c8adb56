package app.compat;

import android.app.Activity;

import java.lang.reflect.Method;

/**
 * Switches an activity's window between translucent and opaque through hidden {@link Activity} methods.
 * Failures are ignored.
 */
public class TranslucentActivityHelper {

    public TranslucentActivityHelper() {
    }

    /**
     * Uses a hidden Activity method by reflection; if it is absent on this platform version the
     * call silently does nothing.
     */
    public static void makeOpaque(Activity activity) {
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Reads the activity's options first so they can be passed back into the conversion call; any
     * reflective failure leaves the window unchanged.
     */
    public static void makeTranslucent(Activity activity) {
        try {
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object activityOptions = getActivityOptions.invoke(activity);

            // The listener type is hidden, so it is looked up among Activity's nested classes by name.
            Class clasz = null;
            Class[] classes = Activity.class.getDeclaredClasses();
            int length = classes.length;
            for (int i = 0; i < length; i++) {
                Class cls = classes[i];
                // If several nested classes match, the last one in declaration order wins; if none
                // match, clasz stays null and the method lookup below throws.
                if (cls.getSimpleName().contains("TranslucentConversionListener")) {
                    clasz = cls;
                }
            }

            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", clasz, android.app.ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            // A null listener is passed, so no callback reports when the conversion finishes.
            convertToTranslucent.invoke(activity, null, activityOptions);
        } catch (Throwable ignored) {
        }
    }
}
