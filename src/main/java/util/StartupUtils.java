package util;

import android.app.Activity;

import app.startup5.StartupInfo;

import kotlin.jvm.functions.Function1;

/**
 * Start-up helpers of the trackers: where a launch came from.
 */
public final class StartupUtils {

    private StartupUtils() {
    }

    /**
     * The push launch of the activity: its push details and push id as the providers read them
     * from the activity's intent; null when the providers know no push (the other sources are told
     * apart by app.util4's resolveLaunchSource).
     */
    public static StartupInfo getStartupInfo(Activity activity, Function1<Activity, String> pushDetailProvider,
            Function1<Activity, String> pushIdProvider) {
        if (activity.getIntent() == null) {
            return null;
        }
        String details = pushDetailProvider.invoke(activity);
        return details == null ? null : new StartupInfo("PUSH", details, pushIdProvider.invoke(activity));
    }
}
