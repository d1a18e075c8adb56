/*
 * Gesture callbacks for the drag container: every down is reported as handled, and a single tap
 * above the first child becomes a space-click notification unless the container's current state
 * value is 2.
 */
package com.velbeno.gifshow.webview.yoda.fragment.dialog;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DragContainerView container;

    public GestureListener(DragContainerView container) {
        this.container = container;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Needs both a registered listener and at least one child; otherwise the tap is passed on
        // to the default handling only.
        if (this.container.clickSpaceListener != null && this.container.getChildCount() > 0) {
            View childView = this.container.getChildAt(0);
            // A tap above the child counts as a tap on the empty space
            if (e.getY() < childView.getTop() && this.container.currentState.value.intValue() != 2) {
                this.container.clickSpaceListener.onClickSpace();
            }
        }
        return super.onSingleTapUp(e);
    }
}
