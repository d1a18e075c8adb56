/*
 * Draws the refresh header as a circle outline whose arc grows with the pull and which turns while
 * the refresh runs. RefreshLayout calls it through RefreshHandler: setOffset gives the pull
 * progress, pullToRefresh and releaseToRefresh change only status, onRefreshStart starts a
 * repeating rotation, refreshComplete shrinks the arc to zero, and reset clears everything. Before
 * starting one animator, it always stops the other.
 */
package com.kwai.library.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import refresh.widget.ProgressUpdateListener;
import refresh.widget.RefreshHandler;
import refresh.widget.RotationUpdateListener;

/**
 * Refresh header: an arc that grows with the pull and turns while the refresh runs.
 */
public class ShootRefreshView extends View implements RefreshHandler {

    public static final int STATUS_RESET = 0;
    public static final int STATUS_PULL_TO_REFRESH = 1;
    public static final int STATUS_RELEASE_TO_REFRESH = 2;
    public static final int STATUS_REFRESHING = 3;
    public static final int STATUS_COMPLETE = 4;

    public float progress;
    /**
     * Only reset writes these two fields here; onDraw turns the canvas by rotateDegrees.
     */
    public float rotateRadians;
    public float rotateDegrees;
    public int status = STATUS_RESET;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();
    public ValueAnimator rotateAnimator;
    public ValueAnimator progressAnimator;
    public final int size;

    public ShootRefreshView(Context context) {
        super(context);
        // The view is always 32 dp square; at density 3 that is 96 px, with a stroke of 9.6 px.
        size = (int) (32F * context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 10F);
        paint.setColor(Color.DKGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, so the header keeps the same size whatever its
        // layout params ask for.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the whole stroke width keeps the stroke inside the view's bounds on every
        // side.
        float inset = paint.getStrokeWidth();
        arcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.save();
        canvas.rotate(rotateDegrees, getWidth() / 2F, getHeight() / 2F);
        // The arc starts at 12 o'clock and sweeps clockwise; a progress of 0.25 draws a 90 degree
        // quarter.
        canvas.drawArc(arcRect, -90F, 360F * progress, false, paint);
        canvas.restore();
    }

    @Override
    public void setOffset(float distance, float progress) {
        // The distance is not used: only the capped ratio drives the arc.
        this.progress = progress;
        invalidate();
    }

    @Override
    public void onRefreshStart() {
        status = STATUS_REFRESHING;
        // The arc is drawn full while it spins, whatever the pull reached.
        progress = 1F;
        stopAnimators();
        // Two turns (4π) every 1000 ms, repeating until it is stopped.
        rotateAnimator = ValueAnimator.ofFloat(0F, (float) (4 * Math.PI));
        rotateAnimator.setDuration(1000L);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addUpdateListener(new RotationUpdateListener(this));
        rotateAnimator.start();
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void pullToRefresh() {
        status = STATUS_PULL_TO_REFRESH;
    }

    @Override
    public void releaseToRefresh() {
        status = STATUS_RELEASE_TO_REFRESH;
    }

    /**
     * The arc shrinks back to nothing.
     */
    @Override
    public void refreshComplete() {
        status = STATUS_COMPLETE;
        stopAnimators();
        // Shrinks from whatever the arc shows now, usually 1 after a refresh, to 0 in 200 ms.
        progressAnimator = ValueAnimator.ofFloat(progress, 0F);
        progressAnimator.setDuration(200L);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
        progressAnimator.start();
    }

    @Override
    public void reset() {
        status = STATUS_RESET;
        stopAnimators();
        progress = 0F;
        rotateRadians = 0F;
        rotateDegrees = 0F;
        invalidate();
    }

    public void stopAnimators() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }
}
