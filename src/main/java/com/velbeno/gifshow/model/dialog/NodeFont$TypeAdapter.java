package com.velbeno.gifshow.model.dialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

/**
 * Adapter for NodeFont. The model keeps no field, so every key goes to the handler or is skipped,
 * and the model is written as an empty object.
 */
public final class NodeFont$TypeAdapter extends StagTypeAdapter<NodeFont> {
    public static final TypeToken<NodeFont> typeToken = TypeToken.get(NodeFont.class);

    public NodeFont$TypeAdapter(Gson gson) {
    }

    @Override
    public NodeFont createModel() {
        return new NodeFont();
    }

    @Override
    public void parseToBean(JsonReader reader, NodeFont model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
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
    public void write(JsonWriter writer, NodeFont model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.endObject();
    }
}
