/*
 * Turns a common.Action into a JSON object and back. A write always emits both keys. A read fills
 * local values in any key order and builds the Action once the object ends.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.velbeno.gifshow.model.common.Action;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;

/**
 * JSON adapter for common.Action under the keys "url" and "action_type". Action's fields are
 * final, so a read collects both values and builds the Action at the end.
 */
public final class Action$TypeAdapter extends TypeAdapter<Action> {
    public static final TypeToken<Action> typeToken = TypeToken.get(Action.class);

    public Action$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter writer, Action model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("url");
        // A null url is written as JSON null under its key rather than left out, so both keys
        // always appear in the output.
        if (model.url != null) {
            TypeAdapters.STRING.write(writer, model.url);
        } else {
            writer.nullValue();
        }
        writer.name("action_type");
        writer.value(model.actionType);
        writer.endObject();
    }

    @Override
    public Action read(JsonReader reader) throws IOException {
        // A JSON null for the whole value reads back as a null Action instead of an empty one.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String url = "";
        int actionType = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "url":
                    url = TypeAdapters.STRING.read(reader);
                    break;
                // A later "action_type" key overwrites an earlier one, and a missing key leaves 0.
                case "action_type":
                    actionType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, actionType);
                    break;
                default:
                    // Unknown keys have their value skipped, so the reader stays in place for the
                    // next name.
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new Action(url, actionType);
    }
}
