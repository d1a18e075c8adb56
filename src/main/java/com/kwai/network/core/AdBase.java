package com.kwai.network.core;

/**
 * The base of a loaded ad that an ad page shows.
 */
public interface AdBase {
}
