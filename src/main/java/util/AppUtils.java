package util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Small collection helpers used by the init tasks.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** A new, mutable list holding the given items in order. */
    public static <T> ArrayList<T> createArrayListOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
