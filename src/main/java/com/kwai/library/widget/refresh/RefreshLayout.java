/*
 * Moves the content child down as the finger pulls, keeps the header just above it and starts a
 * refresh when the pull is released far enough. onInterceptTouchEvent claims a downward drag only
 * when the content can't scroll up; onTouchEvent then turns the finger's distance into
 * currentOffset through setOffset. On release, animateOffsetTo slides to the refresh offset or to
 * 0, and resetAnimationListener decides what happens at the end. While the refresh runs, all
 * touches are ignored until setRefreshing(false) slides the content back.
 */
package com.kwai.library.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import refresh.widget.RefreshHandler;

/**
 * Pull-to-refresh container. Pulling the content down while it can't scroll up moves it by half
 * the finger's distance; letting go past refreshTargetOffset starts a refresh and calls the
 * OnRefreshListener, else the content goes back. setRefreshing(false) ends the refresh.
 */
public class RefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Listener of the pull, start, end and cancel of a refresh.
     */
    public interface OnRefreshStatusListener {
    }

    /**
     * The offset is half the finger's travel: a 200 px pull moves the content by 100 px.
     */
    public static final float DRAG_RATE = 0.5F;
    public static final int ANIMATE_DURATION_MS = 200;

    /**
     * 64 dp in pixels; at density 3 this is 192 px, so the finger has to travel 384 px.
     */
    public float refreshTargetOffset;
    /**
     * Set on release past the target, before the settle animation starts, so that setOffset leaves
     * the header's progress at its full value while the content slides.
     */
    public boolean refreshing;
    public OnRefreshListener refreshListener;
    public OnRefreshStatusListener refreshStatusListener;
    /**
     * The header the layout drives through the pull states; null when the layout has none.
     */
    public RefreshHandler refreshHandler;
    public View refreshView;
    /**
     * The translation last given to the content, in pixels; 0 means it is at rest.
     */
    public int currentOffset;
    public float initialDownY;
    public boolean beingDragged;
    /**
     * A downward move has to go beyond this many pixels before the layout takes the gesture from
     * the content.
     */
    public final int touchSlop;

    /**
     * Runs when the content has moved to its resting place: at the refresh offset a refresh
     * starts, at 0 the header resets.
     */
    public final Animation.AnimationListener resetAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Reaching the end with refreshing set means the release went past the target, so the
            // header starts spinning and the listener is called once.
            if (refreshing) {
                if (refreshHandler != null) {
                    refreshHandler.onRefreshStart();
                }
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            } else if (refreshHandler != null) {
                refreshHandler.reset();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshTargetOffset = 64F * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshStatusListener(OnRefreshStatusListener listener) {
        refreshStatusListener = listener;
    }

    /**
     * Sets the header view: it is added above the content and driven through RefreshHandler when
     * it is one.
     */
    public void setRefreshView(View view) {
        // Only one header is kept: the old view is removed before the new one is added.
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        refreshHandler = view instanceof RefreshHandler ? (RefreshHandler) view : null;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.TOP));
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Turning refreshing on from code moves the content to the refresh offset without calling the
     * listener; turning it off moves the content back.
     */
    public void setRefreshing(boolean refreshing) {
        // Repeating the current state does nothing, so the header is not told about a start or
        // completion twice.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            // Jumps straight to the target without animating, and resetAnimationListener is not
            // used, so refreshListener is not called.
            setOffset((int) refreshTargetOffset);
            if (refreshHandler != null) {
                refreshHandler.onRefreshStart();
            }
        } else {
            if (refreshHandler != null) {
                refreshHandler.refreshComplete();
            }
            // resetAnimationListener sees refreshing is false at the end and resets the header.
            animateOffsetTo(0, resetAnimationListener);
        }
    }

    public View getTarget() {
        // The content is the first child that is not the header, whatever order the children were
        // added in.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshView) {
                return child;
            }
        }
        return null;
    }

    public boolean canChildScrollUp() {
        View target = getTarget();
        return target != null && target.canScrollVertically(-1);
    }

    public void setOffset(int offset) {
        currentOffset = offset;
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(offset);
        }
        if (refreshView != null) {
            // Puts the header's bottom edge on the content's top edge: at offset 0 it sits just
            // above the view, out of sight.
            refreshView.setTranslationY(offset - refreshView.getHeight());
        }
        // Progress is capped at 1; with a target of 192 px, an offset of 96 px gives 0.5.
        if (refreshHandler != null && !refreshing) {
            refreshHandler.setOffset(offset, Math.min(1F, offset / refreshTargetOffset));
        }
    }

    /**
     * Moves the content from where it is to offset in ANIMATE_DURATION_MS, then tells the listener.
     */
    public void animateOffsetTo(final int offset, Animation.AnimationListener listener) {
        // The start point is taken once when the animation is built, so each frame interpolates
        // between fixed ends.
        final int from = currentOffset;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                setOffset(from + (int) ((offset - from) * interpolatedTime));
            }
        };
        animation.setDuration(ANIMATE_DURATION_MS);
        animation.setAnimationListener(listener);
        // Cancels any settle animation still running, so two animations never move the offset at
        // once.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a refresh runs, or while the content can still scroll up, every event goes to the
        // content.
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move counts: a move upwards never makes the difference larger
                // than the slop.
                if (ev.getY() - initialDownY > touchSlop) {
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only refreshing is checked here, not canChildScrollUp, because this method only runs
        // once the gesture has been intercepted or no child took the ACTION_DOWN.
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                // Returning true for ACTION_DOWN makes the view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE: {
                // The distance is measured from the ACTION_DOWN point saved in
                // onInterceptTouchEvent, so it includes the slop. Upward pulls are clamped to 0.
                int offset = Math.max(0, (int) ((ev.getY() - initialDownY) * DRAG_RATE));
                setOffset(offset);
                if (refreshHandler != null) {
                    if (offset >= refreshTargetOffset) {
                        refreshHandler.releaseToRefresh();
                    } else {
                        refreshHandler.pullToRefresh();
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                // Example with a 192 px target: a release at 200 px settles at 192 and starts a
                // refresh, while a release at 150 px slides back to 0.
                if (currentOffset >= refreshTargetOffset) {
                    refreshing = true;
                    animateOffsetTo((int) refreshTargetOffset, resetAnimationListener);
                } else {
                    animateOffsetTo(0, resetAnimationListener);
                }
                return true;
            default:
                return false;
        }
    }
}
