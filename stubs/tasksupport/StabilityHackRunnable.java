// Stand-in for the release build's native stability hacks (the maker's hack library, loaded with System.loadLibrary).
package tasksupport;

/**
 * Applies the stability hacks once, off the main thread. No native hack library is in this build,
 * so a run only records that the hacks were asked for.
 */
public final class StabilityHackRunnable implements Runnable {
    public static final StabilityHackRunnable INSTANCE = new StabilityHackRunnable();

    public static volatile boolean applied;

    private StabilityHackRunnable() {
    }

    @Override
    public void run() {
        applied = true;
    }
}
