/*
 * A 1x1 transparent view used to estimate when an Activity's first frame is shown. Each time it is
 * drawn, it asks Choreographer for the next frame callback and notifies the listener there,
 * reporting after the draw instead of during it. A Kotlin lambda can be installed as the listener
 * through an adapter class.
 */
package com.kwai.performance.fluency.startup.monitor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Description: Used for estimating the time of arrival of the first frame of an Activity.
 * 用于估算 Activity 的第一帧到来时间
 */
public final class FirstFrameView extends View {

    public FirstFrameView(@NonNull Context context) {
        this(context, null);
    }

    public FirstFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirstFrameView(@NonNull Context context,
                          @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps the view to a single transparent pixel so that adding it to a layout still makes
        // it draw without showing anything.
        setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        setBackgroundColor(Color.TRANSPARENT);
    }

    public OnFirstFrameListener firstFrameListener;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A callback is posted on every onDraw, so the listener fires once per draw, not only for
        // the first one.
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long frameTimeNanos) {
                // The field is read into a local, so a listener that is cleared or replaced after
                // the null check is not used.
                OnFirstFrameListener listener = firstFrameListener;
                if (listener != null) {
                    listener.onFirstFrame(FirstFrameView.this);
                }
            }
        });
    }

    /**
     * Replaces any previously set listener with a wrapper around the lambda.
     */
    public final void setOnFirstFrameListener(Function1<? super View, Unit> block) {
        FirstFrameBlockListener listener = new FirstFrameBlockListener(block);
        firstFrameListener = listener;
    }

    public interface OnFirstFrameListener {

        /**
         * Callback for first frame, this is invoked on UI thread.
         *
         * @param view FirstFrameView
         */
        void onFirstFrame(@NonNull View view);
    }

}
