/*
 * Exposes the ViewPager held by the implementing view.
 */
package com.velbeno.gifshow.webview.yoda;

import androidx.viewpager.widget.ViewPager;

public interface ViewPagerProvider {
    ViewPager getViewPager();
}
