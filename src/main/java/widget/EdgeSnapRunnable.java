/*
 * Slides the mini-game widget by a set distance: startScroll primes a Scroller and posts this
 * runnable, and each run moves the widget by the change since the last frame and posts itself
 * again until the scroller finishes.
 */
package widget;

import android.widget.Scroller;

import com.velbeno.gifshow.minigame.tellefen.gametask.view.MiniGameWidgetView;

/**
 * Slides the task widget by the given distance over the given time, one frame at a time, through
 * the widget's moveBy.
 */
public final class EdgeSnapRunnable implements Runnable {
    public final MiniGameWidgetView mView;
    public final Scroller mScroller;
    public int mLastX;
    public int mLastY;

    public EdgeSnapRunnable(MiniGameWidgetView view) {
        this.mView = view;
        this.mScroller = new Scroller(view.getContext());
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Drops a pending frame and stops the current slide, so a new start replaces a slide in
        // progress instead of running beside it.
        mView.removeCallbacks(this);
        mScroller.forceFinished(true);
        mLastX = startX;
        mLastY = startY;
        mScroller.startScroll(startX, startY, dx, dy, duration);
        mView.post(this);
    }

    @Override
    public void run() {
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();
            // Moves by the change in position, so positions 0, 30 and 55 give moves of 30 and then
            // 25, and the moves add up to dx and dy.
            mView.moveBy(x - mLastX, y - mLastY);
            mLastX = x;
            mLastY = y;
            mView.post(this);
        }
    }
}
