/*
 * Runnable posted after a page selection that reports the chosen position to the PagerAdapterHooks
 * callback as shown.
 */
package app.viewpager;

import androidx.viewpager.widget.PagerAdapter;

import com.velbeno.widget.viewpager.CommonLogViewPager;

import app.widget2.PagerAdapterHooks;

public class PageSelectedTask implements Runnable {
    public final CommonLogViewPager viewPager;
    public final int position;

    public PageSelectedTask(CommonLogViewPager viewPager, int position) {
        super();
        this.viewPager = viewPager;
        this.position = position;
    }

    @Override
    public void run() {
        // The adapter and the hook are read when the task runs, not when it is posted, so changes
        // made in between are picked up; with no hook installed it does nothing.
        PagerAdapter adapter = this.viewPager.getAdapter();
        int position = this.position;
        PagerAdapterHooks.PageCallback callback = PagerAdapterHooks.pageCallback;
        if(callback != null) {
            callback.onPageShown(adapter, position);
        }
    }
}
