/*
 * Converts ThresholdBufferConfig to and from JSON: a nested function object, delegated to the
 * FunctionConfig adapter, plus the integers duration_threshold_in_ms and buffer_size. write emits
 * all three names in that order. parseToBean takes one name/value pair per call into the supplied
 * model. Names it does not recognise go to the unknown-field handler when one is given, and are
 * skipped otherwise.
 */
package com.velbeno.apm.anr.config;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.perf.config.ThresholdBufferConfig;
import app.perf.config.FunctionConfig;

public final class FrameMetricsConfig$TypeAdapter extends StagTypeAdapter<ThresholdBufferConfig> {

    public static final TypeToken<ThresholdBufferConfig> typeToken = TypeToken.get(ThresholdBufferConfig.class);

    public final TypeAdapter<FunctionConfig> functionAdapter;

    public FrameMetricsConfig$TypeAdapter(Gson gson) {
        // Looked up once per adapter instance and reused for every read and write.
        functionAdapter = gson.getAdapter(FunctionConfig$TypeAdapter.typeToken);
    }

    @Override
    public ThresholdBufferConfig createModel() {
        return new ThresholdBufferConfig();
    }

    @Override
    public void write(JsonWriter writer, ThresholdBufferConfig bufferConfig) throws IOException {
        if (bufferConfig == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("function");
        FunctionConfig functionConfig;
        if ((functionConfig = bufferConfig.function) != null) {
            functionAdapter.write(writer, functionConfig);
        } else {
            writer.nullValue();
        }
        writer.name("duration_threshold_in_ms");
        // Primitive fields have no null case, so they are always written as numbers, 0 included.
        writer.value(bufferConfig.durationThresholdInMs);
        writer.name("buffer_size");
        writer.value(bufferConfig.bufferSize);
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, ThresholdBufferConfig model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String fieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "function":
                    model.function = functionAdapter.read(reader);
                    return;
                case "duration_threshold_in_ms":
                    // The model's current value is passed as the default argument of the library
                    // int reader; on a model from createModel, that is the class's initial field
                    // value.
                    model.durationThresholdInMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.durationThresholdInMs);
                    return;
                case "buffer_size":
                    model.bufferSize = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.bufferSize);
                    return;
            }
            // Handing the name to the handler lets it deal with fields this adapter does not
            // model; without a handler the value is discarded.
            if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(fieldName, reader);
            } else {
                reader.skipValue();
            }
        }
    }
}
