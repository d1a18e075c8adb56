/*
 * Converts PoolConfig to and from JSON as an object with the integers pool_cnt and max_cnt. write
 * always emits both numbers, using 0 where a field was never set. parseToBean reads one name/value
 * pair per call into the given model, and passes anything it does not recognise to the
 * unknown-field handler or skips it.
 */
package com.velbeno.apm.anr.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.perf.config.PoolConfig;

public final class RingBufferConfig$TypeAdapter extends StagTypeAdapter<PoolConfig> {

    public static final TypeToken<PoolConfig> typeToken = TypeToken.get(PoolConfig.class);


    /**
     * Both fields are primitive ints, so no nested adapters are needed and the Gson argument goes
     * unused.
     */
    public RingBufferConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public PoolConfig createModel() {
        return new PoolConfig();
    }

    @Override
    public void write(JsonWriter writer, PoolConfig poolConfig) throws IOException {
        if (poolConfig == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("pool_cnt");
        writer.value(poolConfig.poolCnt);
        writer.name("max_cnt");
        writer.value(poolConfig.maxCnt);
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, PoolConfig model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String fieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "pool_cnt":
                    // The current field value is handed to the library int reader as its default
                    // argument.
                    model.poolCnt = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.poolCnt);
                    return;
                case "max_cnt":
                    model.maxCnt = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.maxCnt);
                    return;
            }
            // Without this hand-off or skip, the unread value would sit in front of the next name
            // and break the following parse step.
            if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(fieldName, reader);
            } else {
                reader.skipValue();
            }
        }
    }
}
