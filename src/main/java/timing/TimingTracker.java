package timing;

/**
 * Whether the start-up time interval has been logged yet, and the start-up state it was taken in.
 */
public final class TimingTracker {
    public static volatile boolean reported;

    private TimingTracker() {
    }

    /** The start-up state: 0 while starting, set by who moves it on. */
    public static final class Holder {
        public static volatile int state;

        private Holder() {
        }
    }
}
