package resources;

import com.torrotra.snaplaycoin.R;

/**
 * Styleable arrays read by index.
 */
public final class Styleable {

    /**
     * 1 text size, 2 minimum text size, 3 size to fit height, 4 enabled, 5 step granularity.
     */
    public static final int[] autoSizeText = R.styleable.AutoSizeText;
}
