/*
 * Holds one process-wide MemReportCache, created at class initialization and shared through a
 * static final field.
 */
package com.kwai.network.core;

public class MemReportCacheHolder {
    public final static MemReportCache cache = new MemReportCache();
}
