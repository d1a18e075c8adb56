/*
 * Orders UmlTaskItem values by ascending startTime; an argument of any other type throws
 * ClassCastException.
 */
package startup.plantuml;

import java.util.Comparator;

import uml.UmlTaskItem;

import kotlin.comparisons.ComparisonsKt;

public final class StartTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((UmlTaskItem) t).startTime, ((UmlTaskItem) t2).startTime);
    }
}
