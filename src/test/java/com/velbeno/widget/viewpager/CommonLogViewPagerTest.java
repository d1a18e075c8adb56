/*
 * Checks that CommonLogViewPager passes a page selection to the listener set on it and then tells
 * the static PagerAdapterHooks.pageCallback that the page is shown. A three-page view adapter is
 * installed. The page listener and the hooks both append to seen, so the list records the order of
 * their calls. The hook is static and shared across tests, so tearDown clears it after each test.
 */
package com.velbeno.widget.viewpager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.widget2.PagerAdapterHooks;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A selection on the logging pager reaches the listener set on it, and the page hooks hear that
 * the page shows once the selection is done.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonLogViewPagerTest {
    /**
     * Written by both the page listener and the page hooks; the order of its entries is what the
     * test asserts.
     */
    public final List<String> seen = new ArrayList<>();

    @After
    public void tearDown() {
        // Without this, a later test would still call into this test's callback.
        PagerAdapterHooks.pageCallback = null;
    }

    @Test
    public void selectionIsForwardedThenShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonLogViewPager pager = new CommonLogViewPager(activity);
        // Each page is a bare View returned as its own key, so isViewFromObject compares identity.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { seen.add("selected " + position); }
        });
        PagerAdapterHooks.pageCallback = new PagerAdapterHooks.PageCallback() {
            // findPage returns null because the pages are plain views, not fragments; only the
            // hidden and shown calls are recorded.
            @Override public Fragment findPage(PagerAdapter adapter, int position) { return null; }
            @Override public void onPageHidden(PagerAdapter adapter, int position) { seen.add("hidden " + position); }
            @Override public void onPageShown(PagerAdapter adapter, int position) { seen.add("shown " + position); }
        };

        // Attaching the pager first gives it a window and layout before the selection is made.
        activity.setContentView(pager);
        // Passing false selects page 2 without a scroll animation. The idle below runs whatever
        // the pager posted, so the shown call arrives before the assertions.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();

        // No "hidden" entry is recorded for page 0, although it was current before the selection.
        assertEquals(List.of("selected 2", "shown 2"), seen);
        // selectedPosition is the pager's own record of the last selected page.
        assertEquals(2, pager.selectedPosition);
    }
}
