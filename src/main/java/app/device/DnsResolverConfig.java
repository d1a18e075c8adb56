package app.device;

/**
 * State of the app's DNS resolver as the init task and the lifecycle module drive it: started once,
 * then told when the app goes to the background (cached answers are no longer refreshed) and back
 * to the foreground (refreshing resumes).
 */
public final class DnsResolverConfig {
    private volatile boolean mInitialized;
    private volatile boolean mInBackground;

    public void init() {
        mInitialized = true;
    }

    public void onBackground() {
        mInBackground = true;
    }

    public void onForeground() {
        mInBackground = false;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    /** Whether cached answers are refreshed now: only after init and while in the foreground. */
    public boolean isRefreshing() {
        return mInitialized && !mInBackground;
    }
}
