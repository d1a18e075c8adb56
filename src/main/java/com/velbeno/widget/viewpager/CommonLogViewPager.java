package com.velbeno.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import app.viewpager.PageChangeListener;
import app.widget2.PagerAdapterHooks;

/**
 * A view pager that logs its pages: on each selection the page hooks hear which page was left and,
 * once the selection is done, which one shows; the listener set on the pager hears every event.
 */
public class CommonLogViewPager extends RtlViewPager {
    public OnPageChangeListener pageChangeListener;
    /** -1 until a page is selected. */
    public int selectedPosition = -1;
    public boolean pageSelected;

    public CommonLogViewPager(Context context) {
        super(context);
        super.addOnPageChangeListener(new PageChangeListener(this));
    }

    public CommonLogViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /** The adapter's current page, as the page hooks find it; null without hooks or adapter. */
    public Fragment getCurrentFragment() {
        PagerAdapter adapter = getAdapter();
        PagerAdapterHooks.Delegate hooks = PagerAdapterHooks.callbacks;
        return adapter == null || hooks == null ? null : hooks.getFragment(adapter);
    }
}
