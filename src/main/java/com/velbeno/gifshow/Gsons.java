package com.velbeno.gifshow;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The app's shared Gson. Callers read it under several names; all hold the same instance.
 */
public final class Gsons {

    public static final Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
    public static final Gson GSON = gson;
    public static final Gson defaultGson = gson;
    public static final Gson DEFAULT_GSON = gson;
    public static final Gson instance = gson;

    /**
     * Reads a boolean the server may send as true/false, as "true"/"false" (any case) or as a
     * number (non-zero is true); null reads as false.
     */
    public static final class BooleanAdapter extends TypeAdapter<Boolean> {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            out.value(value != null && value);
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return false;
            }
            if (token == JsonToken.STRING) {
                return "true".equalsIgnoreCase(in.nextString());
            }
            if (token == JsonToken.NUMBER) {
                return in.nextDouble() != 0;
            }
            return in.nextBoolean();
        }
    }
}
