/*
 * Computes the float value of a keyframe animation at a given progress within one keyframe,
 * letting a value callback override the result before falling back to interpolation.
 */
package com.kwai.network.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class FloatKeyframeEvaluator extends BaseKeyframeAnimation {
    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        // Both end values are required even when a callback would supply the result, because the
        // check comes first.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback2 valueCallback = this.valueCallback;
        Float value = null;
        if (valueCallback != null) {
            // A callback that returns null is treated like no callback, so the value falls back to
            // ExecutorFactory.lerp between the start and end values at keyframeProgress.
            value = (Float) valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame.floatValue(), keyframe.startValue, keyframe.endValue, keyframeProgress, getInterpolatedProgress(), progress);
        }
        return value != null ? value : Float.valueOf(ExecutorFactory.lerp(((Float) keyframe.startValue).floatValue(), ((Float) keyframe.endValue).floatValue(), keyframeProgress));
    }

    public FloatKeyframeEvaluator(List keyframes) {
        super(keyframes);
    }
}
