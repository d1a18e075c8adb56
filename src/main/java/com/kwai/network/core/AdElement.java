package com.kwai.network.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animatable float of a render element (a corner radius, a time remap, a point's offset); its
 * animation blends the keyframes linearly.
 */
public class AdElement extends ValueKeyframeAnimation<Float, Float> {

    public AdElement(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<Float, Float> createAnimation() {
        return new FloatKeyframeEvaluator(keyframes);
    }
}
