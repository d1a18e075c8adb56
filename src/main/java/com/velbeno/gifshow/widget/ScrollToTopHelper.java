/*
 * Scrolls a view, and the views inside it, back to the top. scrollViewToTop picks a strategy from
 * the view's type: a ScrollToTopTarget handles itself, and lists, RecyclerViews, ScrollViews and
 * ScrollableViews are scrolled directly. Each ViewGroup is then walked recursively. A ViewPager
 * whose adapter can supply the current page's Fragment is the exception: only that page's view is
 * visited.
 */
package com.velbeno.gifshow.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import scrolling.ScrollableView;

public class ScrollToTopHelper {

    /**
     * Lets a pager adapter that is not a FragmentPagerAdapter expose the Fragment at a page, so
     * only the current page is scrolled.
     */
    public interface FragmentProvider {
        Fragment getFragmentAt(int position);
    }


    /**
     * Integer division compares the first visible position with the number of attached children.
     * At position 40 with 10 children, 4 > 2, so the list jumps to row 0 without animation. At
     * position 25, 2 is not above 2, so it scrolls smoothly.
     */
    public static void scrollAbsListToTop(final AbsListView listView) {
        int totalChildren = listView.getChildCount();
        if (totalChildren == 0) {
            return;
        }

        int positionForView = listView.getPositionForView(listView.getChildAt(0));
        if (positionForView / totalChildren > 2) {
            listView.requestFocusFromTouch();
            listView.smoothScrollBy(0, 0);
            listView.setSelection(0);
        } else {
            listView.smoothScrollToPosition(0);
        }
    }

    public static void scrollViewToTop(final View view) {
        // A view that scrolls itself returns at once, so its children are not visited.
        if (view instanceof ScrollToTopTarget) {
            ((ScrollToTopTarget) view).scrollToTop();
            return;
        }
        if (view instanceof ListView) {
            scrollAbsListToTop((ListView) view);
        } else if (view instanceof RecyclerView) {
            final RecyclerView recyclerView = (RecyclerView) view;
            int childCount = recyclerView.getChildCount();
            // -1: empty, 0: already at top, 1: jump to top, 2: smooth scroll to top
            int action;
            if (childCount == 0) {
                action = -1;
            } else if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) / childCount > 2) {
                action = 1;
            } else if (recyclerView.getChildAt(0) != null
                    && recyclerView.getLayoutManager().getPosition(recyclerView.getChildAt(0)) == 0
                    && recyclerView.getChildAt(0).getTop() == 0) {
                action = 0;
            } else {
                action = 2;
            }
            // Actions -1 and 0 do nothing.
            if (action == 1) {
                recyclerView.scrollToPosition(0);
            } else if (action == 2) {
                recyclerView.smoothScrollToPosition(0);
            }
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fullScroll(View.FOCUS_UP);
        } else if (view instanceof ScrollableView) {
            view.scrollTo(0, 0);
        }
        // Runs after any scroll above, so the children of a list or ScrollView are also visited.
        if (view instanceof ViewGroup) {
            if (view instanceof ViewPager) {
                ViewPager viewPager = (ViewPager) view;
                PagerAdapter adapter = viewPager.getAdapter();
                int currentItem = viewPager.getCurrentItem();
                if (adapter instanceof androidx.fragment.app.FragmentPagerAdapter) {
                    // An empty adapter or a page without a view stops here, and no children are
                    // visited.
                    if (adapter.getCount() <= 0) {
                        return;
                    }
                    Fragment fragment = ((androidx.fragment.app.FragmentPagerAdapter) adapter).getItem(currentItem);
                    if (fragment == null || fragment.getView() == null) {
                        return;
                    }
                    scrollViewToTop(fragment.getView());
                    return;
                } else if (adapter instanceof FragmentProvider) {
                    Fragment fragment = ((FragmentProvider) adapter).getFragmentAt(currentItem);
                    if (fragment == null || fragment.getView() == null) {
                        return;
                    }
                    scrollViewToTop(fragment.getView());
                    return;
                }
            }
            // Any other ViewGroup, including a ViewPager with a different adapter, has every child
            // visited in order.
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                scrollViewToTop(viewGroup.getChildAt(i));
            }
        }
    }
}
