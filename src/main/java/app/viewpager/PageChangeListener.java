/*
 * Relays page events from a CommonLogViewPager to the listener stored in its pageChangeListener
 * field, and on each selection also drives the PagerAdapterHooks callback. onPageSelected first
 * reports the old page as hidden, then forwards the event. It then records the new position in the
 * pager's shared selectedPosition and pageSelected fields. Last, it posts a PageSelectedTask that
 * reports the new page as shown on a later message-loop pass.
 */
package app.viewpager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velbeno.widget.viewpager.CommonLogViewPager;

import app.widget2.PagerAdapterHooks;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final CommonLogViewPager viewPager;

    public PageChangeListener(CommonLogViewPager viewPager) {
        super();
        this.viewPager = viewPager;
    }

    @Override  // androidx.viewpager.widget.ViewPager$OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        if(this.viewPager.pageChangeListener != null) {
            this.viewPager.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override  // androidx.viewpager.widget.ViewPager$OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(this.viewPager.pageChangeListener != null) {
            this.viewPager.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override  // androidx.viewpager.widget.ViewPager$OnPageChangeListener
    public void onPageSelected(int position) {
        // Tell the hooks that the previously selected page is being left.
        if(this.viewPager.selectedPosition != -1 && this.viewPager.getCurrentFragment() != null) {
            int previousPosition = this.viewPager.selectedPosition;
            PagerAdapter adapter = this.viewPager.getAdapter();
            PagerAdapterHooks.PageCallback callback = PagerAdapterHooks.pageCallback;
            if((callback != null ? callback.findPage(adapter, previousPosition) : null) != null) {
                int lastPosition = this.viewPager.selectedPosition;
                // Reselecting the same position sends no hidden report: moving from 2 to 3 calls
                // onPageHidden(adapter, 2), while 2 to 2 calls nothing here but still posts a
                // shown report below.
                if(lastPosition != position) {
                    PagerAdapter currentAdapter = this.viewPager.getAdapter();
                    PagerAdapterHooks.PageCallback hiddenCallback = PagerAdapterHooks.pageCallback;
                    if(hiddenCallback != null) {
                        hiddenCallback.onPageHidden(currentAdapter, lastPosition);
                    }
                }
            }
        }

        if(this.viewPager.pageChangeListener != null) {
            this.viewPager.pageChangeListener.onPageSelected(position);
        }

        this.viewPager.pageSelected = true;
        // Updated only after the hidden report and the forwarded call, so both of them still see
        // the old position.
        this.viewPager.selectedPosition = position;
        this.viewPager.post(new PageSelectedTask(this.viewPager, position));
    }
}
