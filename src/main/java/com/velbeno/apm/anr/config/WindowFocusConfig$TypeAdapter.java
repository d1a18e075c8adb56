/*
 * Converts WindowMonitorConfig to and from JSON with two nested sections. function is handled by
 * the FunctionConfig adapter and window_config by the PoolConfig adapter, both obtained from Gson
 * when this adapter is built. write emits both names in that order and writes null for a null
 * section. parseToBean takes one name/value pair per call and matches by name, so input order does
 * not matter.
 */
package com.velbeno.apm.anr.config;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.perf.config.FunctionConfig;
import app.perf.config.PoolConfig;
import app.perf.config.WindowMonitorConfig;

public final class WindowFocusConfig$TypeAdapter extends StagTypeAdapter<WindowMonitorConfig> {

    public static final TypeToken<WindowMonitorConfig> typeToken = TypeToken.get(WindowMonitorConfig.class);


    public final TypeAdapter<FunctionConfig> functionAdapter;
    public final TypeAdapter<PoolConfig> ringBufferAdapter;

    public WindowFocusConfig$TypeAdapter(Gson gson) {
        functionAdapter = gson.getAdapter(FunctionConfig$TypeAdapter.typeToken);
        // The token's type is PoolConfig, so this resolves to whatever adapter Gson holds for
        // PoolConfig.
        ringBufferAdapter = gson.getAdapter(RingBufferConfig$TypeAdapter.typeToken);
    }

    @Override
    public WindowMonitorConfig createModel() {
        return new WindowMonitorConfig();
    }

    @Override
    public void write(JsonWriter writer, WindowMonitorConfig windowMonitorConfig) throws IOException {
        // A null config is written as a bare JSON null.
        if (windowMonitorConfig == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("function");
        FunctionConfig functionConfig;
        if ((functionConfig = windowMonitorConfig.function) != null) {
            functionAdapter.write(writer, functionConfig);
        } else {
            writer.nullValue();
        }
        writer.name("window_config");
        PoolConfig poolConfig;
        // Each section is checked on its own, so function can be present while window_config is
        // null.
        if ((poolConfig = windowMonitorConfig.windowConfig) != null) {
            ringBufferAdapter.write(writer, poolConfig);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, WindowMonitorConfig model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String fieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "window_config":
                    // A repeated window_config replaces the earlier one in the model.
                    model.windowConfig = ringBufferAdapter.read(reader);
                    return;
                case "function":
                    model.function = functionAdapter.read(reader);
                    return;
            }
            // Names it does not recognise reach the handler when one is supplied; otherwise
            // skipValue discards the value, including any nested object or array.
            if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(fieldName, reader);
            } else {
                reader.skipValue();
            }
        }
    }
}
