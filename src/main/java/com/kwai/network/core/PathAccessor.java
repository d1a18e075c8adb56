package com.kwai.network.core;

import org.json.JSONException;

/**
 * A value that resolves the rest of a dotted path ("a.b.c") itself.
 */
public interface PathAccessor {
    Object resolve(String path) throws JSONException;
}
