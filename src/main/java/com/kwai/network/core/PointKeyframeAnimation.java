/*
 * Keyframe animation over PointF values whose createAnimation builds a PointKeyframeAnimation2
 * from this instance's keyframes list.
 */
package com.kwai.network.core;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PointKeyframeAnimation extends ValueKeyframeAnimation<PointF, PointF> {
    public PointKeyframeAnimation(List<Keyframe<PointF>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation2(this.keyframes);
    }
}
