/*
 * Calls DisplayUtils.refreshScreenInfo(null) when the re-config switch is on and the view's width
 * or height differs from its previous layout.
 */
package app.navbar;

import android.view.View;

import app.switches2.FeatureFlags;
import app.util7.DisplayUtils;

public final class NavBarLayoutListener implements View.OnLayoutChangeListener {

    public static final NavBarLayoutListener INSTANCE = new NavBarLayoutListener();

    @Override
    public final void onLayoutChange(final View view, final int l, final int t, final int r, final int b, final int oldL, final int oldT, final int oldR, final int oldB) {
        // Checked on every layout, so turning the switch off stops refreshes while listeners stay
        // attached.
        if (!FeatureFlags.isReConfigEnabled()) {
            return;
        }
        // Only refresh when the content size actually changed
        if (r - l == oldR - oldL && b - t == oldB - oldT) {
            return;
        }
        DisplayUtils.refreshScreenInfo(null);
    }
}
