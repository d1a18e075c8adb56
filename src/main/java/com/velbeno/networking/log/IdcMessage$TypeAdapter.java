/*
 * Converts the IDC log message, with its three string properties reached through getters and
 * setters, to and from JSON. write emits type, host and timestamp in that order, each through
 * Gson's string adapter or as a null. parseToBean consumes one key per call and sets the matching
 * property, and an optional handler sees each key first.
 */
package com.velbeno.networking.log;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import idclog.IdcMessage;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class IdcMessage$TypeAdapter extends StagTypeAdapter {
    // Resolves the model's type token once; the result is not kept.
    static {
        TypeToken.get(IdcMessage.class);
    }

    @Override
    public Object createModel() {
        return new IdcMessage();
    }

    /**
     * No nested adapters are needed, so the Gson argument is ignored.
     */
    public IdcMessage$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        IdcMessage model = (IdcMessage) obj;
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("type");
        // A null property is written as an explicit JSON null, so all three keys appear unless the
        // writer drops nulls.
        if (model.getType() != null) {
            TypeAdapters.STRING.write(jsonWriter, model.getType());
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("host");
        if (model.getHost() != null) {
            TypeAdapters.STRING.write(jsonWriter, model.getHost());
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("timestamp");
        if (model.getTimestamp() != null) {
            TypeAdapters.STRING.write(jsonWriter, model.getTimestamp());
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        IdcMessage model = (IdcMessage) obj;
        String fieldName = jsonReader.nextName();
        // When the handler claims the key, the switch is skipped and the value is left to the
        // handler.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            switch (fieldName) {
                case "host":
                    // Gson's string adapter reads a JSON null as null and a number as its text, so
                    // {"timestamp":123} sets the timestamp to "123".
                    model.setHost(TypeAdapters.STRING.read(jsonReader));
                    break;
                case "type":
                    model.setType(TypeAdapters.STRING.read(jsonReader));
                    break;
                case "timestamp":
                    model.setTimestamp(TypeAdapters.STRING.read(jsonReader));
                    break;
                // Unknown keys go to the handler or are skipped, so the reader always ends this
                // call positioned at the next name.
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
