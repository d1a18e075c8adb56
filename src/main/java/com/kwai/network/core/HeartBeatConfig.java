package com.kwai.network.core;

/**
 * A heartbeat trigger's settings: how many beats, and the time between them.
 */
public class HeartBeatConfig {
    public int count;
    public long intervalMs;
}
