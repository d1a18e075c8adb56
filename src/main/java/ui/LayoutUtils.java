package ui;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class LayoutUtils {

    /**
     * Full width, content height.
     */
    public static final FrameLayout.LayoutParams createMatchParentWrapLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static final int dpToPx(float dp, Resources resources) {
        // The result is truncated, so 1.5dp at density 1.0
        // gives 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
