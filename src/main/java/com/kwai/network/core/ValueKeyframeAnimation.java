package com.kwai.network.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animatable value described by its keyframes; createAnimation builds a fresh running animation
 * over them.
 */
public abstract class ValueKeyframeAnimation<V, O> {
    public final List<Keyframe<V>> keyframes;

    public ValueKeyframeAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation2<V, O> createAnimation();
}
