/*
 * Reports app launches when an activity resumes, using static state on LaunchReporter, and ignores
 * resumes of the router activity. While the enabled flag is set, a resume reports a launch and
 * clears the flag. Later resumes with a recorded background time post a launch event, and report a
 * return only when the app was away for at least backgroundRetainTimeThreshold.
 */
package app.router;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import com.dalrario.oversea.platform.router.ui.UriRouterActivity;
import com.velbeno.gifshow.init.event.BroadcastLaunchHappenedEvent;

import app.hardware.AppContextHolder;

import app.launch.LaunchReporter;

import lifecycle.ActivityCallbacks;

import org.greenrobot.eventbus.EventBus;

public class ForegroundMonitor extends ActivityCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // 无需处理
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LaunchReporter reporter = LaunchReporter.instance;
        if (!(activity instanceof UriRouterActivity)) {
            // launchCount is overwritten with the parsed source on every non-router resume, so
            // each posted event carries the current source.
            LaunchReporter.launchCount = AppContextHolder.parseLaunchInfo(activity).source;
            if (LaunchReporter.enabled) {
                LaunchReporter.reportLaunchEvent(activity, true);
                LaunchReporter.enabled = false;
                // The background time is cleared only outside a cold start, so during a cold start
                // a recorded time is kept for the next resume.
                if (LaunchReporter.lastBackgroundTime != 0L && !LaunchReporter.isColdStart) {
                    LaunchReporter.lastBackgroundTime = 0L;
                }
                LaunchReporter.sanitizeIntent(activity);
                EventBus.getDefault().post(new BroadcastLaunchHappenedEvent(LaunchReporter.launchCount, true));
            } else {
                if (LaunchReporter.lastBackgroundTime != 0L) {
                    // For example, leaving at 10000 ms and resuming at 25000 ms with a 10000 ms
                    // threshold gives 15000, so the return is reported. The event below is posted
                    // either way.
                    if (SystemClock.elapsedRealtime() - LaunchReporter.lastBackgroundTime >= LaunchReporter.backgroundRetainTimeThreshold) {
                        LaunchReporter.reportLaunchEvent(activity, false);
                    }
                    EventBus.getDefault().post(new BroadcastLaunchHappenedEvent(LaunchReporter.launchCount, false));
                }
                if (LaunchReporter.lastBackgroundTime != 0L && !LaunchReporter.isColdStart) {
                    LaunchReporter.lastBackgroundTime = 0L;
                }
                LaunchReporter.sanitizeIntent(activity);
            }
        }
    }
}
