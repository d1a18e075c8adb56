/*
 * Per-thread value whose initial value in every thread is a boxed Long zero.
 */
package app.dynamite.loader;

public final class LongThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return 0L;
    }
}
