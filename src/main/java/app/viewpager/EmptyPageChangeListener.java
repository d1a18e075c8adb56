/*
 * Page change listener whose callbacks all keep the base no-op behaviour.
 */
package app.viewpager;

import androidx.viewpager.widget.ViewPager;

public class EmptyPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public EmptyPageChangeListener() {
        super();
    }
}
