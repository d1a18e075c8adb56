package collections;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's array extensions for Java callers.
 */
public final class ArrayExtensions {
    private ArrayExtensions() {
    }

    /** The first element, or null for an empty array. */
    public static <T> T firstOrNull(T[] array) {
        return ArraysKt.firstOrNull(array);
    }
}
