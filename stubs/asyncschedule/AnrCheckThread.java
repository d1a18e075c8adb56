// Stand-in for the maker's async scheduler (asyncschedule, not served here): the thread that runs its check loop.
package asyncschedule;

/**
 * Runs the scheduler's check on its own thread (double-queue mode).
 */
public final class AnrCheckThread extends Thread {
    public final AsyncScheduleManager manager;

    public AnrCheckThread(AsyncScheduleManager manager, String name, Runnable check) {
        super(check, name);
        this.manager = manager;
        setDaemon(true);
    }
}
