/*
 * Runs doRun and catches every Throwable it throws, so run itself never throws.
 */
package app.util.concurrent;

public abstract class SafeRunnable implements Runnable {
    public abstract void doRun();

    @Override
    public final void run() {
        try {
            doRun();
        } catch (Throwable ignored) {
        }
    }
}
