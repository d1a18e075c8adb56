/*
 * Runs once per registration after the action bar's content is laid out. When adjustment is
 * enabled, it measures the space taken by the left and right views, gives the content a margin
 * equal to the difference on the side with less, and requests a new layout.
 */
package com.velbeno.gifshow.widget;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ActionBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The action bar.
     */
    public final KwaiActionBarFrameLayout actionBar;

    /**
     * Creates the listener.
     *
     * @param actionBar the action bar.
     */
    public ActionBarLayoutListener(KwaiActionBarFrameLayout actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this a one-shot pass, even when it returns early below.
        actionBar.content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (!actionBar.adjustEnabled) {
            return;
        }
        int rightOffset = 0;
        int leftOffset = 0;
        if (actionBar.rightView != null) {
            // The right offset spans from the right view's left edge to the bar's right edge.
            rightOffset = actionBar.getMeasuredWidth() - actionBar.rightView.getLeft();
        }
        if (actionBar.leftView != null) {
            leftOffset = actionBar.leftView.getRight();
        }
        // Margins are written only when content is a direct child of the bar. Example: leftOffset
        // 120 and rightOffset 80 give rightMargin 40 and leftMargin 0.
        if (actionBar.content.getParent() != actionBar) {
            return;
        }
        ((FrameLayout.LayoutParams) actionBar.content.getLayoutParams()).rightMargin
            = rightOffset >= leftOffset ? 0 : leftOffset - rightOffset;
        ((FrameLayout.LayoutParams) actionBar.content.getLayoutParams()).leftMargin
            = leftOffset >= rightOffset ? 0 : rightOffset - leftOffset;
        actionBar.content.getParent().requestLayout();
    }
}
