package startup.plantuml;

import java.util.Comparator;

import uml.UmlTaskItem;

import comparison.ComparisonUtils;

/**
 * Orders UmlTaskItems by runStart; any other element type fails with ClassCastException.
 */
public final class StartTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonUtils.compareValues(((UmlTaskItem) t).runStart, ((UmlTaskItem) t2).runStart);
    }
}
