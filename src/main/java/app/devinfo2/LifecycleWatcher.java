package app.devinfo2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.devinfo.TokenManager;

/**
 * Watches the app's screens for the device token code: when a screen comes to the front while a
 * token request is still owed, it asks again. kind tells who registered it (1 the token fetch,
 * 2 the started command).
 */
public class LifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final int kind;

    public LifecycleWatcher(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (TokenManager.pendingRetry) {
            TokenManager.getInstance(this.application).ensureToken(2);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
}
