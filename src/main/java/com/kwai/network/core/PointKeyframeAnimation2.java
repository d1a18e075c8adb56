/*
 * Produces the point for a Lottie keyframe at fraction f. A non-null answer from the value
 * callback takes precedence; otherwise each axis is combined separately from the start and end
 * points with ExecutorFactory.lerp.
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
        PointF endPoint;
        Object obj = keyframe.startValue;
        // Both start and end points are required; if either is missing, an exception is thrown.
        if (obj == null || (endPoint = (PointF) keyframe.endValue) == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF startPoint = (PointF) obj;
        ValueCallback2<PointF> callback = this.valueCallback;
        if (callback != null) {
            // The callback receives the frames, both points, the linear fraction, and the
            // interpolated and overall progress; returning null falls back to interpolation.
            PointF callbackValue = callback.getValueInternal(keyframe.startFrame, keyframe.endFrame.floatValue(), startPoint, endPoint, f, getInterpolatedProgress(), progress);
            if (callbackValue != null) {
                return callbackValue;
            }
        }

        return new PointF(ExecutorFactory.lerp(startPoint.x, endPoint.x, f), ExecutorFactory.lerp(startPoint.y, endPoint.y, f));
    }
}
