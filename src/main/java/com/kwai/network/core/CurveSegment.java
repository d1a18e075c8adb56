package com.kwai.network.core;

import android.graphics.PointF;

/**
 * One cubic bezier segment of a shape: two control points and the vertex it ends at.
 */
public class CurveSegment {
    public final PointF mControlPoint1;
    public final PointF mControlPoint2;
    public final PointF mVertex;

    public CurveSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        mControlPoint1 = controlPoint1;
        mControlPoint2 = controlPoint2;
        mVertex = vertex;
    }
}
