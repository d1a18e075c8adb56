package viewattrs;

import android.view.View;

import com.kuaishou.ax2c.ViewAttrs;

/**
 * Applies compiled-layout attribute sets to a view in place of the view's own attribute handling.
 */
public final class KeyPrefixer {

    /**
     * Keeps the sets on the view, so later lookups of the view's attributes find them; an empty or
     * null list leaves the view as it was.
     */
    public static void apply(View view, ViewAttrs... attrs) {
        if (view == null || attrs == null || attrs.length == 0) {
            return;
        }
        view.setTag(com.torrotra.snaplaycoin.R.id.view_attrs_tag, attrs);
    }
}
