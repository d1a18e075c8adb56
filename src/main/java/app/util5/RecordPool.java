/*
 * Makes SimplePool usable across threads by running acquire and release while holding one lock
 * object, so each check and array update happens as one step.
 */
package app.util5;

/**
 * Simple thread-safe pool implementation
 */
public class RecordPool<T> extends SimplePool<T> {
    public final Object lock = new Object();

    public RecordPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public boolean release(T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }
}
