package androidx.navigation.fragment;

import com.torrotra.snaplaycoin.R;

/**
 * App helpers the shrinker placed in a library package.
 */
public final class b_2 {

    /**
     * Styleable of RoundedRelativeLayout: index 0 the clip flag, index 1 the corner radius.
     */
    public static final int[] w = R.styleable.RoundedRelativeLayout;
}
