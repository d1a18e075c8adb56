package aegon.chrome.net;

/**
 * App helper the shrinker placed in a library package.
 */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** True for a null or zero-length array. */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
