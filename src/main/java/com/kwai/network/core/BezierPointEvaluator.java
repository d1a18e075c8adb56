/*
 * Computes points on a quadratic Bezier curve for an animator, blending the start and end values
 * with the fixed control point given at construction.
 */
package com.kwai.network.core;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierPointEvaluator implements TypeEvaluator {
    /**
     * Reused across calls: evaluate returns this same instance each time, so a caller that keeps a
     * point must copy it before the next frame.
     */
    public final PointF result = new PointF();
    public final PointF controlPoint;

    public BezierPointEvaluator(PointF controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        PointF start = (PointF) startValue;
        PointF end = (PointF) endValue;
        // At fraction 0.5 the weights are 0.25 for start, 0.5 for control and 0.25 for end; at 0
        // and 1 the result is exactly start or end.
        float temp = 1 - fraction;
        // Bezier 公式
        result.x = temp * temp * start.x + 2 * fraction * temp * controlPoint.x + fraction * fraction * end.x;
        result.y = temp * temp * start.y + 2 * fraction * temp * controlPoint.y + fraction * fraction * end.y;
        return result;
    }
}
