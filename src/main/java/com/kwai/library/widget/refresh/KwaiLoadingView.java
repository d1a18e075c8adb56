/*
 * Draws a row of three white dots and, while loading, gives one of them full opacity in turn from
 * left to right. startLoading builds a repeating linear animator whose value feeds mPhase and
 * redraws the view, and onDraw reads mPhase to choose the bright dot. stopLoading, also run on
 * detach, cancels the animator and puts mPhase back to 0.
 */
package com.kwai.library.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading dots: three dots whose highlight runs from left to right while loading.
 */
public class KwaiLoadingView extends View {

    private static final int DOT_COUNT = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mPhase;

    public KwaiLoadingView(Context context) {
        this(context, null);
    }

    public KwaiLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public boolean isLoading() {
        return mAnimator != null && mAnimator.isRunning();
    }

    public void startLoading() {
        if (isLoading()) {
            return;
        }
        // The value runs from 0 to 3, so (int) mPhase is 0, 1 or 2 and each dot stays bright for
        // about a third of the 900 ms cycle.
        mAnimator = ValueAnimator.ofFloat(0F, DOT_COUNT);
        mAnimator.setDuration(900L);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPhase = (Float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopLoading() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mPhase = 0F;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoading();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: at 300 by 60 px the step is 100 and the radius is min(100, 60) / 4 = 15, so the
        // dot centres sit at x = 50, 150 and 250.
        float step = getWidth() / (float) DOT_COUNT;
        float radius = Math.min(step, getHeight()) / 4F;
        for (int i = 0; i < DOT_COUNT; i++) {
            // At phase 1.4 dot 1 gets alpha 255 and the others 96.
            mPaint.setAlpha(i == (int) mPhase ? 255 : 96);
            canvas.drawCircle(step * i + step / 2F, getHeight() / 2F, radius, mPaint);
        }
    }
}
