package app.perf.block;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the middleware modules run their calls on: io for the call, main for the answer.
 */
public final class AzerothSchedulers {
    public static final Companion Companion = new Companion();

    /** The schedulers, as the modules ask for them. */
    public static final class Companion {
        public Scheduler ioThread() {
            return Schedulers.io();
        }

        public Scheduler mainThread() {
            return AndroidSchedulers.mainThread();
        }
    }
}
