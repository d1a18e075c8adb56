package com.kwai.network.core;

/**
 * The event tracker's settings, given when it starts: until then events only queue.
 */
public class AdEventConfig {
}
