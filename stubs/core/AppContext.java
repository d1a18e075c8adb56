// Stand-in for the maker's APM library's shared context (com.kwai.performance.monitor.base, not served here): the library's key-value store and leak reporter (which logs), ready once the application runs.
package core;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The APM library's context: its store keeps values (the last memory watermark ...) across
 * launches in the application's preferences.
 */
public final class AppContext {
    public static final Holder holder = new Holder();

    public final Store store;

    public final LeakReporter leakReporter = new LeakReporter();

    private AppContext(Application application) {
        store = new Store(application.getSharedPreferences("apm_store", Context.MODE_PRIVATE));
    }

    public static boolean isReady() {
        return ActivityThread.currentApplication() != null;
    }

    /** Makes the context on first use, once the application is there. */
    public static final class Holder {
        private volatile AppContext mContext;

        public AppContext get() {
            if (mContext == null) {
                synchronized (this) {
                    if (mContext == null) {
                        mContext = new AppContext(ActivityThread.currentApplication());
                    }
                }
            }
            return mContext;
        }
    }

    /** Told of each leak a fixer mended: the class that held the activity, the activity, whether it stays leaked. */
    public static final class LeakReporter {
        public void report(String holderClass, String activityName, boolean leaked) {
            android.util.Log.i("LeakReporter", holderClass + " held " + activityName + (leaked ? ", still leaked" : ", fixed"));
        }
    }

    public static final class Store {
        private final SharedPreferences mPrefs;

        Store(SharedPreferences prefs) {
            mPrefs = prefs;
        }

        /** Writes at once when commitNow, else in the background. */
        public void putString(String key, String value, boolean commitNow) {
            SharedPreferences.Editor editor = mPrefs.edit().putString(key, value);
            if (commitNow) {
                editor.commit();
            } else {
                editor.apply();
            }
        }
    }
}
