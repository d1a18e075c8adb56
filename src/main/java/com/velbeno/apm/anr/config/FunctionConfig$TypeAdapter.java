/*
 * Converts FunctionConfig to and from JSON with two fields: threshold, a double, and enabled, a
 * nullable Boolean. It needs no nested adapters, so the constructor ignores the Gson instance it
 * receives. parseToBean reads one name/value pair per call. Names other than the two known ones
 * reach the unknown-field handler, or are skipped if there is none.
 */
package com.velbeno.apm.anr.config;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.perf.config.FunctionConfig;

public final class FunctionConfig$TypeAdapter extends StagTypeAdapter<FunctionConfig> {

    public static final TypeToken<FunctionConfig> typeToken = TypeToken.get(FunctionConfig.class);


    public FunctionConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public FunctionConfig createModel() {
        return new FunctionConfig();
    }

    @Override
    public void write(JsonWriter writer, FunctionConfig functionConfig) throws IOException {
        if (functionConfig == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("threshold");
        // JsonWriter rejects NaN and infinite doubles with IllegalArgumentException unless the
        // writer is lenient.
        writer.value(functionConfig.threshold);
        writer.name("enabled");
        Boolean enabled;
        // A null enabled is written as JSON null rather than false, so an unset flag stays
        // distinct after a round trip.
        if ((enabled = functionConfig.enabled) != null) {
            TypeAdapters.BOOLEAN.write(writer, enabled);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, FunctionConfig model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String fieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "enabled":
                    // Gson's BOOLEAN adapter maps JSON null to null and also accepts strings:
                    // "true" gives true, and any other string, such as "yes", gives false.
                    model.enabled = TypeAdapters.BOOLEAN.read(reader);
                    return;
                case "threshold":
                    model.threshold = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, model.threshold);
                    return;
                default: {
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, reader);
                        return;
                    }
                    reader.skipValue();
                    return;
                }
            }
        }
    }
}
