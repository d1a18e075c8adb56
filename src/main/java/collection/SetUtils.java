package collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Copies of collections as lists.
 */
public final class SetUtils {

    private SetUtils() {
    }

    /** A read-only list of the elements in iteration order; the shared empty list when there are none. */
    public static <T> List<T> toList(Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) {
            return Collections.emptyList();
        }
        if (collection.size() == 1) {
            return Collections.singletonList(collection.iterator().next());
        }
        return new ArrayList<>(collection);
    }

    /** A new list that the caller may change. */
    public static <T> ArrayList<T> toMutableList(Collection<? extends T> collection) {
        return collection == null ? new ArrayList<T>() : new ArrayList<T>(collection);
    }

    /** A snapshot copy, so that later changes of the source don't show through. */
    public static <T> List<T> copyToList(Collection<? extends T> collection) {
        return toMutableList(collection);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** Whether the collection holds the element (compared with equals). */
    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        if (items instanceof Collection) {
            return ((Collection<?>) items).contains(element);
        }
        for (T item : items) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the array holds the element (compared with equals). */
    public static <T> boolean contains(T[] array, T element) {
        for (T item : array) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }
}
