/*
 * Converts MonitorConfig to and from JSON. Besides the nested function object and two integers,
 * duration_threshold_in_ms and log_max_cnt, it carries three PoolConfig sections: scroll_config,
 * input_config and handler_message_config. All three go through one shared PoolConfig adapter
 * fetched from Gson when this adapter is built. write emits the six names in a fixed order.
 * parseToBean reads a single name/value pair per call and matches by name, so input order does not
 * matter, and a repeated name leaves the last value in the model.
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

import app.perf.config.FunctionConfig;
import app.perf.config.MonitorConfig;
import app.perf.config.PoolConfig;

public final class InputEventConfig$TypeAdapter extends StagTypeAdapter<MonitorConfig> {

    public static final TypeToken<MonitorConfig> typeToken = TypeToken.get(MonitorConfig.class);

    public final TypeAdapter<FunctionConfig> functionAdapter;
    /**
     * One adapter instance serves all three PoolConfig fields, so a change to how PoolConfig is
     * encoded affects each of them equally.
     */
    public final TypeAdapter<PoolConfig> ringBufferAdapter;

    public InputEventConfig$TypeAdapter(Gson gson) {
        functionAdapter = gson.getAdapter(FunctionConfig$TypeAdapter.typeToken);
        ringBufferAdapter = gson.getAdapter(RingBufferConfig$TypeAdapter.typeToken);
    }

    @Override
    public MonitorConfig createModel() {
        return new MonitorConfig();
    }

    @Override
    public void write(JsonWriter writer, MonitorConfig monitorConfig) throws IOException {
        if (monitorConfig == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("function");
        FunctionConfig functionConfig;
        if ((functionConfig = monitorConfig.function) != null) {
            functionAdapter.write(writer, functionConfig);
        } else {
            writer.nullValue();
        }
        writer.name("duration_threshold_in_ms");
        writer.value(monitorConfig.durationThresholdInMs);
        writer.name("log_max_cnt");
        // log_max_cnt is a primitive int, so an unset count is written as 0, not null.
        writer.value(monitorConfig.logMaxCnt);
        writer.name("scroll_config");
        // The poolConfig local is reused for each of the three sections. Each is checked for null
        // separately, so one null section is written as null without affecting the others.
        PoolConfig poolConfig;
        if ((poolConfig = monitorConfig.scrollConfig) != null) {
            ringBufferAdapter.write(writer, poolConfig);
        } else {
            writer.nullValue();
        }
        writer.name("input_config");
        if ((poolConfig = monitorConfig.inputConfig) != null) {
            ringBufferAdapter.write(writer, poolConfig);
        } else {
            writer.nullValue();
        }
        writer.name("handler_message_config");
        if ((poolConfig = monitorConfig.handlerMessageConfig) != null) {
            ringBufferAdapter.write(writer, poolConfig);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, MonitorConfig model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String fieldName = reader.nextName();
        // When the handler intercepts a name, it owns that value entirely, including the known
        // names listed below.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "handler_message_config":
                    model.handlerMessageConfig = ringBufferAdapter.read(reader);
                    return;
                case "scroll_config":
                    model.scrollConfig = ringBufferAdapter.read(reader);
                    return;
                case "log_max_cnt":
                    // The model's current value is passed as the default argument of the library
                    // int reader.
                    model.logMaxCnt = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.logMaxCnt);
                    return;
                case "input_config":
                    model.inputConfig = ringBufferAdapter.read(reader);
                    return;
                case "duration_threshold_in_ms":
                    model.durationThresholdInMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.durationThresholdInMs);
                    return;
                case "function":
                    model.function = functionAdapter.read(reader);
                    return;
            }
            // Reached only for names that no case matched; the handler or skipValue consumes the
            // value so the next nextName call lines up.
            if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(fieldName, reader);
            } else {
                reader.skipValue();
            }
        }
    }
}
