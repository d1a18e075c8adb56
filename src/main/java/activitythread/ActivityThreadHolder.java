/*
 * Resolves android.app.ActivityThread and its current instance by reflection once, during class
 * initialization, and publishes both in static fields; a failed class lookup makes the method
 * lookup throw as well, and every failure is swallowed, leaving the fields null.
 */
package activitythread;

import java.lang.reflect.Method;

public final class ActivityThreadHolder {
    public static Object activityThread;
    public static Class<?> activityThreadClass;
    public static volatile boolean initialized;

    static {
        Object thread = null;
        Class<?> threadClass = null;
        try {
            threadClass = Class.forName("android.app.ActivityThread");
        } catch (Exception e) {
        }
        activityThreadClass = threadClass;
        try {
            Method method = threadClass.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            thread = method.invoke(null);
        } catch (Throwable e) {
        }
        activityThread = thread;
    }
}
