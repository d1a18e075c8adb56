/*
 * Gson adapter that turns any JSON value into a Double and never fails on bad input: null,
 * booleans, objects and arrays are skipped and give 0.0. Strings and numbers are read as text and
 * parsed. Writing passes the number through.
 */
package com.kwai.middleware.skywalker.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DoubleTypeAdapter extends TypeAdapter<Number> {

    @Override
    public Number read(JsonReader jsonReader) throws IOException {
        if (jsonReader != null) {
            JsonToken token = jsonReader.peek();
            if (token == JsonToken.NULL) {
                // The null token is still consumed so the reader moves past it before 0.0 is
                // returned.
                jsonReader.skipValue();
            } else if (token == JsonToken.BOOLEAN || token == JsonToken.BEGIN_OBJECT
                    || token == JsonToken.BEGIN_ARRAY) {
                jsonReader.skipValue();
            } else {
                try {
                    String str = jsonReader.nextString();
                    // Empty text and "null" in any case skip parsing. Text such as "abc" makes
                    // parseDouble throw, the catch swallows it, and the result is 0.0.
                    if (!Intrinsics.areEqual("", str) && !StringsKt.equals("null", str, true)) {
                        return Double.parseDouble(str);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return 0.0;
    }

    @Override
    public void write(JsonWriter jsonWriter, Number d) throws IOException {
        if (jsonWriter != null) {
            jsonWriter.value(d);
        }
    }
}
