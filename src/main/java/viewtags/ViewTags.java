package viewtags;

import android.view.View;

/**
 * Reads the log tags bound to views.
 */
public final class ViewTags {
    private ViewTags() {
    }

    public static Object getTag(View view, int key) {
        return view == null ? null : view.getTag(key);
    }
}
