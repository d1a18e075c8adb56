/*
 * Builds a 1000 by 2000 px container holding one full-size page, records every state it emits, and
 * sets an 800 px initial top offset. The tests push synthetic touch streams through
 * dispatchTouchEvent, one gesture per shared down time. They then check where the page ends up,
 * which state the container holds and emits, and whether the space-click listener fired.
 */
package com.velbeno.gifshow.webview.yoda.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The half-page web container: the page opens at its offset, a drag that lets go near the bottom
 * closes it, a tap above it is a tap on the empty space, and expanding slides it to the top.
 */
@RunWith(RobolectricTestRunner.class)
public class DragContainerViewTest {
    private DragContainerView container;
    private View page;
    /**
     * Every emitted state, in order; the last entry is the newest.
     */
    private final List<Integer> states = new ArrayList<>();
    /**
     * Reset before each ACTION_DOWN, so all events of one gesture share a down time.
     */
    private long downTime;

    @Before
    public void setUp() {
        container = new DragContainerView(RuntimeEnvironment.getApplication(), null);
        page = new View(RuntimeEnvironment.getApplication());
        container.addView(page, new FrameLayout.LayoutParams(-1, -1));
        container.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 1000, 2000);
        container.getStateObservable().subscribe(states::add);
        // Set after layout and subscription; the page top then reads 800.
        container.setInitTopOffsetPx(800);
    }

    private void touch(int action, float y, long at) {
        // Each event's time is downTime plus at milliseconds. x stays at 500, the middle of the
        // 1000 px width, so only y varies.
        MotionEvent event = MotionEvent.obtain(downTime, downTime + at, action, 500, y, 0);
        container.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragDownNearTheBottomClosesThePage() {
        assertEquals(800, page.getTop());
        downTime = SystemClock.uptimeMillis();
        // Down at y 900 lands on the page, whose top is 800; the finger then travels to 1900 over
        // 20 ms and lifts 10 ms later.
        touch(MotionEvent.ACTION_DOWN, 900, 0);
        touch(MotionEvent.ACTION_MOVE, 1000, 10);
        touch(MotionEvent.ACTION_MOVE, 1900, 20);
        touch(MotionEvent.ACTION_UP, 1900, 30);
        // The page rests at 1700, and closed is both the current state and the last one emitted.
        assertEquals(1700, page.getTop());
        assertEquals(DragContainerView.STATE_CLOSED, (int) container.currentState.value);
        assertEquals(DragContainerView.STATE_CLOSED, (int) states.get(states.size() - 1));
    }

    @Test
    public void tapAboveThePageIsASpaceClickUntilExpanded() {
        final int[] clicks = {0};
        container.setClickSpaceListener(() -> clicks[0]++);
        downTime = SystemClock.uptimeMillis();
        // y 100 is well above the page top of 800, so this down/up pair 20 ms apart is a tap on
        // the empty space.
        touch(MotionEvent.ACTION_DOWN, 100, 0);
        touch(MotionEvent.ACTION_UP, 100, 20);
        assertEquals(1, clicks[0]);

        // Once expanded, the page covers y 100, so the same tap is no longer a space click and the
        // count stays at 1.
        container.animateToState(DragContainerView.STATE_EXPANDED);
        assertTrue(states.contains(DragContainerView.STATE_EXPANDED));
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 100, 0);
        touch(MotionEvent.ACTION_UP, 100, 20);
        assertEquals(1, clicks[0]);
    }
}
