/*
 * Builds a page manager whose listener records each visibility callback as a string, attaches a
 * PageVisibilityListener to a holder and shows the holder twice. The single recorded entry proves
 * that the second show is not reported, and that the callback got the same activity and a page
 * flagged as an activity page.
 */
package app.page;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.kwai.library.widget.popup.common.page.ActivityPageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import bk.PopupPage;

/** An activity's page tells the page manager once that it became visible, with its activity. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPageHolderTest {
    @Test
    public void showNotifiesTheManagerOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<String> seen = new ArrayList<>();
        ActivityPageManager manager = new ActivityPageManager(new ActivityPageManager.VisibleChangeListener() {
            @Override
            public void onVisible(Activity a, PopupPage page) {
                seen.add("visible " + (a == activity) + " " + page.activityPage);
            }

            @Override
            public void onInVisible(Activity a, PopupPage page) {
                seen.add("hidden");
            }
        });
        ActivityPageHolder holder = new ActivityPageHolder(activity);
        holder.mListeners.add(new PageVisibilityListener(manager, activity, holder));

        holder.show();
        holder.show();

        assertEquals(List.of("visible true true"), seen);
        // Holders built for the same activity compare equal, so a fresh holder matches the one
        // shown.
        assertEquals(holder, new ActivityPageHolder(activity));
    }
}
