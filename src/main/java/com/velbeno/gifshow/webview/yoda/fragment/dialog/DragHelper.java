/*
 * Tracks touch pointers over a parent ViewGroup to decide when a vertical drag should capture one
 * of its children, and decides where a released child should settle. shouldInterceptTouchEvent
 * feeds each event into a VelocityTracker and into per-pointer arrays indexed by pointer id. It
 * captures the topmost child under a pointer once that pointer's vertical travel passes the touch
 * slop and the callback lets the child move, and it returns true while the state is dragging. On
 * release, releaseViewForPointerUp turns tracker velocities into a fling and onViewReleased picks
 * a target state for the DragContainerView, while smoothSlideViewTo starts an OverScroller
 * animation and enters the settling state. The callback must be a
 * DragContainerView.DragContainerCallback, since capture and release cast it to reach the
 * container.
 */
package com.velbeno.gifshow.webview.yoda.fragment.dialog;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import java.util.Arrays;

public class DragHelper {

    /**
     * Given a proposed top for a dragged child and the drag delta, returns the top the child may
     * actually take; returning the current top blocks the drag in shouldInterceptTouchEvent.
     */
    public static abstract class Callback2 {
        public abstract int clampViewPosition(View child, int top, int dy);
    }

    /**
     * Ease-out curve (t-1)^5+1: it maps 0 to 0 and 1 to 1, and at 0.5 it already gives 1-0.03125 =
     * 0.96875, so settling motion is fast at first and slow at the end.
     */
    public static final Interpolator sInterpolator = new Interpolator() {
        public float getInterpolation(float input) {
            float input2 = input - 1.0f;
            return (input2 * input2 * input2 * input2 * input2) + 1.0f;
        }
    };

    /**
     * One of STATE_IDLE (0), STATE_DRAGGING (1) or STATE_SETTLING (2), changed only through
     * setDragState.
     */
    public int mDragState;
    /**
     * Width in pixels of the band along each side of the parent in which a touch-down is flagged
     * as an edge touch; set in the constructor from 20dp.
     */
    public int mEdgeSize;

    /**
     * Per-pointer history indexed by pointer id, not by event index; these seven arrays are grown
     * together by ensureMotionHistorySizeForId and are null until the first touch-down.
     */
    public float[] initialX;
    public float[] initialY;
    public float[] lastX;
    public float[] lastY;
    public int[] edgesTouched;
    public int[] edgesLocked;
    public int[] edgesReported;
    public VelocityTracker velocityTracker;
    /**
     * Pointer that owns the current capture, or INVALID_POINTER after cancel or when a slide is
     * started programmatically.
     */
    public int activePointerId = INVALID_POINTER;    public float mMaxVelocity;
    public float mMinVelocity;
    public View capturedView;
    public final Callback2 callback;
    public final ViewGroup parentView;
    public OverScroller scroller = null;
    public int touchSlop;
    public DragListener dragListener;

    /**
     * When run, it returns the helper to idle; every setDragState call removes any pending post of
     * it from the parent first.
     */
    public final Runnable idleRunnable = new Runnable() {
        public void run() {
            DragHelper.this.setDragState(STATE_IDLE);
        }
    };
    /**
     * Bit n is set while pointer id n is down; recordTouchDown sets it, and clearPointer or cancel
     * clear it.
     */
    public int pointersDown;

    public interface DragListener {
    }

    /**
     * Only a real state change takes effect, and entering idle drops the captured view so a later
     * gesture must capture again.
     */
    public void setDragState(int state) {
        this.parentView.removeCallbacks(this.idleRunnable);
        if (mDragState != state) {
            mDragState = state;
            this.callback.getClass();
            if (mDragState == STATE_IDLE)
                capturedView = null;
        }
    }

    /**
     * Tests the pointer's bit in the pointersDown mask, so ids never recorded by recordTouchDown
     * read as not down.
     */
    public final boolean isPointerDown(int pointerId) {
        return (this.pointersDown & 1 << pointerId) != 0;
    }

    /**
     * Does nothing for a pointer that is not marked down, so a stray pointer-up cannot touch
     * arrays that were never sized for it.
     */
    public final void clearPointer(int pointerId) {
        if (this.initialX != null && isPointerDown(pointerId)) {
            this.initialX[pointerId] = 0.0f;
            this.initialY[pointerId] = 0.0f;
            this.lastX[pointerId] = 0.0f;
            this.lastY[pointerId] = 0.0f;
            this.edgesTouched[pointerId] = 0;
            this.edgesLocked[pointerId] = 0;
            this.edgesReported[pointerId] = 0;
            // XOR with -1 inverts the mask, so for id 2 this ANDs with ...11111011 and clears only
            // bit 2.
            this.pointersDown &= (1 << pointerId) ^ -1;
        }
    }

    /**
     * Horizontal edges are tested with delta as the main axis and vertical edges with the
     * arguments swapped; each edge that passes is ORed into this pointer's locked edges.
     */
    public final void checkNewEdgeDrag(float delta, float odelta, int pointerId) {
        int edges = 0;
        if (shouldTrackEdgeDrag(delta, odelta, pointerId, EDGE_LEFT))
            edges = 0 | EDGE_LEFT;
        if (shouldTrackEdgeDrag(odelta, delta, pointerId, EDGE_TOP))
            edges |= EDGE_TOP;
        if (shouldTrackEdgeDrag(delta, odelta, pointerId, EDGE_RIGHT))
            edges |= EDGE_RIGHT;
        if (shouldTrackEdgeDrag(odelta, delta, pointerId, EDGE_BOTTOM))
            edges |= EDGE_BOTTOM;
        if (edges != 0) {
            int[] iArr = this.edgesLocked;
            iArr[pointerId] = iArr[pointerId] | edges;
            this.callback.getClass();
        }
    }

    /**
     * Starts a pointer's history: initial and last positions both take the down point, the edge
     * flags are rebuilt from scratch and the pointer is marked down.
     */
    public final void recordTouchDown(float x, float y, int pointerId) {
        ensureMotionHistorySizeForId(pointerId);
        float[] fArr = this.lastX;
        this.initialX[pointerId] = x;
        fArr[pointerId] = x;
        fArr = this.lastY;
        this.initialY[pointerId] = y;
        fArr[pointerId] = y;
        int[] iArr = this.edgesTouched;
        int edgeFlags = 0;
        // Edge tests compare the truncated coordinate with the parent's bounds; with density 2 the
        // band is (int)(40.5) = 40 px, so a touch at x = 10 on a parent whose left is 0 gets
        // EDGE_LEFT.
        if (((int) x) < this.parentView.getLeft() + this.mEdgeSize)
            edgeFlags = 0 | EDGE_LEFT;
        if (((int) y) < this.parentView.getTop() + this.mEdgeSize)
            edgeFlags |= EDGE_TOP;
        if (((int) x) > this.parentView.getRight() - this.mEdgeSize)
            edgeFlags |= EDGE_RIGHT;
        if (((int) y) > this.parentView.getBottom() - this.mEdgeSize)
            edgeFlags |= EDGE_BOTTOM;
        iArr[pointerId] = edgeFlags;
        pointersDown |= 1 << pointerId;
    }

    /**
     * Grows all seven arrays to pointerId + 1 entries and copies the old values across, so data
     * for pointers already down survives when a higher id arrives.
     */
    private void ensureMotionHistorySizeForId(int pointerId) {
        if (this.initialX == null || this.initialX.length <= pointerId) {
            float[] imx = new float[(pointerId + 1)];
            float[] imy = new float[(pointerId + 1)];
            float[] lmx = new float[(pointerId + 1)];
            float[] lmy = new float[(pointerId + 1)];
            int[] edgeTouched = new int[(pointerId + 1)];
            int[] edgeLocked = new int[(pointerId + 1)];
            int[] edgeReported = new int[(pointerId + 1)];
            if (this.initialX != null) {
                System.arraycopy(this.initialX, 0, imx, 0, this.initialX.length);
                System.arraycopy(this.initialY, 0, imy, 0, this.initialY.length);
                System.arraycopy(this.lastX, 0, lmx, 0, this.lastX.length);
                System.arraycopy(this.lastY, 0, lmy, 0, this.lastY.length);
                System.arraycopy(this.edgesTouched, 0, edgeTouched, 0, this.edgesTouched.length);
                System.arraycopy(this.edgesLocked, 0, edgeLocked, 0, this.edgesLocked.length);
                System.arraycopy(this.edgesReported, 0, edgeReported, 0, this.edgesReported.length);
            }
            this.initialX = imx;
            this.initialY = imy;
            this.lastX = lmx;
            this.lastY = lmy;
            this.edgesTouched = edgeTouched;
            this.edgesLocked = edgeLocked;
            this.edgesReported = edgeReported;
        }
    }

    /**
     * Copies current coordinates only for pointers marked down, since the arrays may be too short
     * for ids that were never recorded.
     */
    public final void saveLastPositions(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            int pointerId = event.getPointerId(i);
            if (isPointerDown(pointerId)) {
                float x = event.getX(i);
                float y = event.getY(i);
                this.lastX[pointerId] = x;
                this.lastY[pointerId] = y;
            }
        }
    }

    /**
     * Ignores delta: the child counts as draggable only if it has a positive height and the
     * vertical distance odelta exceeds the touch slop, e.g. with a slop of 16, odelta 20 gives
     * true and 12 gives false.
     */
    public final boolean canScrollChild(View child, float delta, float odelta) {
        if (child == null)
            return false;
        this.callback.getClass();
        boolean canScrollVertically = child.getHeight() > 0;
        if (!canScrollVertically || Math.abs(odelta) <= touchSlop) {
            return false;
        }
        return true;
    }

    /**
     * Expected to be called for every event of a gesture in order, because the pointer history and
     * the velocity tracker are built up from these events.
     */
    public boolean shouldInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int actionIndex = event.getActionIndex();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture discards all pointer history and the old velocity tracker before
            // anything is recorded, so no stale pointer state leaks into it.
            cancel();
        }
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float y = event.getY();
                int pointerId = event.getPointerId(0);
                recordTouchDown(x, y, pointerId);
                View touchView = findTopChildUnder((int) x, (int) y);
                // A touch on the child that is still settling catches it again at once, switching
                // back to dragging.
                if (touchView == this.capturedView && this.mDragState == STATE_SETTLING) {
                    tryCaptureView(touchView, pointerId);
                }
                if ((this.edgesTouched[pointerId] & 0) != 0) {
                    this.callback.getClass();
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                int pointerId = event.getPointerId(actionIndex);
                float x = event.getX(actionIndex);
                float y = event.getY(actionIndex);
                recordTouchDown(x, y, pointerId);
                // A second finger can take over a settling child, but it does nothing while a drag
                // is already under way.
                if (this.mDragState == STATE_IDLE) {
                    if ((this.edgesTouched[pointerId] & 0) != 0) {
                        this.callback.getClass();
                    }
                } else if (this.mDragState == STATE_SETTLING) {
                    View topChildUnder = findTopChildUnder((int) x, (int) y);
                    if (topChildUnder == this.capturedView) {
                        tryCaptureView(topChildUnder, pointerId);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                cancel();
                break;
            }
            // Only the lifted pointer is forgotten; the other pointers keep their history and any
            // capture stays.
            case MotionEvent.ACTION_POINTER_UP: {
                clearPointer(event.getPointerId(actionIndex));
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (this.initialX != null && this.initialY != null) {
                    int pointerCount = event.getPointerCount();
                    for (int i = 0; i < pointerCount; i++) {
                        int pointerId = event.getPointerId(i);
                        if (isPointerDown(pointerId)) {
                            float x = event.getX(i);
                            float y = event.getY(i);
                            // Distances are measured from where the pointer went down, not from
                            // the previous move, so slow movement adds up until it passes the
                            // slop.
                            float dx = x - this.initialX[pointerId];
                            float dy = y - this.initialY[pointerId];
                            View topChildUnder = findTopChildUnder((int) x, (int) y);
                            boolean pastSlop = topChildUnder != null && canScrollChild(topChildUnder, dx, dy);
                            if (pastSlop) {
                                topChildUnder.getLeft();
                                this.callback.getClass();
                                int oldTop = topChildUnder.getTop();
                                int targetDy = (int) dy;
                                // The callback is asked where the child would go if moved by the
                                // whole vertical distance so far; this break leaves the pointer
                                // loop, not the switch, so last positions are still saved.
                                int newTop = this.callback.clampViewPosition(topChildUnder, oldTop + targetDy, targetDy);
                                this.callback.getClass();
                                int verticalDragRange = topChildUnder.getHeight();
                                // Nothing to drag, or the callback keeps the child where it is
                                if (verticalDragRange == 0 || verticalDragRange > 0 && newTop == oldTop) {
                                    break;
                                }
                            }
                            checkNewEdgeDrag(dx, dy, pointerId);
                            // Once dragging, or once this pointer captures the child, the
                            // remaining pointers are not examined for this event.
                            boolean wantCapture = this.mDragState == STATE_DRAGGING || (pastSlop && tryCaptureView(topChildUnder, pointerId));
                            if (wantCapture) {
                                break;
                            }
                        }
                    }
                    // Last positions are saved after the capture checks, so this event's
                    // coordinates are recorded whether or not a capture happened.
                    saveLastPositions(event);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                cancel();
                break;
            }
        }
        // The parent intercepts the event stream only while a child is being dragged.
        if (this.mDragState == STATE_DRAGGING) {
            return true;
        }
        return false;
    }

    /**
     * Re-capturing with the same view and pointer returns true without changing anything;
     * otherwise capture also needs a non-null view and the container's canDrag flag.
     */
    public boolean tryCaptureView(View toCapture, int pointerId) {
        if (toCapture == this.capturedView && this.activePointerId == pointerId) {
            return true;
        }
        if (toCapture != null && ((DragContainerView.DragContainerCallback) this.callback).container.canDrag) {
            this.activePointerId = pointerId;
            // Only a direct child of the tracked parent may be captured; a deeper descendant also
            // throws here.
            if (toCapture.getParent() != this.parentView) {
                throw new IllegalArgumentException(new StringBuilder("captureChildView: parameter must be a descendant of the ViewDragHelper's tracked parent view (")
                        .append(this.parentView).append(")").toString());
            }
            this.capturedView = toCapture;
            this.activePointerId = pointerId;
            this.callback.getClass();
            setDragState(STATE_DRAGGING);
            return true;
        }
        return false;
    }

    /**
     * Scans children from the last index down, so the child drawn on top wins where children
     * overlap; right and bottom edges are exclusive and null means no child is under the point.
     */
    public View findTopChildUnder(int x, int y) {
        for (int i = this.parentView.getChildCount() - 1; i >= 0; i--) {
            ViewGroup viewGroup = this.parentView;
            this.callback.getClass();
            View child = viewGroup.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /**
     * Speeds below the minimum become 0, speeds up to the maximum pass through, and larger ones
     * keep their sign at the maximum; with min 50 and max 8000, 30 gives 0 and -9000 gives -8000.
     */
    public final float clampVelocity(float velocity, float minVelocity, float maxVelocity) {
        float absVel = Math.abs(velocity);
        if (absVel < minVelocity) {
            return 0.0f;
        }
        if (absVel <= maxVelocity) {
            return velocity;
        }
        return velocity > 0.0f ? maxVelocity : -maxVelocity;
    }

    /**
     * Integer form of clampVelocity: a value of 0 or a zero-length distance comes out as 0
     * whenever the minimum is positive, and an oversized one keeps its sign at maxVelocity.
     */
    public final int clampDistance(int distance, int minVelocity, int maxVelocity) {
        int absDistance = Math.abs(distance);
        if (absDistance < minVelocity) {
            return 0;
        }
        if (absDistance <= maxVelocity) {
            return distance;
        }
        return (distance <= 0 ? -1 : 1) * maxVelocity;
    }

    /**
     * Returns 0 for no movement; otherwise the duration comes from the velocity when there is one
     * and from the share of motionRange covered when there is not, and is capped at 600.
     */
    public final int computeAxisDuration(int delta, int velocity, int motionRange) {
        if (delta == 0) {
            return 0;
        }
        int width = this.parentView.getWidth();
        int width2 = width / 2;
        // The fraction |delta| / width is capped at 1 before it is shifted and scaled inside the
        // sine, so the distance term stays near half the parent width.
        float distance = ((float) width2) + (((float) width2) * ((float) Math.sin((double) ((Math.min(1.0f, (((float) Math.abs(delta)) * (float)1 ) / ((float) width)) - 0.5f) * 0.47123894f))));
        int absVelocity = Math.abs(velocity);
        int duration;
        if (absVelocity > 0) {
            duration = 4 * Math.round(1000.0f * Math.abs(distance / ((float) absVelocity)));
        } else {
            // Without a velocity the duration depends on how much of the range is covered
            duration = (int) ((((float) Math.abs(delta)) / motionRange + 1.0f) * 256.0f);
        }
        // With no velocity, delta 300 over a range of 1200 gives (0.25 + 1) * 256 = 320; a
        // motionRange of 0 makes the float division infinite, which casts to Integer.MAX_VALUE, so
        // the cap returns 600.
        return Math.min(duration, 600);
    }

    /**
     * Returns false unless the pointer touched down on all of the given edges, none of them was
     * already reported or locked and the pointer moved past the touch slop on at least one axis.
     */
    public final boolean shouldTrackEdgeDrag(float delta, float odelta, int pointerId, int edges) {
        float absDelta = Math.abs(delta);
        float absODelta = Math.abs(odelta);
        if ((this.edgesTouched[pointerId] & edges) != edges || (0 & edges) == 0 || (this.edgesReported[pointerId] & edges) == edges || (this.edgesLocked[pointerId] & edges) == edges || (absDelta <= touchSlop && absODelta <= touchSlop)) {
            return false;
        }
        if (absDelta < 0.5f * absODelta) {
            this.callback.getClass();
        }
        // Only movement along the main axis past the slop, on an edge not already locked, can
        // report a new edge drag.
        return ((this.edgesLocked[pointerId] & edges) == 0 && absDelta > touchSlop);
    }

    private static final int INVALID_POINTER = -1;

    /**
     * Resets pointer tracking and frees the velocity tracker but leaves mDragState and
     * capturedView unchanged.
     */
    public void cancel() {
        activePointerId = INVALID_POINTER;
        if (initialX != null) {
            Arrays.fill(initialX, 0);
            Arrays.fill(initialY, 0);
            Arrays.fill(lastX, 0);
            Arrays.fill(lastY, 0);
            Arrays.fill(edgesTouched, 0);
            Arrays.fill(edgesLocked, 0);
            Arrays.fill(edgesReported, 0);
            pointersDown = 0;
        }
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Needs the velocity tracker from the current gesture, which cancel sets to null; velocities
     * are in pixels per second, capped at the maximum fling speed and then clamped per axis.
     */
    public final void releaseViewForPointerUp() {
        velocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
        onViewReleased(clampVelocity(velocityTracker.getXVelocity(activePointerId), mMinVelocity, mMaxVelocity),
                clampVelocity(velocityTracker.getYVelocity(activePointerId), mMinVelocity, mMaxVelocity));
    }

    /**
     * Only the vertical velocity and the child's top are used to choose the container state; the
     * horizontal velocity is ignored.
     */
    public final void onViewReleased(float xvel, float yvel) {
        DragContainerView.DragContainerCallback dragContainerCallback = (DragContainerView.DragContainerCallback) callback;
        View view = capturedView;
        DragContainerView dragContainerView = dragContainerCallback.container;
        // Pick the state to settle into from the fling direction and the child's position
        int targetState = 2;
        // For a downward fling, state 1 is chosen only when the container is in state 0 and less
        // than 400 px lie between the child's top and the container's height; otherwise state 0.
        if (yvel > 0.0f) {
            if (dragContainerView.currentState.value.intValue() == 0 && dragContainerView.getHeight() - view.getTop() < 400) {
                targetState = 1;
            } else {
                targetState = 0;
            }
        } else if (yvel < 0.0f ? view.getTop() > dragContainerView.releaseThreshold
                : view.getTop() > 0 && view.getTop() > dragContainerView.releaseThreshold / 2) {
            targetState = 0;
        }

        dragContainerView.moveToState(targetState);
        dragContainerView.stateListener.getClass();
        if (mDragState == STATE_DRAGGING)
            setDragState(STATE_IDLE);
    }
    private static final int STATE_DRAGGING = 1;
    /**
     * Starts a programmatic slide with no owning pointer; returns false and goes idle when the
     * child is already at the target, otherwise starts the scroller and goes settling.
     */
    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        boolean z;
        capturedView = child;
        activePointerId = -1;
        int startLeft = child.getLeft();
        int startTop = capturedView.getTop();
        int dx = finalLeft - startLeft;
        int dy = finalTop - startTop;
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            setDragState(STATE_IDLE);
            z = false;
        } else {
            View ownerView = capturedView;
            // Both velocities come from clampDistance(0, ...), which gives 0 whenever the minimum
            // velocity is positive, so the weights below then fall back to how the distance splits
            // between the axes.
            int vel = clampDistance(0, (int) mMinVelocity, (int) mMaxVelocity);
            int yvel = clampDistance(0, (int) mMinVelocity, (int) mMaxVelocity);
            int absDx = Math.abs(dx);
            int absDy = Math.abs(dy);
            int absXVel = Math.abs(vel);
            int absYVel = Math.abs(yvel);
            int velocityTotal = absXVel + absYVel;
            int xPositiontotal = absDx + absDy;
            // Each axis is weighted by its share of the total movement; for dx = 0 and dy = 400
            // the x weight is 0 and the y weight is 1.
            float xWeight = vel != 0 ? ((float) absXVel) / ((float) velocityTotal) : ((float) absDx) / ((float) xPositiontotal);
            float yWeight = yvel != 0 ? ((float) absYVel) / ((float) velocityTotal) : ((float) absDy) / ((float) xPositiontotal);
            this.callback.getClass();
            int xDuration = computeAxisDuration(dx, vel, 0);
            // For dy = 400 on a child 800 px tall the y duration is (0.5 + 1) * 256 = 384, and
            // since dx = 0 gives an x duration of 0, the scroll lasts 384 ms.
            int duration = (int) (computeAxisDuration(dy, yvel, ownerView.getHeight()) * yWeight + xDuration * xWeight);
            scroller.startScroll(startLeft, startTop, dx, dy, duration);
            setDragState(STATE_SETTLING);
            z = true;
        }
        if (!z && this.mDragState == 0 && this.capturedView != null)
            this.capturedView = null;
        return z;
    }
    private static final int STATE_IDLE = 0;
    private static final int STATE_SETTLING = 2;
    /**
     * Throws on a null callback; the edge band is 20dp rounded to pixels, slop and fling limits
     * come from the system ViewConfiguration, and the scroller uses sInterpolator.
     */
    public DragHelper(Context context, ViewGroup forParent, Callback2 cb) {
        if (cb == null) {
            throw new IllegalArgumentException("Callback may not be null");
        }
        this.parentView = forParent;
        this.callback = cb;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.mEdgeSize = (int) (context.getResources().getDisplayMetrics().density * 20.0f + 0.5f);
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        this.mMaxVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        this.mMinVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        this.scroller = new OverScroller(context, sInterpolator);
    }
    private static final int EDGE_TOP = 4;
    private static final int EDGE_RIGHT = 2;
    private static final int EDGE_LEFT = 1;
    private static final int EDGE_BOTTOM = 8;
}
