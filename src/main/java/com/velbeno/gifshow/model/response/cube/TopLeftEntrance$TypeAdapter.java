/*
 * Converts a TopLeftEntrance, an object with the single string key type, to and from JSON. The
 * strategy adapter uses it for both the topLeft and topRight entries.
 */
package com.velbeno.gifshow.model.response.cube;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.tabconfig.TopLeftEntrance;

public final class TopLeftEntrance$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<TopLeftEntrance> topLeftEntranceTypeToken = TypeToken.get(TopLeftEntrance.class);

    @Override
    public Object createModel() {
        return new TopLeftEntrance();
    }

    /**
     * No nested adapters are needed, so the Gson argument goes unused.
     */
    public TopLeftEntrance$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        TopLeftEntrance topLeftEntrance = (TopLeftEntrance) obj;
        if (topLeftEntrance == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("type");
        String type = topLeftEntrance.mType;
        // An unset type writes JSON null. With serializeNulls off, JsonWriter drops the key, so
        // the output is just {}.
        if (type != null) {
            TypeAdapters.STRING.write(jsonWriter, type);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        TopLeftEntrance topLeftEntrance = (TopLeftEntrance) obj;
        String fieldName = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            // With one known key, an if chain stands in for a switch. An intercepted name is left
            // to the handler, and any other name is handed to it or skipped.
            if (fieldName.equals("type")) {
                topLeftEntrance.mType = TypeAdapters.STRING.read(jsonReader);
            } else if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
            } else {
                jsonReader.skipValue();
            }
        }
    }
}
