/*
 * Converts MuteConfig to and from JSON with the keys enable, maxCount and duration. createModel
 * uses the no-argument constructor, so keys missing from the JSON leave the defaults false, 3 and
 * 5 in place. parseToBean overwrites only the key it reads.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class MuteConfig$TypeAdapter extends StagTypeAdapter<MuteConfig> {
    public final static TypeToken<MuteConfig> TYPE_TOKEN = TypeToken.get(MuteConfig.class);



    public MuteConfig$TypeAdapter(Gson gson) {
    }
    @Override
    public MuteConfig createModel() {
        return new MuteConfig();
    }
    @Override
    public void write(JsonWriter jsonWriter, MuteConfig src) throws IOException {
        if (src == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("enable");
        // All three values are primitives, so none needs a null branch.
        jsonWriter.value(src.enable);
        jsonWriter.name("maxCount");
        jsonWriter.value(src.maxCount);
        jsonWriter.name("duration");
        jsonWriter.value(src.duration);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, MuteConfig object, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        String fieldName = jsonReader.nextName();
        if (handler == null || !handler.interceptField(fieldName, jsonReader)) {
            if (fieldName.equals("enable")) {
                // Reads through the project helper and passes the current flag, false on a fresh
                // model, as its second argument.
                object.enable = app.util7.BooleanAdapter.readBoolean(jsonReader, object.enable);
            } else if (fieldName.equals("maxCount")) {
                object.maxCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, object.maxCount);
            } else if (!fieldName.equals("duration")) {
                if (handler != null) {
                    handler.handleUnknownField(fieldName, jsonReader);
                } else {
                    jsonReader.skipValue();
                }
            } else {
                object.duration = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, object.duration);
            }
        }
    }
}
