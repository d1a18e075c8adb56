/*
 * Value callback whose getValueInternal ignores its frame arguments and passes one per-instance
 * LottieFrameInfo to the overridable getValue.
 */
package com.kwai.network.core;

import com.airbnb.lottie.value.LottieFrameInfo;

public class ValueCallback2<T> {
    public final LottieFrameInfo<T> cache = new LottieFrameInfo<>();

    public final T getValueInternal(float f, float f2, T t, T t2, float f3, float f4, float f5) {
        return getValue(cache);
    }
    public T getValue(LottieFrameInfo<T> valueCache) {
        throw null;
    }
}
