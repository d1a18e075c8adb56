/*
 * Converts ValueThresholdConfig to and from JSON: the integers enable_value and disable_value,
 * plus disable_os, an int array written as a JSON array of numbers. parseToBean reads disable_os
 * as an ArrayList<Integer> and then copies it into a primitive array. Each parseToBean call
 * handles exactly one name and its value, and other names go to the unknown-field handler or are
 * skipped.
 */
package com.velbeno.apm.anr.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

import app.perf.config.ValueThresholdConfig;

public final class IntValueByOsVersion$TypeAdapter extends StagTypeAdapter<ValueThresholdConfig> {

    public static final TypeToken<ValueThresholdConfig> typeToken = TypeToken.get(ValueThresholdConfig.class);


    public IntValueByOsVersion$TypeAdapter(Gson gson) {
    }

    @Override
    public ValueThresholdConfig createModel() {
        return new ValueThresholdConfig();
    }

    @Override
    public void write(JsonWriter writer, ValueThresholdConfig valueThresholdConfig) throws IOException {
        if (valueThresholdConfig == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("enable_value");
        writer.value(valueThresholdConfig.enableValue);
        writer.name("disable_value");
        writer.value(valueThresholdConfig.disableValue);
        writer.name("disable_os");
        int[] disableOsVersion;
        // A null array becomes JSON null, while an empty array becomes [] and reads back as a
        // zero-length array, so the two stay distinct.
        if ((disableOsVersion = valueThresholdConfig.disableOsVersion) != null) {
            writer.beginArray();
            // Elements are written in array order; for example, {21, 22} becomes [21,22].
            for (int osVersion : disableOsVersion) {
                writer.value(osVersion);
            }
            writer.endArray();
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, ValueThresholdConfig model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String fieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "enable_value":
                    model.enableValue = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.enableValue);
                    return;
                case "disable_value":
                    model.disableValue = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.disableValue);
                    return;
                case "disable_os":
                    // JSON null gives a null list here, which leaves disableOsVersion null in the
                    // model.
                    ArrayList<Integer> list = KnownTypeAdapters.INTEGER_ARRAY_LIST_ADAPTER.read(reader);
                    int[] disableOsVersion;
                    if (list != null) {
                        // Sized from the list so every element fits; for example, [24, 25, 26]
                        // yields an int[3] filled as {24, 25, 26}, with each Integer unboxed on
                        // assignment.
                        disableOsVersion = new int[list.size()];
                        for (int index = 0; index < list.size(); ++index) {
                            disableOsVersion[index] = list.get(index);
                        }
                    } else {
                        disableOsVersion = null;
                    }
                    // The whole array is replaced rather than merged, so if disable_os appears
                    // twice, only the last one is kept.
                    model.disableOsVersion = disableOsVersion;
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
