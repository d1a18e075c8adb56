/*
 * Supplies app state to the security library's tracking callback: start time, launch source, log
 * session id, and foreground and cold-start flags. Its reports are forwarded as custom log events.
 */
package channel;

import com.kuaishou.android.security.KSecurity;
import com.kuaishou.android.security.base.util.KSecurityTrack;
import com.velbeno.gifshow.core.KwaiActivityContext;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.StringChecks;

import app.launch.LaunchReporter;

public final class KSecurityTrackAdapter implements KSecurityTrack.IKSecurityTrackCallback {
    @Override
    public long getAppStartTime() {
        return KSecurity.getAppStartTime();
    }

    @Override
    public long getHomeStartTime() {
        // Returns the same app start time as getAppStartTime, so no separate home start time is
        // read.
        return KSecurity.getAppStartTime();
    }

    @Override
    public int getLaunchSource() {
        LaunchReporter reporter = LaunchReporter.instance;
        // The launch source reported is the static LaunchReporter.launchCount.
        return LaunchReporter.launchCount;
    }

    @Override
    public String getSessionId() {
        return LogManagerHolder.logManager.getSessionId();
    }

    @Override
    public boolean isAppOnForeground() {
        return !KwaiActivityContext.InstanceHolder.INSTANCE.inBackground;
    }

    @Override
    public boolean isColdStart() {
        return KwaiActivityContext.InstanceHolder.INSTANCE.isNewLaunch;
    }

    @Override
    public void logsdkReport(String key, String value) {
        // A report whose key or value fails StringChecks.isValid is dropped instead of logged.
        if (StringChecks.isValid(key) && StringChecks.isValid(value)) {
            LogManagerHolder.logManager.logCustomEvent(key, value);
        }
    }

    @Override
    public void log(KSecurityTrack.LEVEL level, String tag, String message, Throwable th) {
        level.ordinal();
    }
}
