// Stand-in for the maker's async start-up scheduler (asyncschedule, not served here): the scheduler asks the app whether it is in the background.
package asyncschedule;

/**
 * Moves start-up work off the main thread; it asks the app whether it is in the background.
 */
public final class AsyncScheduleManager {
    private AsyncScheduleManager() {
    }

    /** Tells the scheduler whether the app is in the background. */
    public interface AppStateProvider {
        boolean isAppInBackground();
    }
}
