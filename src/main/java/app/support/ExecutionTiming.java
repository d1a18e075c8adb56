/*
 * Holds a named operation's start and end times in final fields, with value equality over all
 * three fields and a readable cost summary.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

public final class ExecutionTiming {

  public final String name;
  public final long startTime;
  public final long endTime;


  /**
   * Cost is endTime minus startTime; for example, start 100 and end 250 give "name execute
   * cost:150 ms , start at 100 , end at 250".
   */
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(name);
    stringBuilder.append(" execute cost:");
    stringBuilder.append(endTime - startTime);
    stringBuilder.append(" ms , start at ");
    stringBuilder.append(startTime);
    stringBuilder.append(" , end at ");
    stringBuilder.append(endTime);
    return stringBuilder.toString();
  }

  public ExecutionTiming(String name, long startTime, long endTime) {
    this.name = name;
    this.startTime = startTime;
    this.endTime = endTime;
  }


  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ExecutionTiming)) {
      return false;
    }
    ExecutionTiming executionTime = (ExecutionTiming) o;
    if (!Intrinsics.areEqual(name, executionTime.name)) {
      return false;
    }
    if (startTime != executionTime.startTime) {
      return false;
    }
    return endTime == executionTime.endTime;
  }


  public int hashCode() {
    // Folds each long to an int by XORing its high and low halves, then combines them with the
    // name hash using the multiplier 31; name must not be null here because its hashCode is called
    // directly.
    return (((name.hashCode() * 31) + ((int) (startTime ^ (startTime >>> 32)))) * 31) + ((int) (endTime ^ (endTime >>> 32)));
  }
}
