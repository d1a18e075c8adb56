package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * The outer layout of a bottom sheet: a downward drag that passes the touch slop, started anywhere
 * in it, tells the drag listener once per gesture (the sheets dismiss themselves then). Unless
 * horizontal drags are disabled, a sideways drag past the slop counts as well.
 */
public class NestedParentRelativeLayout extends RelativeLayout {

    /** Hears a drag that went past the touch slop. */
    public interface OnDragEventListener {
        void onDragOutDragSlop();
    }

    private final int mTouchSlop;
    private OnDragEventListener mDragListener;
    private boolean mDisableDirectionHorizontal;
    private float mDownX;
    private float mDownY;
    private boolean mDragReported;

    public NestedParentRelativeLayout(Context context) {
        this(context, null);
    }

    public NestedParentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragListener(OnDragEventListener listener) {
        mDragListener = listener;
    }

    public void setDisableDirectionHorizonal(boolean disable) {
        mDisableDirectionHorizontal = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return checkDrag(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return checkDrag(event) || super.onTouchEvent(event);
    }

    /** True once this gesture was reported as a drag, so the layout keeps the rest of it. */
    private boolean checkDrag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDragReported = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mDragReported && mDragListener != null) {
                    float dx = Math.abs(event.getX() - mDownX);
                    float dy = event.getY() - mDownY;
                    if (dy > mTouchSlop || (!mDisableDirectionHorizontal && dx > mTouchSlop)) {
                        mDragReported = true;
                        mDragListener.onDragOutDragSlop();
                    }
                }
                return mDragReported;
            default:
                return mDragReported;
        }
    }
}
