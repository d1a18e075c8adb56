package app.viewpager;

import androidx.viewpager.widget.ViewPager;

/**
 * Declares no members and adds no behavior of its own.
 */
public class EmptyPageChangeListener implements ViewPager.i_2 {
    public EmptyPageChangeListener() {
        super();
    }
}
