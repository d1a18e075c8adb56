/*
 * Converts DispatchThresholdConfig to and from JSON with the fields function,
 * app_dispatch_threshold and os_dispatch_threshold. Nested values are delegated: FunctionConfig
 * goes to one adapter, and both threshold fields share one ValueThresholdConfig adapter. Both
 * adapters are fetched from the Gson instance when this adapter is built. write emits the whole
 * object in one call, while parseToBean consumes exactly one name and its value per call and fills
 * the model passed in.
 */
package com.velbeno.apm.anr.config;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.perf.config.DispatchThresholdConfig;
import app.perf.config.FunctionConfig;
import app.perf.config.ValueThresholdConfig;

public final class ForceConsumeInputEventConfig$TypeAdapter extends StagTypeAdapter<DispatchThresholdConfig> {

    public static final TypeToken<DispatchThresholdConfig> typeToken = TypeToken.get(DispatchThresholdConfig.class);

    public final TypeAdapter<FunctionConfig> functionAdapter;
    public final TypeAdapter<ValueThresholdConfig> thresholdAdapter;

    public ForceConsumeInputEventConfig$TypeAdapter(Gson gson) {
        functionAdapter = gson.getAdapter(FunctionConfig$TypeAdapter.typeToken);
        // The token comes from IntValueByOsVersion$TypeAdapter, but its type is
        // ValueThresholdConfig, which matches both threshold fields.
        thresholdAdapter = gson.getAdapter(IntValueByOsVersion$TypeAdapter.typeToken);
    }

    @Override
    public DispatchThresholdConfig createModel() {
        return new DispatchThresholdConfig();
    }

    @Override
    public void write(JsonWriter writer, DispatchThresholdConfig dispatchThresholdConfig) throws IOException {
        // A null config becomes a JSON null instead of an object.
        if (dispatchThresholdConfig == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("function");
        FunctionConfig functionConfig;
        // A null nested config is written as an explicit null. Whether that name/null pair appears
        // in the output depends on the JsonWriter's null-serialization setting.
        if ((functionConfig = dispatchThresholdConfig.function) != null) {
            functionAdapter.write(writer, functionConfig);
        } else {
            writer.nullValue();
        }
        writer.name("app_dispatch_threshold");
        ValueThresholdConfig valueThresholdConfig;
        if ((valueThresholdConfig = dispatchThresholdConfig.appDispatchThreshold) != null) {
            thresholdAdapter.write(writer, valueThresholdConfig);
        } else {
            writer.nullValue();
        }
        writer.name("os_dispatch_threshold");
        if ((valueThresholdConfig = dispatchThresholdConfig.osDispatchThreshold) != null) {
            thresholdAdapter.write(writer, valueThresholdConfig);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, DispatchThresholdConfig model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        // Every path below must consume the value that follows this name, so the reader stays
        // aligned for the next name. If the handler's interceptField returns true, the handler has
        // consumed it; otherwise a known field is read, or the value is handed on or skipped.
        String fieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            // Matching on the JSON name means fields may come in any order, and a repeated name
            // overwrites the earlier value.
            switch (fieldName) {
                case "os_dispatch_threshold":
                    model.osDispatchThreshold = thresholdAdapter.read(reader);
                    return;
                case "app_dispatch_threshold":
                    model.appDispatchThreshold = thresholdAdapter.read(reader);
                    return;
                case "function":
                    model.function = functionAdapter.read(reader);
                    return;
            }
            if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(fieldName, reader);
            } else {
                reader.skipValue();
            }
        }
    }
}
