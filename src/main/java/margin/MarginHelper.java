/*
 * Changes margins only for views whose layout params are MarginLayoutParams; any other view, or
 * null, is left as it is.
 */
package margin;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's margins, when its layout params take margins.
 */
public final class MarginHelper {

    private MarginHelper() {
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // Setting the params again makes the view request a new layout, so the new margins
            // take effect.
            view.setLayoutParams(params);
        }
    }
}
