/*
 * Gson adapter that reads and writes an ApmPerfConfig, whose five metric fields each hold an
 * ApmMetric. The metric objects are handed to whatever adapter Gson returns for ApmMetric. When
 * the factory in this package is registered, that adapter is FrogPerfOption$TypeAdapter. The JSON
 * key error maps to the jsError field, and the other keys match their field names.
 */
package com.kwai.frog.game.ztminigame.perf;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import apm.ApmMetric;
import apm.ApmPerfConfig;

import java.util.Objects;

public final class FrogPerfFlag$TypeAdapter extends StagTypeAdapter {
    /**
     * Looked up once in the constructor, and then shared by all five metric fields for both
     * reading and writing.
     */
    public final TypeAdapter<ApmMetric> optionAdapter;

    static {
        TypeToken.get(ApmPerfConfig.class);
    }

    public FrogPerfFlag$TypeAdapter(Gson gson) {
        this.optionAdapter = gson.getAdapter(FrogPerfOption$TypeAdapter.optionTypeToken);
    }

    @Override
    public Object createModel() {
        return new ApmPerfConfig();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ApmPerfConfig apmPerfConfig = (ApmPerfConfig) obj;
        String fieldName = jsonReader2.nextName();
        // When the handler intercepts a name, this method reads nothing further, and the value is
        // left to the handler.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            Objects.requireNonNull(fieldName);
            switch (fieldName) {
                case "cpu":
                    apmPerfConfig.cpu = this.optionAdapter.read(jsonReader2);
                    return;
                case "fps":
                    apmPerfConfig.fps = this.optionAdapter.read(jsonReader2);
                    return;
                case "mem":
                    apmPerfConfig.mem = this.optionAdapter.read(jsonReader2);
                    return;
                case "jank":
                    apmPerfConfig.jank = this.optionAdapter.read(jsonReader2);
                    return;
                // The JSON key is error but the field is jsError, so renaming either one alone
                // breaks round trips.
                case "error":
                    apmPerfConfig.jsError = this.optionAdapter.read(jsonReader2);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
                        return;
                    } else {
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        ApmPerfConfig apmPerfConfig = (ApmPerfConfig) obj;
        if (apmPerfConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("error");
        ApmMetric jsError = apmPerfConfig.jsError;
        if (jsError != null) {
            this.optionAdapter.write(jsonWriter, jsError);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("fps");
        ApmMetric fps = apmPerfConfig.fps;
        if (fps != null) {
            this.optionAdapter.write(jsonWriter, fps);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("jank");
        ApmMetric jank = apmPerfConfig.jank;
        if (jank != null) {
            this.optionAdapter.write(jsonWriter, jank);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("cpu");
        ApmMetric cpu = apmPerfConfig.cpu;
        if (cpu != null) {
            this.optionAdapter.write(jsonWriter, cpu);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mem");
        ApmMetric mem = apmPerfConfig.mem;
        if (mem != null) {
            this.optionAdapter.write(jsonWriter, mem);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }
}
