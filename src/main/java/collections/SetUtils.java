/*
 * Copies the items into a list in iteration order, then hands that list's array to
 * CollectionUtils.joinToString, so an Iterable is joined exactly as an array would be.
 */
package collections;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's joinToString over an Iterable for Java callers; defaults as in CollectionUtils.joinToString.
 */
public final class SetUtils {

    private SetUtils() {
    }

    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      int limit, CharSequence truncated, Function1<Object, ? extends CharSequence> transform,
                                      int defaults) {
        // The list is needed because joinToString takes only an Object[]; a null items throws a
        // NullPointerException at the loop.
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return CollectionUtils.joinToString(list.toArray(), separator, prefix, postfix, limit, truncated, transform, defaults);
    }
}
