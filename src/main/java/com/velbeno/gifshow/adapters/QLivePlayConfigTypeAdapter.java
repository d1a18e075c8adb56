package com.velbeno.gifshow.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.velbeno.gifshow.entity.QLivePlayConfig$TypeAdapter;
import com.velbeno.gifshow.entity.QLivePlayConfig;

import java.io.IOException;

/**
 * Reads a live stream's play settings either as a JSON object or as a string that holds the
 * object's JSON, through its generated adapter; writes it as an object.
 */
public class QLivePlayConfigTypeAdapter extends TypeAdapter<QLivePlayConfig> {
    private static TypeAdapter<QLivePlayConfig> sDelegate;

    @SuppressWarnings("unchecked")
    private static synchronized TypeAdapter<QLivePlayConfig> delegate() {
        if (sDelegate == null) {
            sDelegate = (TypeAdapter<QLivePlayConfig>) (TypeAdapter<?>) new QLivePlayConfig$TypeAdapter(new Gson());
        }
        return sDelegate;
    }

    @Override
    public void write(JsonWriter out, QLivePlayConfig value) throws IOException {
        delegate().write(out, value);
    }

    @Override
    public QLivePlayConfig read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.STRING) {
            String json = in.nextString();
            return json.isEmpty() ? null : delegate().fromJson(json);
        }
        return delegate().read(in);
    }
}
