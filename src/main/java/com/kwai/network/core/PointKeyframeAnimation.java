package com.kwai.network.core;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends ValueKeyframeAnimation<PointF, PointF> {
    public PointKeyframeAnimation(List<Keyframe<PointF>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimatableValue() {
        return new PointValueAnimation(this.keyframes);
    }
}
