package com.velbeno.gifshow.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * Reads the numeric fields of a server response, which may come as a number, as a numeric string
 * or as null; null or a string that is no number gives the caller's default.
 */
public class ResponseTypeAdapter {

    public static int readInt(JsonReader reader, int defaultValue) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return defaultValue;
        }
        if (token == JsonToken.STRING) {
            try {
                return Integer.parseInt(reader.nextString().trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return reader.nextInt();
    }

    public static long readLong(JsonReader reader, long defaultValue) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return defaultValue;
        }
        if (token == JsonToken.STRING) {
            try {
                return Long.parseLong(reader.nextString().trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return reader.nextLong();
    }
}
