package com.kwai.network.core;

/**
 * Who raised a logged event: the SDK itself or the host app.
 */
public enum EventSource {
    SDK,
    HOST
}
