/*
 * Builds one Android Path from canvas-style drawing calls, keeping it as the single shared state
 * behind getPath. Straight segments and curves extend the current contour directly. Arcs,
 * ellipses, rectangles and rounded rectangles are added through Path.addArc, addRect, addRoundRect
 * or addPath, so each becomes its own contour rather than joining the previous point. Another
 * instance's path can be appended under an affine matrix.
 */
package com.ralnetra.engine.graphics;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public class CanvasPath2DImpl {
    private final Path path = new Path();

    public void initialize() {

    }

    public void addPath(CanvasPath2DImpl path2D, float m11, float m12, float m13, float m21, float m22, float m23) {
        if (path2D == null)
            return;
        Matrix matrix = new Matrix();
        // The nine values fill Android's row-major 3x3 matrix as scaleX, skewX, transX, skewY,
        // scaleY, transY, with a fixed 0,0,1 last row so the transform stays affine; m11 lands in
        // scaleX, m13 in skewX and m22 in transX.
        matrix.setValues(new float[]{m11, m13, m22, m12, m21, m23, 0, 0, 1});
        path.addPath(path2D.getPath(), matrix);
    }

    public void arcTo(float x1, float y1, float x2, float y2, float r) {

    }

    public void arc(float x, float y, float radius, float startAngle,
                    float endAngle, boolean anticlockwise) {
        float radiusX = radius;
        float radiusY = radius;

        RectF rectF = new RectF(x - radiusX, y - radiusY,
                x + radiusX, y + radiusY);

        float startDegrees = (float) Math.toDegrees(startAngle);
        float endDegrees = (float) Math.toDegrees(endAngle);
        // Android sweeps clockwise for a positive sweep, so an anticlockwise arc is redrawn as the
        // clockwise arc over the same points; start 0°, end 90° gives sweep -90, so the arc starts
        // at 90° and sweeps 270° round to 360°.
        if (anticlockwise) {
            float sweepAngle = startDegrees - endDegrees;
            if (sweepAngle < 0 && sweepAngle > -360)
                path.addArc(rectF, endDegrees, 360 + startDegrees - endDegrees);
            else
                path.addArc(rectF, endDegrees, sweepAngle);
        } else {
            // A clockwise arc with end before start wraps forward: start 270°, end 90° gives -180,
            // then 180. A sweep of exactly 0 or -360 or less passes through unchanged.
            float sweepAngle = endDegrees - startDegrees;
            if (sweepAngle < 0 && sweepAngle > -360)
                sweepAngle += 360;
            path.addArc(rectF, startDegrees, sweepAngle);
        }
    }

    public void bezierCurveTo(float cp1x, float cp1y, float cp2x,
                              float cp2y, float x, float y) {
        path.cubicTo(cp1x, cp1y, cp2x, cp2y, x, y);
    }

    public void close() {
        path.close();
    }

    public void ellipse(float x, float y, float radiusX, float radiusY, float rotation, float startAngle, float endAngle, boolean anticlockwise) {
        // The arc is built unrotated in a temporary path so start and end angles are measured on
        // the axis-aligned ellipse, then rotated about its centre before being appended.
        Path tempPath = new Path();
        RectF rectF = new RectF(x - radiusX, y - radiusY,
                x + radiusX, y + radiusY);

        float startDegrees = (float) Math.toDegrees(startAngle);
        float endDegrees = (float) Math.toDegrees(endAngle);
        if (anticlockwise) {
            float sweepAngle = startDegrees - endDegrees;
            if (sweepAngle < 0 && sweepAngle > -360)
                tempPath.addArc(rectF, endDegrees, 360 + startDegrees - endDegrees);
            else
                tempPath.addArc(rectF, endDegrees, sweepAngle);
        } else {
            float sweepAngle = endDegrees - startDegrees;
            if (sweepAngle < 0 && sweepAngle > -360)
                sweepAngle += 360;
            tempPath.addArc(rectF, startDegrees, sweepAngle);
        }

        Matrix matrix = new Matrix();
        matrix.setRotate((float) Math.toDegrees(rotation), x, y);
        tempPath.transform(matrix);
        path.addPath(tempPath);
    }

    public void lineTo(float left, float top) {
        path.lineTo(left, top);
    }

    public void moveTo(float left, float top) {
        path.moveTo(left, top);
    }

    public void quadraticCurveTo(float cpx, float cpy, float x, float y) {
        path.quadTo(cpx, cpy, x, y);
    }

    public void rect(float x, float y, float width, float height) {
        path.addRect(x, y, x + width, y + height, Path.Direction.CW);
    }

    public void roundRect(float x, float y, float w, float h, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Android takes eight radii as x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left.
        float[] radius = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};

        // With a negative width the point passed as the left edge is really the right one, so left
        // and right corners swap; w = -10, topLeft 4, topRight 0 yields {0,0,4,4,…}.
        if (w < 0) {
            float temp = radius[0];
            radius[0] = radius[1] = radius[2];
            radius[2] = radius[3] = temp;

            temp = radius[4];
            radius[4] = radius[5] = radius[6];
            radius[6] = radius[7] = temp;
        }

        // A negative height swaps top and bottom corners in the same way; with both negative, both
        // swaps apply and each corner moves to its diagonal opposite.
        if (h < 0) {
            float temp = radius[0];
            radius[0] = radius[1] = radius[6];
            radius[6] = radius[7] = temp;

            temp = radius[2];
            radius[2] = radius[3] = radius[4];
            radius[4] = radius[5] = temp;
        }
        path.addRoundRect(x, y, x + w, y + h, radius, Path.Direction.CW);
    }

    public Path getPath() {
        return path;
    }
}
