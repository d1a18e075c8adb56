/*
 * Maps NewReflowCrowdConfig to a JSON object with "deviceType" and "pastDays" and back.
 * parseToBean reads one name per call: "deviceType" and "pastDays" fill their fields, and every
 * other key is handed to the unknown-field handler or skipped.
 */
package com.velbeno.gifshow.widget.conflict.config.ug;

import java.io.IOException;import com.google.gson.stream.JsonReader;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import ugconfig.NewReflowCrowdConfig;

public final class NewReflowCrowdConfig$TypeAdapter extends StagTypeAdapter {
    @Override
    public Object createModel() {
        return new NewReflowCrowdConfig();
    }

    /**
     * Both fields are ints, so gson is not needed.
     */
    public NewReflowCrowdConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        NewReflowCrowdConfig object = (NewReflowCrowdConfig) value;
        if (object == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("deviceType");
        writer.value(object.deviceType);
        writer.name("pastDays");
        writer.value(object.pastDays);
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        NewReflowCrowdConfig bean = (NewReflowCrowdConfig) value;
        String key = reader.nextName();
        // When the handler claims the key, it has already consumed the value and nothing more is
        // read.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(key, reader)) {
            Objects.requireNonNull(key);
            if (key.equals("deviceType")) {
                bean.deviceType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.deviceType);
            } else if (!key.equals("pastDays")) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(key, reader);
                } else {
                    // skipValue moves past the unknown value, including a whole nested object or
                    // array, so the next name can be read.
                    reader.skipValue();
                }
            } else {
                bean.pastDays = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.pastDays);
            }
        }
    }

    static {
        com.google.gson.reflect.TypeToken.get(NewReflowCrowdConfig.class);
    }

}
