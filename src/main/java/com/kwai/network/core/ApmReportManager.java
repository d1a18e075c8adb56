package com.kwai.network.core;

/**
 * Holds the APM log events waiting to be sent.
 */
public class ApmReportManager {
    public static final MemReportCache cache = new MemReportCache();
}
