/*
 * Raw comparator over Map.Entry objects whose values are Comparable, with one shared INSTANCE.
 */
package channel;

import java.util.Comparator;
import java.util.Map;

/** Orders map entries by value, largest first. */
public final class EntryValueComparator<T> implements Comparator {
    public static final EntryValueComparator INSTANCE = new EntryValueComparator<>();

    @Override
    public int compare(Object obj, Object obj2) {
        Map.Entry entry = (Map.Entry) obj;
        Map.Entry entry2 = (Map.Entry) obj2;
        Comparable value = (Comparable) entry.getValue();
        Comparable value2 = (Comparable) entry2.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(value2);
        // Comparing the second value to the first reverses natural order. With values 3 and 7,
        // 7.compareTo(3) > 0, so the entry with 7 sorts first. A null second value throws; a null
        // first value is passed into compareTo.
        return value2.compareTo(value);
    }
}
