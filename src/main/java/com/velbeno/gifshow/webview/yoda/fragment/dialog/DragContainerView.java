package com.velbeno.gifshow.webview.yoda.fragment.dialog;

import app.draggable.PageHost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The draggable web page's container: its first child (the page) is dragged up and down and settles
 * in one of three states, 0 at the opening offset, 1 closed below the bottom and 2 expanded to the
 * top. A tap above the page is a tap on the empty space.
 */
public class DragContainerView extends FrameLayout {
    public static final int STATE_HALF = 0;
    public static final int STATE_CLOSED = 1;
    public static final int STATE_EXPANDED = 2;

    /** The state the page is in, or settling into. */
    public final StateValue currentState = new StateValue();
    /** Each new state, as it is set. */
    public final PublishSubject<Integer> stateListener = PublishSubject.create();
    /** Where a released page goes back to the opening offset rather than expanding. */
    public int releaseThreshold;
    public int initTopOffsetPx;
    public boolean canDrag = true;
    public ClickSpaceListener clickSpaceListener;
    public WebViewDraggedListener webViewDraggedListener;
    /** The page's holder, handed over each time the page starts. */
    public PageHost<?> draggableWeb;

    private final DragHelper mDragHelper;
    private final GestureDetector mGestureDetector;

    public DragContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = new DragHelper(context, this, new DragContainerCallback(this));
        mGestureDetector = new GestureDetector(context, new GestureListener(this));
    }

    /** Told of a tap above the page. */
    public interface ClickSpaceListener {
        void onClickSpace();
    }

    /** Told each move of the page: the view, its left and top, and how far it moved. */
    public interface WebViewDraggedListener {
        void onWebViewDragged(View view, int left, int top, int dx, int dy);
    }

    /** The current state's value. */
    public static final class StateValue {
        public Integer value = STATE_HALF;
    }

    /** Keeps the dragged page between the top and the bottom of the container. */
    public static class DragContainerCallback extends DragHelper.Callback2 {
        public final DragContainerView container;

        public DragContainerCallback(DragContainerView container) {
            this.container = container;
        }

        @Override
        public int clampViewPosition(View child, int top, int dy) {
            return Math.max(0, Math.min(top, container.getHeight()));
        }
    }

    /** The page, the first child; none while the container is empty. */
    public View getChildView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public Observable<Integer> getStateObservable() {
        return stateListener;
    }

    public void setIDraggableWeb(PageHost<?> draggableWeb) {
        this.draggableWeb = draggableWeb;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setClickSpaceListener(ClickSpaceListener listener) {
        this.clickSpaceListener = listener;
    }

    public void setWebViewDraggedListener(WebViewDraggedListener listener) {
        this.webViewDraggedListener = listener;
    }

    /** The opening offset; a page released above half of it expands. */
    public void setInitTopOffsetPx(int offsetPx) {
        initTopOffsetPx = offsetPx;
        releaseThreshold = offsetPx;
        setState(STATE_HALF);
    }

    /** Puts the page in the state at once. */
    public void setState(int state) {
        changeState(state);
        View child = getChildView();
        if (child != null) {
            updateOffset(child, topFor(state) - child.getTop());
        }
    }

    /** Slides the page into the state. */
    public void animateToState(int state) {
        moveToState(state);
    }

    public void moveToState(int state) {
        changeState(state);
        View child = getChildView();
        if (child != null && mDragHelper.smoothSlideViewTo(child, child.getLeft(), topFor(state))) {
            postInvalidateOnAnimation();
        }
    }

    /** Moves the view down by offset (up when negative) and tells the drag listener. */
    public void updateOffset(View view, int offset) {
        if (offset == 0) {
            return;
        }
        view.offsetTopAndBottom(offset);
        if (webViewDraggedListener != null) {
            webViewDraggedListener.onWebViewDragged(view, view.getLeft(), view.getTop(), 0, offset);
        }
    }

    private void changeState(int state) {
        if (currentState.value != state) {
            currentState.value = state;
            stateListener.onNext(state);
        }
    }

    private int topFor(int state) {
        if (state == STATE_EXPANDED) {
            return 0;
        }
        return state == STATE_CLOSED ? getHeight() : initTopOffsetPx;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mDragHelper.shouldInterceptTouchEvent(event);
    }

    /** Moves the captured page with the pointer and settles it when the pointer lets go. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View child = mDragHelper.capturedView;
        if (child == null) {
            // Not dragging yet: the gesture is watched until it passes the slop on the page.
            mDragHelper.shouldInterceptTouchEvent(event);
            return true;
        }
        int pointerId = mDragHelper.activePointerId;
        if (mDragHelper.velocityTracker != null) {
            mDragHelper.velocityTracker.addMovement(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(pointerId);
                if (index >= 0 && mDragHelper.isPointerDown(pointerId)) {
                    int dy = (int) (event.getY(index) - mDragHelper.lastY[pointerId]);
                    int top = mDragHelper.callback.clampViewPosition(child, child.getTop() + dy, dy);
                    updateOffset(child, top - child.getTop());
                    mDragHelper.saveLastPositions(event);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (mDragHelper.velocityTracker != null) {
                    mDragHelper.releaseViewForPointerUp();
                }
                mDragHelper.cancel();
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragHelper.onViewReleased(0.0f, 0.0f);
                mDragHelper.cancel();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        View child = mDragHelper.capturedView;
        if (child != null && mDragHelper.mDragState == 2) {
            if (mDragHelper.scroller.computeScrollOffset()) {
                updateOffset(child, mDragHelper.scroller.getCurrY() - child.getTop());
                postInvalidateOnAnimation();
            } else {
                mDragHelper.setDragState(0);
            }
        }
    }
}
