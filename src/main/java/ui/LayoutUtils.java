/*
 * Static helpers for layout params and dp-to-pixel conversion.
 */
package ui;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.FrameLayout;

public abstract class LayoutUtils {

    public static final FrameLayout.LayoutParams createMatchParentWrapLayoutParams() {
        // Width -1 matches the parent; height -2 wraps content.
        return new FrameLayout.LayoutParams(-1, -2);
    }

    public static final int dpToPx(float dp, Resources resources) {
        // Unit 1 is dip; the int cast truncates, e.g. 4.5 px becomes 4.
        return (int) TypedValue.applyDimension(1, dp, resources.getDisplayMetrics());
    }
}
