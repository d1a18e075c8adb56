/*
 * Keyframe animation for PointF values. A value callback may supply the point; otherwise x and y
 * are interpolated separately between the keyframe's start and end points with
 * ExecutorFactory.lerp and the fraction f.
 */
package com.kwai.network.core;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PointKeyframeAnimation2 extends BaseKeyframeAnimation {
    public PointKeyframeAnimation2(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyframe, float f) {
        PointF pointValue;
        Object obj = keyframe.startValue;
        // Both ends must be present. A keyframe lacking either one throws instead of producing a
        // point.
        if (obj == null || (pointValue = (PointF) keyframe.endValue) == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF pointValue2 = (PointF) obj;
        ValueCallback2<PointF> callback = this.valueCallback;
        if (callback != null) {
            PointF pointValue3 = callback.getValueInternal(keyframe.startFrame, keyframe.endFrame.floatValue(), pointValue2, pointValue, f, getInterpolatedProgress(), progress);
            // A null result from the callback falls back to interpolation, so the callback can
            // override only some frames.
            if (pointValue3 != null) {
                return pointValue3;
            }
        }

        return new PointF(ExecutorFactory.lerp(pointValue2.x, pointValue.x, f), ExecutorFactory.lerp(pointValue2.y, pointValue.y, f));
    }
}
