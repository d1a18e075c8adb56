/*
 * Holds one static, writable Class reference, hostClass, shared process-wide.
 */
package beldato;

public class LeakFixerHolder {

  public static Class<?> hostClass;

}
