/*
 * Reads and writes Bubble2 as a JSON object with the keys tips, limit and resetTimeRange. write
 * emits every key in a fixed order. parseToBean fills one field of an existing instance per call,
 * from the single name it reads, so the caller drives the walk over the object's members.
 */
package com.velbeno.gifshow.model.response.cube;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.tabconfig.Bubble2;

public final class Bubble$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<Bubble2> bubbleTypeToken = TypeToken.get(Bubble2.class);

    @Override
    public Object createModel() {
        return new Bubble2();
    }

    /**
     * The Gson goes unused because every member is a string or an int with a built-in reader.
     */
    public Bubble$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Bubble2 bubble = (Bubble2) obj;
        if (bubble == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("tips");
        String tips = bubble.mTips;
        if (tips != null) {
            TypeAdapters.STRING.write(jsonWriter, tips);
        } else {
            jsonWriter.nullValue();
        }
        // limit is always written as a number. tips and resetTimeRange write JSON null when unset,
        // and JsonWriter drops such a key unless serializeNulls is on. Example: tips "hi", limit 3
        // and no time range give {"tips":"hi","limit":3} with serializeNulls off.
        jsonWriter.name("limit");
        jsonWriter.value(bubble.mLimit);
        jsonWriter.name("resetTimeRange");
        String timeRange = bubble.mTimeRange;
        if (timeRange != null) {
            TypeAdapters.STRING.write(jsonWriter, timeRange);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        Bubble2 bubble = (Bubble2) obj;
        String fieldName = jsonReader.nextName();
        // When the handler intercepts a name, nothing more is read here and the value is left to
        // it. Other unknown names go to the handler or are skipped, so the reader stays on the
        // next name.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            switch (fieldName) {
                case "tips":
                    bubble.mTips = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "limit":
                    bubble.mLimit = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, bubble.mLimit);
                    break;
                case "resetTimeRange":
                    bubble.mTimeRange = TypeAdapters.STRING.read(jsonReader);
                    break;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
