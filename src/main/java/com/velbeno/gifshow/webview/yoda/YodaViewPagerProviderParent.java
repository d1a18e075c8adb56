/*
 * FrameLayout that exposes a ViewPager through ViewPagerProvider. The pager is only a field set by
 * setViewPager, so getViewPager returns null until then. This layout never adds the pager as a
 * child or removes it.
 */
package com.velbeno.gifshow.webview.yoda;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class YodaViewPagerProviderParent extends FrameLayout implements ViewPagerProvider {
    public ViewPager viewPager;

    @Override // com.velbeno.gifshow.webview.yoda.ViewPagerProvider
    public ViewPager getViewPager() {
        return this.viewPager;
    }

    public YodaViewPagerProviderParent(Context context) {
        super(context);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public YodaViewPagerProviderParent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public YodaViewPagerProviderParent(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
