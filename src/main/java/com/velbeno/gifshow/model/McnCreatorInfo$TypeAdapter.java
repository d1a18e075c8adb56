package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

/**
 * Adapter for McnCreatorInfo. The model keeps no field, so every key goes to the handler or is skipped,
 * and the model is written as an empty object.
 */
public final class McnCreatorInfo$TypeAdapter extends StagTypeAdapter<McnCreatorInfo> {
    public static final TypeToken<McnCreatorInfo> TYPE_TOKEN = TypeToken.get(McnCreatorInfo.class);

    public McnCreatorInfo$TypeAdapter(Gson gson) {
    }

    @Override
    public McnCreatorInfo createModel() {
        return new McnCreatorInfo();
    }

    @Override
    public void parseToBean(JsonReader reader, McnCreatorInfo model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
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
    public void write(JsonWriter writer, McnCreatorInfo model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.endObject();
    }
}
