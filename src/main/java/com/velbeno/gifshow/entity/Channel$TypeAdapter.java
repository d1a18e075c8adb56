package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

/**
 * Adapter for Channel. The model keeps no field, so every key goes to the handler or is skipped,
 * and the model is written as an empty object.
 */
public final class Channel$TypeAdapter extends StagTypeAdapter<Channel> {
    public static final TypeToken<Channel> TYPE_TOKEN = TypeToken.get(Channel.class);

    public Channel$TypeAdapter(Gson gson) {
    }

    @Override
    public Channel createModel() {
        return new Channel();
    }

    @Override
    public void parseToBean(JsonReader reader, Channel model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        String name = reader.nextName();
        if (handler != null && handler.interceptField(name, reader)) {
            return;
        }
        if (handler != null) {
            handler.handleUnknownField(name, reader);
        } else {
            reader.skipValue();
        }
    }

    @Override
    public void write(JsonWriter writer, Channel model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.endObject();
    }
}
