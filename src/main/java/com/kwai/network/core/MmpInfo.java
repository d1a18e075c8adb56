package com.kwai.network.core;

/**
 * The retry state of one MMP report: its name, when it was first queued (elapsed realtime) and
 * how often it was retried.
 */
public class MmpInfo {
    public String name;
    public long timestamp;
    public int retryCount;
}
