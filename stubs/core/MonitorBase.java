// Stand-in for the maker's APM library's monitor base (com.kwai.performance.monitor.base.Monitor), which no registry serves.
package core;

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

    public void onApplicationPreAttachContext() {
    }

    public void onApplicationPostAttachContext() {
    }

    public void onApplicationPreCreate() {
    }

    public void onApplicationPostCreate() {
    }
}
