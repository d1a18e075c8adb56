package viewpagerhelper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Gives a pager's fragments and is told when its pages go away.
 */
public interface PagerFragmentProvider {
    Fragment getFragment(PagerAdapter pagerAdapter);

    Fragment getFragmentAt(PagerAdapter pagerAdapter, int position);

    void onPageDestroyed(PagerAdapter pagerAdapter, int position);

    void onPageUnselected(PagerAdapter pagerAdapter, int position);
}
