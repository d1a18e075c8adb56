/*
 * Orders File objects by lastModified ascending, oldest first; each argument is cast to File, so
 * any other type throws ClassCastException.
 */
package app.offlinecache;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

/**
 * File comparator (compared by last modified)
 */
public final class LastModifiedComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T t, T t1) {
    File file1 = (File) t;
    File file2 = (File) t1;
    return ComparisonsKt.compareValues(file1.lastModified(), file2.lastModified());
  }
}
