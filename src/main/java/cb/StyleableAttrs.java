package cb;

import com.torrotra.snaplaycoin.R;

/**
 * Styleable arrays the widgets read by index.
 */
public final class StyleableAttrs {

    /**
     * 0 addToWindow, 1 autoFocusChange, 2 officialToast, 3 residual, 5 duration, 6 background
     * colour, 8 text colour.
     */
    public static final int[] TOAST_STYLEABLE = R.styleable.KSToast;
}
