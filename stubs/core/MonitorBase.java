// Stand-in for the maker's APM library's monitor base (com.kwai.performance.monitor.base.Monitor), which no registry serves.
package core;

import android.app.ActivityThread;
import android.content.Context;

/**
 * A monitor with its config and the application's start-up hooks, which the host calls in order.
 */
public abstract class MonitorBase<C> {
    private C mMonitorConfig;

    public void init(C monitorConfig) {
        mMonitorConfig = monitorConfig;
    }

    public C getMonitorConfig() {
        return mMonitorConfig;
    }

    /** The settings all monitors share: the application they run in. */
    public CommonConfig getCommonConfig() {
        return new CommonConfig(ActivityThread.currentApplication());
    }

    public void onApplicationPreAttachContext() {
    }

    public void onApplicationPostAttachContext() {
    }

    public void onApplicationPreCreate() {
    }

    public void onApplicationPostCreate() {
    }

    /** The settings all monitors share. */
    public static final class CommonConfig {
        public final Context context;

        CommonConfig(Context context) {
            this.context = context;
        }
    }
}
