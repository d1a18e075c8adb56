/*
 * Holds one shared MemReportCache, created when the class is first loaded.
 */
package com.kwai.network.core;

public class ServiceHolder {
  public static final MemReportCache cache = new MemReportCache();
}
