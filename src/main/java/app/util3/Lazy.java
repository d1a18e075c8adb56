/*
 * Computes a value from a wrapped Provider on the first get() and returns that cached value
 * afterwards, using double-checked locking on the volatile value field.
 */
package app.util3;

import app.provider.Provider;

public class Lazy<T> implements Provider<T> {

    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    // value实际为T或者UNINITIALIZED
    public volatile Object value = UNINITIALIZED;

    public Lazy(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings({"unchecked", "JavadocReference"})
    public T get() {
        Object v1 = value;
        // 比较value是否初始化，value实值为UNINITIALIZED则初始化
        if (v1 == UNINITIALIZED) {
            // 表明另一个线程可能会调用get()来获得该值
            synchronized (this) {
                v1 = value;
                // If provider.get() throws, value stays UNINITIALIZED and provider is kept, so a
                // later call retries; a null result is cached like any other.
                if (v1 == UNINITIALIZED) {
                    v1 = provider.get();
                    value = v1;
                    // 重置，方便垃圾回收
                    provider = null;
                }
            }
        }
        return (T) v1;
    }
}
