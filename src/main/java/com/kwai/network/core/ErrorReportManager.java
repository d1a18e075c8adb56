package com.kwai.network.core;

/**
 * Holds the error log events waiting to be sent.
 */
public class ErrorReportManager {
    public static final MemReportCache cache = new MemReportCache();
}
