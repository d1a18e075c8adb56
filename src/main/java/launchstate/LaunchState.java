package launchstate;

/**
 * The launch waiting to run once the game runtime is ready; a new launch drops it.
 */
public final class LaunchState {
    private static final LaunchState INSTANCE = new LaunchState();

    public volatile Object pendingLaunch;

    public static LaunchState getInstance() {
        return INSTANCE;
    }

    public void setPendingLaunch(Object launch) {
        pendingLaunch = launch;
    }
}
