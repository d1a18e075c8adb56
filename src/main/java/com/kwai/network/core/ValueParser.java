package com.kwai.network.core;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one animation value from JSON, scaling lengths by the given factor.
 */
public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
