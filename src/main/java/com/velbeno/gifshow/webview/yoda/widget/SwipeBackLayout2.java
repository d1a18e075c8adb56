/*
 * Moves a window's content into this frame and lets a ViewDragHelper drag it sideways from the
 * left edge. attach must run first, because the drag callback only captures mContentView and
 * closing the screen needs mActivity. Touches go to the helper only while mEnable is set. On
 * release the callback settles the content either fully off to the right or back to 0, and
 * computeScroll advances that settle each frame. Once the content reaches the right edge, the
 * activity finishes.
 */
package com.velbeno.gifshow.webview.yoda.widget;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * Wraps the content of a window; dragging it from the left edge past a third of its width
 * closes the activity, a shorter drag lets it slide back.
 */
public class SwipeBackLayout2 extends FrameLayout {
    public final ViewDragHelper mDragHelper;
    public Activity mActivity;
    public View mContentView;
    public boolean mEnable = true;

    public SwipeBackLayout2(Context context) {
        super(context);
        // The callback is an inner class, so it reads this layout's width and its mContentView and
        // mActivity.
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        // Only drags that start on the left edge can capture the content.
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /** Moves the window's content into this layout; a second call on the same window does nothing. */
    public void attach(Activity activity, Window window) {
        mActivity = activity;
        // The decor's first child is taken as the window's content.
        ViewGroup decor = (ViewGroup) window.getDecorView();
        View content = decor.getChildAt(0);
        if (content == null || content instanceof SwipeBackLayout2) {
            return;
        }
        decor.removeView(content);
        addView(content);
        mContentView = content;
        // The content now sits inside this layout, which takes its old place in the decor.
        decor.addView(this);
    }

    public void setSwipeBackEnable(boolean enable) {
        mEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mEnable && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees the move
        // and up events.
        return true;
    }

    @Override
    public void computeScroll() {
        // This runs each frame while a settle started in onViewReleased is still moving the
        // content.
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper take horizontal drags that start over clickable
            // children.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Velocity is not used, only position. With a width of 1080 the limit is 360: released
            // at 400, the content settles to 1080; released at 300, it slides back to 0.
            boolean close = releasedChild.getLeft() > getWidth() / 3;
            mDragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Settling can report the right edge on more than one frame, and the isFinishing check
            // keeps finish from running again.
            if (left >= getWidth() && mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
                // A zero transition means the activity vanishes where the drag left it, with no
                // extra exit animation.
                mActivity.overridePendingTransition(0, 0);
            }
        }
    }
}
