/*
 * Provides a floating button that the user can drag and that pulses its icon and bounds images in
 * a loop. A touch that starts within the view, widened by touch padding, records its raw screen
 * position in touchDownX/Y and lastX/Y. onInterceptTouchEvent and onTouchEvent share those fields
 * and isDragging. Once the finger moves past the touch slop, the gesture is taken from child views
 * and the button follows the finger. On release, a scroller inside FloatButtonFlingRunnable,
 * posted to this view, animates the button to the nearer side edge and into a band away from the
 * top and bottom. The pulse animators are cancelled on detach and restarted on attach.
 */
package com.velbeno.gifshow.minigame.tellefen.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.minigame.base.ui.widgets.ZtGameDraweeView;
import com.velbeno.gifshow.minigame.base.ui.widgets.ZtGameImageView;
import com.velbeno.utility.AppUtils2;

import tellefen.ui.FloatButtonFlingRunnable;

import app.util7.ActivityContentHelper;
import app.util7.DisplayUtils;

public class TelleFenFloatButtonView extends FrameLayout {
    /**
     * Extra hit area beyond the view's own bounds, 20dp horizontally and 10dp vertically, set in
     * initView.
     */
    public int touchPaddingX;
    public int touchPaddingY;

    /**
     * How far, in pixels, a finger must move from its down point before the gesture counts as a
     * drag.
     */
    public int touchSlop;
    /**
     * These are raw screen coordinates. touchDown is where the gesture began, and last is the
     * previous event, used for per-event deltas.
     */
    public int touchDownX;
    public int touchDownY;
    public int lastX;
    public int lastY;
    /**
     * Set once the slop is passed; on release it decides whether the event reaches super as a
     * click.
     */
    public boolean isDragging;

    public FloatButtonFlingRunnable scrollHelper;

    public ZtGameDraweeView iconView;
    public ZtGameImageView boundView;

    private final List<ObjectAnimator> pulseAnimators = new ArrayList<>();

    public TelleFenFloatButtonView(Context context) {
        super(context);
        initView(context);
    }

    public TelleFenFloatButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TelleFenFloatButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this method. The layout is inflated straight into this FrameLayout.
     */
    public final void initView(Context context) {
        ActivityContentHelper.inflate(LayoutInflater.from(context), R.layout.i2, this, true);
        iconView = (ZtGameDraweeView) findViewById(R.id.tellefen_float_button_icon);
        boundView = (ZtGameImageView) findViewById(R.id.tellefen_float_button_bounds);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        touchPaddingY = AppUtils2.dip2px(context, 10);
        touchPaddingX = AppUtils2.dip2px(context, 20);
        scrollHelper = new FloatButtonFlingRunnable(this);
        // Both views use the same 1500 ms period, so they pulse in step.
        startPulseAnimation(iconView, 1500);
        startPulseAnimation(boundView, 1500);
    }

    /**
     * Loops the scale from 1.0 to 1.17 and back; the animators are kept so they are cancelled
     * when the view is detached and started again when it is attached.
     */
    public final void startPulseAnimation(View view, int duration) {
        float maxScale = 1.17f;
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, maxScale, 1.0f);
        animatorX.setDuration(duration);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorX.start();
        // scaleY
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, maxScale, 1.0f);
        animatorY.setDuration(duration);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorY.start();
        pulseAnimators.add(animatorX);
        pulseAnimators.add(animatorY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check restarts only animators stopped by an earlier detach. Ones already
        // running from initView are left alone.
        for (ObjectAnimator animator : pulseAnimators) {
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (ObjectAnimator animator : pulseAnimators) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public ZtGameDraweeView getIconView() {
        return iconView;
    }

    public ZtGameImageView getBoundView() {
        return boundView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            // This keeps a scrolling parent from stealing the gesture while the button is being
            // dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        int action = ev.getAction();
        // Raw screen coordinates are used because the view itself moves during a drag, which would
        // shift its local coordinates under the finger.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                int moveX = x - touchDownX;
                int moveY = y - touchDownY;
                // Returning true takes the rest of the gesture from the children, so later events
                // go to onTouchEvent. For example, with a slop of 8 pixels, a 10 pixel move is
                // intercepted.
                if (Math.abs(moveX) > touchSlop || Math.abs(moveY) > touchSlop) {
                    return true;
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_DOWN:
                // The hit test uses local coordinates because the padded bounds are measured from
                // the view's own edges.
                if (isInsideTouchBounds(ev.getX(), ev.getY())) {
                    touchDownX = x;
                    touchDownY = y;
                    lastX = x;
                    lastY = y;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        requestDisallowInterceptTouchEvent(true);
        boolean consumed = false;
        int action = event.getAction();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                if (isInsideTouchBounds(event.getX(), event.getY())) {
                    touchDownX = x;
                    touchDownY = y;
                    lastX = x;
                    lastY = y;
                    // A down outside the padded bounds returns false, so Android delivers no
                    // further events of that gesture to this view.
                    consumed = super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = x - touchDownX;
                int moveY = y - touchDownY;
                // The slop test uses the total distance since the down, but the view moves by
                // dx/dy since the last event. lastX/Y are updated even below the slop, so the
                // button does not jump by the slop distance when dragging begins.
                int dx = x - lastX;
                int dy = y - lastY;
                if (Math.abs(moveX) > touchSlop || Math.abs(moveY) > touchSlop) {
                    isDragging = true;
                    moveBy(dx, dy);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Context context = getContext();
                int cachedValue = AppUtils2.cachedValue;
                int maxWidth = DisplayUtils.getScreenWidth(context);
                int maxHeight = DisplayUtils.getScreenHeight(getContext()) - getHeight();
                // For example, on a 1080 pixel screen with a 120 pixel button, the midpoint is
                // 480. A button at x=300 snaps to 0, and one at x=600 snaps to 960.
                int defaultX = (maxWidth - getWidth()) / 2;
                if (getX() < defaultX) {
                    defaultX = 0;
                } else {
                    defaultX = maxWidth - getWidth();
                }
                // snap vertically only when close to the top or bottom edge
                int defaultY = maxHeight / 10;
                // For example, with maxHeight 2000 the band is 200 to 1800. y=50 moves to 200,
                // y=1900 moves to 1800, and y=900 sets defaultY to 0.
                if (!(getY() < defaultY)) {
                    defaultY = (int) (maxHeight * 0.9);
                    if (!(getY() > defaultY)) {
                        defaultY = 0;
                    }
                }
                // A defaultY of 0 means no vertical movement.
                int scrollY = defaultY == 0 ? 0 : (int) (defaultY - getY());
                int scrollX = (int) (defaultX - getX());
                // The animation runs 250 ms per 800 pixels of the longer axis. For example,
                // scrollX -300 and scrollY 0 give 300/800*250 = 93 ms.
                int duration = (int) (Math.max(Math.abs(scrollX), Math.abs(scrollY)) * 1.0F / 800.0F * 250.0F);
                scrollHelper.scroller.startScroll(0, 0, scrollX, scrollY, duration);
                // Removing any pending runnable first keeps two snap animations from running at
                // once. Its scrollX/scrollY are zeroed to match the scroller's 0,0 start.
                scrollHelper.floatButton.removeCallbacks(scrollHelper);
                scrollHelper.floatButton.post(scrollHelper);
                scrollHelper.scrollX = 0;
                scrollHelper.scrollY = 0;
                // A drag consumes the release without calling super, so no click fires. A tap goes
                // to super and can trigger the click listener.
                consumed = !isDragging ? super.onTouchEvent(event) : true;
                isDragging = false;
                break;
            default:
                break;
        }
        return consumed;
    }

    public final void moveBy(int dx, int dy) {
        setX(getX() + dx);
        setY(getY() + dy);
        // bringToFront keeps the dragged button above its siblings.
        bringToFront();
    }

    public final boolean isInsideTouchBounds(float x, float y) {
        float extendLeft = -touchPaddingX;
        float extendRight = (getRight() - getLeft()) + touchPaddingX;
        float extendTop = -touchPaddingY;
        float extendBottom = (getBottom() - getTop()) + touchPaddingY;
        // For example, a view 100 pixels wide with 20 pixels of padding accepts x from -20 up to,
        // but not including, 120.
        return x >= extendLeft
                && y >= extendTop
                && x < extendRight
                && y < extendBottom;
    }
}
