package filestore;

import java.util.concurrent.Callable;

/**
 * A value computed on first read and kept; a failed computation is tried again on the next read.
 */
public final class LazyValue<T> {
    private final Callable<T> mLoader;
    private volatile T mValue;

    public LazyValue(Callable<T> loader) {
        mLoader = loader;
    }

    public T get() {
        T value = mValue;
        if (value == null) {
            synchronized (this) {
                value = mValue;
                if (value == null) {
                    try {
                        value = mLoader.call();
                    } catch (Exception e) {
                        value = null;
                    }
                    mValue = value;
                }
            }
        }
        return value;
    }
}
