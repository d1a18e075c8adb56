package com.velbeno.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.viewpager.RtlScrollTask;

/**
 * View pager that counts pages from the right in a right-to-left layout, so item 0 is the
 * rightmost page. Setting the item before the first layout is deferred until the pager is laid
 * out, when the direction is known.
 */
public class RtlViewPager extends ViewPager {

    /**
     * Shared between the pagers, read when a deferred item is applied.
     */
    public static int sharedState;

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public int toPagerIndex(int position) {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || !isRtl()) {
            return position;
        }
        return adapter.getCount() - 1 - position;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (!isLaidOut()) {
            post(new RtlScrollTask(this, item, smoothScroll));
            return;
        }
        applyCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void applyCurrentItem(int position, boolean smoothScroll) {
        super.setCurrentItem(toPagerIndex(position), smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        return toPagerIndex(super.getCurrentItem());
    }
}
