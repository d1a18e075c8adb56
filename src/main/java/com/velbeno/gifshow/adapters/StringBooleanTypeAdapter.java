package com.velbeno.gifshow.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a flag that the server sends as a boolean, as the string "true"/"false" (or "1"/"0"), or
 * as a number (non-zero is true); writes it back as a JSON boolean.
 */
public class StringBooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value.booleanValue());
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return false;
        }
        if (token == JsonToken.BOOLEAN) {
            return in.nextBoolean();
        }
        if (token == JsonToken.NUMBER) {
            return in.nextDouble() != 0;
        }
        if (token == JsonToken.STRING) {
            String value = in.nextString().trim();
            return "true".equalsIgnoreCase(value) || "1".equals(value);
        }
        in.skipValue();
        return false;
    }
}
