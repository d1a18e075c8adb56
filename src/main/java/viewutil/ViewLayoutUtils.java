package viewutil;

import android.view.View;
import android.view.ViewGroup;

import views.ViewPaddingUtils;

/**
 * Margins and padding of a view in pixels. setMargins keeps each margin that is null or whose bit
 * is set in keepMask (1 left, 2 top, 4 right, 8 bottom).
 */
public final class ViewLayoutUtils {
    private ViewLayoutUtils() {
    }

    public static void setMargins(View view, Integer left, Integer top, Integer right, Integer bottom, int keepMask) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(pick(left, params.leftMargin, keepMask & 1), pick(top, params.topMargin, keepMask & 2),
                pick(right, params.rightMargin, keepMask & 4), pick(bottom, params.bottomMargin, keepMask & 8));
        view.setLayoutParams(params);
    }

    private static int pick(Integer value, int current, int keep) {
        return value == null || keep != 0 ? current : value;
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        ViewPaddingUtils.setPadding(view, left, top, right, bottom);
    }
}
