package callback;

import android.app.Activity;
import android.os.Bundle;

/**
 * Lifecycle events of one KwaiActivity, for listeners it has registered.
 */
public interface ActivityLifecycleCallback {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityFinish(Activity activity);

    void onActivityDestroyed(Activity activity);
}
