package viewutil;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's margins or padding in pixels.
 */
public final class ViewLayoutUtils {
    private ViewLayoutUtils() {
    }

    /**
     * Sets the margins given; a null side, or a side whose bit is set in keepMask (1 left, 2 top,
     * 4 right, 8 bottom), keeps its margin. Views without margin params are left as they are.
     */
    public static void setMargins(View view, Integer left, Integer top, Integer right, Integer bottom, int keepMask) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(
                pick(left, 1, keepMask, params.leftMargin),
                pick(top, 2, keepMask, params.topMargin),
                pick(right, 4, keepMask, params.rightMargin),
                pick(bottom, 8, keepMask, params.bottomMargin));
        view.setLayoutParams(params);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    private static int pick(Integer value, int bit, int keepMask, int current) {
        return value == null || (keepMask & bit) != 0 ? current : value;
    }
}
