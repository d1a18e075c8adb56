/*
 * Value hook for keyframe animations: getValueInternal passes one reused LottieFrameInfo cache to
 * getValue and returns whatever getValue gives back.
 */
package com.kwai.network.core;

import com.airbnb.lottie.value.LottieFrameInfo;

public class ValueCallback2<T> {
    public final LottieFrameInfo<T> cache = new LottieFrameInfo<>();

    public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(cache);
    }
    public T getValue(LottieFrameInfo<T> valueCache) {
        throw null;
    }
}
