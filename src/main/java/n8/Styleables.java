package n8;

import com.torrotra.snaplaycoin.R;

/**
 * Attribute sets of the app's own views.
 */
public final class Styleables {
    /** BottomNavItem: icon, selected icon, text. */
    public static final int[] BOTTOM_NAV_ITEM = R.styleable.BottomNavItem;

    private Styleables() {
    }
}
