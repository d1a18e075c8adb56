package androidx.navigation.fragment;

/**
 * App helpers the shrinker placed in a library package.
 */
public final class b_2 {

    /**
     * Whether a page cursor leads to a further page: a cursor that is empty or "no_more" ends the
     * list.
     */
    public static boolean z(String cursor) {
        return cursor != null && cursor.length() > 0 && !"no_more".equals(cursor);
    }
}
