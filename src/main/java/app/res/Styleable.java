package app.res;

import com.torrotra.snaplaycoin.R;

/**
 * Attribute sets read from styles by index. BUBBLE: background colour, side, text size, text colour,
 * corner radius.
 */
public final class Styleable {

    public static final int[] BUBBLE = R.styleable.HomeBubble;

    private Styleable() {
    }
}
