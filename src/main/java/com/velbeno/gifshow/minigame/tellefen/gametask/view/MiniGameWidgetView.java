/*
 * Provides a draggable widget that holds an icon, a text view and a circular progress view, and
 * slides to the nearer left or right screen edge when released. Touch handling is split across two
 * methods: onInterceptTouchEvent takes the gesture from child views once it moves past the touch
 * slop, and onTouchEvent then moves the view by raw-coordinate deltas and starts the edge snap on
 * up or cancel. A main-looper handler processes integer-coded messages and can report a start to
 * an optional timer listener.
 */
package com.velbeno.gifshow.minigame.tellefen.gametask.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.minigame.base.ui.widgets.ZtGameDraweeView;
import com.velbeno.gifshow.minigame.base.ui.widgets.ZtGameTextView;
import com.velbeno.utility.AppUtils2;

import app.util7.DisplayUtils;
import app.util7.ActivityContentHelper;

import widget.EdgeSnapRunnable;

public class MiniGameWidgetView extends RelativeLayout {

    public float progress;

    /**
     * Raw screen coordinates of the last down that landed inside the hit area; the touch slop is
     * measured from this point.
     */
    public int touchDownX;
    public int touchDownY;
    public int touchSlop;

    /**
     * Pixel margins that extend the touchable area past the view's bounds on each side; set in
     * initView.
     */
    public int hitMarginX;
    public int hitMarginY;

    public ZtGameDraweeView iconView;
    public ZtGameTextView destText;
    public MiniGameCircularProgressView progressBar;

    /**
     * Raw coordinates of the previous event, used to compute how far each drag step moves the
     * view.
     */
    public int lastRawX;
    public int lastRawY;
    /**
     * Set once a move passes the slop; on release it decides whether the event is consumed as a
     * drag or passed on as a tap.
     */
    public boolean hasMoved;

    public EdgeSnapRunnable edgeSnapRunner;

    public WidgetTimerListener timerListener;

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread no matter which thread
     * sends the message.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages 1, 2, 3 and 5 end in a NullPointerException.
            switch (msg.what) {
                case 5:
                    throw new NullPointerException();
                case 3:
                    throw new NullPointerException();
                case 2:
                    throw new NullPointerException();
                case 1: {
                    initStartValue();
                    messageHandler.removeMessages(4);
                    messageHandler.sendEmptyMessageDelayed(4, 5000);
                    if (timerListener != null) {
                        timerListener.onStart();
                    }
                    sendEmptyMessage(2);
                    throw new NullPointerException();
                }
                // Removes any queued messages 1, 2 and 4 from this handler, which stops whatever
                // sequence is still pending.
                case 4:
                    if (messageHandler.hasMessages(1)) {
                        messageHandler.removeMessages(1);
                    }
                    messageHandler.removeMessages(2);
                    messageHandler.removeMessages(4);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Relies on destText, which initView sets, so it must not run before construction has
     * finished.
     */
    private void initStartValue() {
        progress = 0;
        destText.setText("");
    }

    /**
     * Called from each constructor: inflates the layout into this view, caches the child views,
     * reads the touch slop and sets up the hit margins and the snap runner.
     */
    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ActivityContentHelper.inflate(inflater, R.layout.ia, this, true);
        findViewById(R.id.tellefen_container);
        iconView = (ZtGameDraweeView) findViewById(R.id.tellefen_icon_iv);
        destText = (ZtGameTextView) findViewById(R.id.tellefen_dest_tv);
        progressBar = (MiniGameCircularProgressView) findViewById(R.id.tellefen_progress_bar);

        // The system touch slop is the distance in pixels a pointer can move before the gesture
        // counts as a drag rather than a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The hit area grows by 10 dp above and below and by 20 dp on the left and right; see
        // isInsideHitArea.
        hitMarginY = AppUtils2.dip2px(context, 10);
        hitMarginX = AppUtils2.dip2px(context, 20);

        edgeSnapRunner = new EdgeSnapRunnable(this);
    }

    public void setWidgetTimerListener(WidgetTimerListener timerListener) {
        this.timerListener = timerListener;
    }


    /**
     * Returns the icon's top-left corner in screen coordinates as a new two-element array, or {0,
     * 0} when iconView is null.
     */
    public int[] getIconPosition() {
        if (iconView != null) {
            int[] location = new int[2];
            iconView.getLocationOnScreen(location);
            return new int[]{location[0], location[1]};
        }else {
            return new int[]{0 ,0};
        }
    }

    public MiniGameWidgetView(Context context) {
        super(context);
        initView(context);
    }

    public MiniGameWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MiniGameWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * Takes coordinates local to this view; for example, with a width of 100 px and hitMarginX of
     * 40 px, x is accepted from -40 inclusive up to 140 exclusive, and y is checked against the
     * height and hitMarginY the same way.
     */
    public final boolean isInsideHitArea(float x, float y) {
        return x >= -hitMarginX && y >= -hitMarginY
                && x < getRight() - getLeft() + hitMarginX &&
                y < getBottom() - getTop() + hitMarginY;
    }

    /**
     * setX and setY change the translation, not the layout position; bringToFront raises the view
     * above its siblings while it is dragged.
     */
    public final void moveBy(int dx, int dy) {

        setX(getX() + dx);
        setY(getY() + dy);
        bringToFront();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Asks every ancestor not to intercept, so a scrolling parent does not take the gesture
        // away from the widget.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        int action = ev.getAction();

     // Raw coordinates are relative to the screen, so they stay consistent while the view itself
     // is moving under the finger.
     int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
        // A down outside the hit area leaves the stored points from the previous gesture, and
        // later slop checks compare against those.
        if (isInsideHitArea(ev.getX(), ev.getY())) {
            touchDownX = x;
            touchDownY = y;
            lastRawX = x;
            lastRawY = y;
        }
        break;

            case MotionEvent.ACTION_MOVE:
                // Example: with a touchSlop of 8 px and a down at raw x 100, a move to 109 differs
                // by 9, which is more than 8, so the gesture is intercepted and later events go to
                // this view's onTouchEvent.
                if (Math.abs(x - touchDownX) > touchSlop || Math.abs(y - touchDownY) > touchSlop) {
                    return true;
                } else {
                    lastRawX = x;
                    lastRawY = y;
        }
        break;

        default:
        break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean consume = false;

        int action = ev.getAction();
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        // On a ViewGroup this request passes up through the parent chain, keeping ancestors from
        // taking over in the middle of a drag.
        requestDisallowInterceptTouchEvent(true);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
        hasMoved = false;
        // Only a down inside the hit area records the start point and goes to the base handling,
        // whose return value decides whether this view gets the rest of the gesture.
        if (isInsideHitArea(ev.getX(), ev.getY())) {
            touchDownX = x;
            touchDownY = y;
            lastRawX = x;
            lastRawY = y;
            consume = super.onTouchEvent(ev);
        }
        break;

            case MotionEvent.ACTION_MOVE:
                // The slop is measured from the down point, but each step applies only the change
                // since the last event, so movement inside the slop is never applied: with a slop
                // of 8, down at 100, then 105 and 110, the view moves 5 px.
                int dxFromDown = x - touchDownX;
                int dyFromDown = y - touchDownY;
                int moveDx = x - lastRawX;
                int moveDy = y - lastRawY;
                if (Math.abs(dxFromDown) > touchSlop || Math.abs(dyFromDown) > touchSlop) {
                    hasMoved = true;
                    moveBy(moveDx, moveDy);
                }

                // Updated on every move, even below the slop, so the first applied step starts
                // from the latest position.
                lastRawX = x;
                lastRawY = y;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                // leftDistance is the x that would center the view on screen; a view left of it
                // snaps to x 0, otherwise to the right edge. Example: screen 1080, width 200, so
                // leftDistance is 440; at x 300, destX is -300 and the duration is 300 / 800 *
                // 250, which truncates to 93 ms.
                int screenWidth = DisplayUtils.getScreenWidth(getContext());
                int leftDistance = (screenWidth - getWidth()) / 2;
                int destX = (int) ((getX() < leftDistance ? 0 : screenWidth - getWidth()) - getX());
                int destY = 0;
                int duration = (int) ((Math.max(Math.abs(destX), Math.abs(destY)) * 1f / 800 * 250));
                // Hands the horizontal offset and the duration to the snap runner; destY is always
                // 0, so the snap never moves the view vertically.
                edgeSnapRunner.startScroll(0, 0, destX, destY, duration);
                // After a drag the release is consumed so no click fires; without a drag the base
                // class receives the up event and can treat it as a click.
                consume = !hasMoved
                        ? super.onTouchEvent(ev)
                        : true;
                hasMoved = false;
                break;

            default:
                break;
        }
        return consume;
    }


    /**
     * Timer callbacks; this class calls only onStart, and only when a listener has been set.
     */
    public interface WidgetTimerListener {
        void onEnd();

        void onStart();

        void onCompleteAnimPlayEnd();
    }
}
