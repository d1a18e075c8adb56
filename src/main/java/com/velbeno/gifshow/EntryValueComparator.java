/*
 * Provides one shared raw comparator instance for sorting map entries by their Comparable values.
 */
package com.velbeno.gifshow;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator<T> implements Comparator<T> {
    public static final EntryValueComparator descendingComparator = new EntryValueComparator();

    // Orders map entries by their values, largest first.
    @Override // java.util.Comparator
    public int compare(T t, T t2) {
        Comparable comparable = (Comparable) ((Map.Entry) t).getValue();
        Comparable comparable2 = (Comparable) ((Map.Entry) t2).getValue();
        // Swapping the arguments reverses natural order: values 3 and 5 give 5.compareTo(3) > 0,
        // so the entry holding 5 sorts first.
        return comparable2.compareTo(comparable);
    }
}
