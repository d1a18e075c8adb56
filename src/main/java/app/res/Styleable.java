package app.res;

import com.torrotra.snaplaycoin.R;

/**
 * Attribute sets read from styles by index. BUBBLE: background colour, side, text size, text colour,
 * corner radius.
 */
public final class Styleable {

    public static final int[] BUBBLE = R.styleable.HomeBubble;

    /** The sheet dialog's theme: colours, text sizes, spacing and icons, in SheetStyle's order. */
    public static final int[] SHEET = R.styleable.SheetDialog;

    private Styleable() {
    }
}
