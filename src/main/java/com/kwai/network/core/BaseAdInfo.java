package com.kwai.network.core;

/**
 * The base of a loaded ad's info that an ad page reads.
 */
public interface BaseAdInfo {
}
