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

    /**
     * Whether a page cursor leads to a further page: a cursor that is empty or "no_more" ends the
     * list.
     */
    public static boolean z(String cursor) {
        return cursor != null && cursor.length() > 0 && !"no_more".equals(cursor);
    }
}
