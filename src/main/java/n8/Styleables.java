package n8;

import com.torrotra.snaplaycoin.R;

/**
 * Attribute sets of the app's own views.
 */
public final class Styleables {
    /** BottomNavItem: icon, selected icon, text. */
    public static final int[] BOTTOM_NAV_ITEM = R.styleable.BottomNavItem;

    /** GameDownloadView: stroke, fill, progress and text colours per state, sizes, scroll step. */
    public static final int[] GAME_DOWNLOAD_VIEW = R.styleable.GameDownloadView;

    private Styleables() {
    }
}
