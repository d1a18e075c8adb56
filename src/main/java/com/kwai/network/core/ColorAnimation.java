/*
 * Gives the colour of an animated property partway through a keyframe; the base class finds the
 * keyframe and its eased progress, and getValue turns them into one ARGB int.
 */
package com.kwai.network.core;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Colour animation that blends two ARGB keyframe values in gamma space, unless a value callback
 * supplies the colour.
 */
public class ColorAnimation extends BaseKeyframeAnimation<Integer, Integer> {

    public ColorAnimation(List<? extends Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        // Both ends are unboxed next, so a keyframe missing either would fail there; this names
        // the cause instead.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int startColor = keyframe.startValue;
        int endColor = keyframe.endValue;
        if (valueCallback != null) {
            // The callback gets both frames, both colours, the eased and linear progress and the
            // overall progress; a null from it falls through to the blend.
            Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
                    startColor, endColor, keyframeProgress, getLinearCurrentKeyframeProgress(), progress);
            if (value != null) {
                return value;
            }
        }
        // Progress is clamped to 0..1 first, since an overshooting interpolator can give, say,
        // 1.2, which would ask for a colour past the end one.
        return GammaEvaluator.evaluate(Math.max(0f, Math.min(1f, keyframeProgress)), startColor, endColor);
    }
}
