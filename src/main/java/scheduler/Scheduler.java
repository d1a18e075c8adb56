package scheduler;

import io.reactivex.schedulers.Schedulers;

/**
 * The web container's schedulers.
 */
public final class Scheduler {

    public static final Companion Companion = new Companion();

    private Scheduler() {
    }

    /** Hands out the shared schedulers. */
    public static final class Companion {
        public io.reactivex.Scheduler io() {
            return Schedulers.io();
        }
    }
}
