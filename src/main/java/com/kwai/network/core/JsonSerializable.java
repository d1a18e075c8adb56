package com.kwai.network.core;

/**
 * A data object that a JsonFiller writes to and fills from JSON.
 */
public interface JsonSerializable {
}
