/*
 * Lifecycle hooks for push handling: pause and create are logged to BaseStatReporter. Each created
 * activity's intent is passed to PushLaunchHandler.handleIntent, so a launch from a push click is
 * detected and reported.
 */
package app.push;

import android.app.Activity;
import android.os.Bundle;

import lifecycle.ActivityCallbacks;

import app.storage3.BaseStatReporter;

public final class PushLifecycleCallbacks extends ActivityCallbacks {
    @Override
    public void onActivityPaused(Activity activity) {
        BaseStatReporter.logSimpleEvent("PushContext", "onActivityPaused");
        StringBuilder builder = new StringBuilder().append("activity=");
        builder.append(activity != null ? activity.getClass().getSimpleName() : null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        BaseStatReporter.logSimpleEvent("PushContext", "onActivityCreated");
        StringBuilder builder = new StringBuilder().append("activity=");
        builder.append(activity != null ? activity.getClass().getSimpleName() : null);
        String description = builder.toString();
        if (description != null) {
            description.length();
        }
        // A null activity is still logged, but nothing is forwarded to handleIntent.
        if (!(activity == null)) {
            PushLaunchHandler.handleIntent(activity.getIntent());
        }
    }
}
