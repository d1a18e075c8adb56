package com.kwai.network.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframe animation whose subclasses blend between keyframes and also see the eased progress of
 * the current keyframe.
 */
public abstract class BaseKeyframeAnimation<K, A> extends BaseKeyframeAnimation2<K, A> {

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        super(keyframes);
    }

    /**
     * The linear progress into the current keyframe passed through its interpolator; 0 for a static
     * keyframe.
     */
    public float getInterpolatedProgress() {
        Keyframe<K> keyframe = findKeyframe();
        if (keyframe.isStatic() || keyframe.interpolator == null) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }
}
