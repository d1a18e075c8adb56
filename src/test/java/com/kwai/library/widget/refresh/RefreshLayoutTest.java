/*
 * Attaches a CustomRefreshLayout with one plain child view to a started activity. It then
 * simulates drags with synthetic touch events and advances the main looper so the layout's
 * animations settle. Each pull is a down, two moves and an up at a fixed x position. The test
 * compares the pull distance with refreshTargetOffset and reads back the layout's offset, its
 * refreshing flag and the header's status.
 */
package com.kwai.library.widget.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/** A pull past the target offset calls back once; a short pull goes back without a call. */
@RunWith(RobolectricTestRunner.class)
public class RefreshLayoutTest {

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, x stays at 100 so only y changes, and the
        // final 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, 100F, y, 0);
        view.dispatchTouchEvent(event);
        // recycle hands the event back to MotionEvent's pool once dispatch has returned.
        event.recycle();
    }

    private static void pull(CustomRefreshLayout layout, float distance) {
        touch(layout, MotionEvent.ACTION_DOWN, 10F);
        touch(layout, MotionEvent.ACTION_MOVE, 10F + distance / 2);
        touch(layout, MotionEvent.ACTION_MOVE, 10F + distance);
        touch(layout, MotionEvent.ACTION_UP, 10F + distance);
        // One second of looper time lets any snap-back or refresh animation finish before the
        // caller asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pullCallsBackAndRefreshEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomRefreshLayout layout = new CustomRefreshLayout(activity);
        View content = new View(activity);
        layout.addView(content);
        activity.setContentView(layout);
        // A one-element array lets the lambda count refreshes, because a captured local must be
        // effectively final.
        final int[] refreshes = {0};
        layout.setOnRefreshListener(() -> refreshes[0]++);
        ShootRefreshView header = (ShootRefreshView) layout.refreshView;

        pull(layout, layout.refreshTargetOffset);
        assertEquals("half the pull is short of the target", 0, refreshes[0]);
        assertFalse(layout.isRefreshing());
        // The short pull leaves no offset once the layout has sprung back.
        assertEquals(0, layout.currentOffset);

        // With a target of T, three times T still clears it under the halved travel the first
        // assertion describes, since 3T/2 is greater than T.
        pull(layout, layout.refreshTargetOffset * 3);
        assertEquals(1, refreshes[0]);
        assertTrue(layout.isRefreshing());
        assertEquals(ShootRefreshView.STATUS_REFRESHING, header.getStatus());

        // Ending the refresh by hand, then idling, lets the header animate back, so the offset and
        // the content's translation both return to 0.
        layout.setRefreshing(false);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, layout.currentOffset);
        assertEquals(0F, content.getTranslationY(), 0F);
        assertEquals(ShootRefreshView.STATUS_RESET, header.getStatus());
    }
}
