package com.kwai.network.core;

import android.graphics.PointF;

import java.util.List;

/**
 * A parsed shape path: its start point, whether it closes, and its curve segments in order.
 */
public class ShapeData {
    public final PointF mInitialPoint;
    public final boolean mClosed;
    public final List<CurveSegment> mCurves;

    public ShapeData(PointF initialPoint, boolean closed, List<CurveSegment> curves) {
        mInitialPoint = initialPoint;
        mClosed = closed;
        mCurves = curves;
    }
}
