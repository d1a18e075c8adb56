package com.kwai.network.core;

public class ValueCallback2<T> {
    public final ValueCache<T> cache = new ValueCache<>();

    public final T getValueInternal(float f, float f2, T t, T t2, float f3, float f4, float f5) {
        return getValue(cache);
    }
    /**
     * Subclasses supply the value; the interpolation arguments above are ignored.
     */
    public T getValue(ValueCache<T> valueCache) {
        throw null;
    }
}
