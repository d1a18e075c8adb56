/*
 * Runnable that, when run, makes the RtlViewPager apply the stored item position with or without
 * smooth scrolling, so the call can be queued and run later.
 */
package app.viewpager;

import com.velbeno.widget.viewpager.RtlViewPager;

public final class RtlScrollTask implements Runnable {
    public final RtlViewPager viewPager;
    public final int position;
    public final boolean smoothScroll;

    public RtlScrollTask(RtlViewPager viewPager, int position, boolean smoothScroll) {
        super();
        this.viewPager = viewPager;
        this.position = position;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public final void run() {
        RtlViewPager viewPager = this.viewPager;
        int position = this.position;
        boolean smoothScroll = this.smoothScroll;
        int sharedState = RtlViewPager.sharedState;
        // Position and scroll mode are fixed at construction, so later changes elsewhere do not
        // alter a task that is already queued.
        viewPager.applyCurrentItem(position, smoothScroll);
    }
}
