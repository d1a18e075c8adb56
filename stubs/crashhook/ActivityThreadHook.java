// Stand-in for the maker's crash hook library (crashhook, not served here): watches the activities the main thread starts.
package crashhook;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Finds the process's ActivityThread when made; once installed and attached, tells its listener of
 * each activity class that is created.
 */
public final class ActivityThreadHook {
    /** The process's ActivityThread, or null where it can't be reached. */
    public Object activityThread;
    private yh.ActivityHookListener mListener;
    private boolean mInstalled;

    public ActivityThreadHook() {
        try {
            activityThread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
        } catch (Throwable e) {
            activityThread = null;
        }
    }

    public void setListener(yh.ActivityHookListener listener) {
        mListener = listener;
    }

    public void install() {
        mInstalled = true;
    }

    public void attach(Application application) {
        if (!mInstalled || application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                yh.ActivityHookListener listener = mListener;
                if (listener != null) {
                    listener.f(activity.getClass());
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
