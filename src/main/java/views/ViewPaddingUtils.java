package views;

import android.view.View;

/**
 * Sets a view's padding in one call (left, top, right, bottom, in pixels).
 */
public final class ViewPaddingUtils {
    private ViewPaddingUtils() {
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }
}
