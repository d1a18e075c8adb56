/*
 * Converts ShootActivityLoopOrderConfig to and from JSON with two keys: "list", a string array
 * kept in mLoopList, and "mode", a single string kept in mLoopMode. Both hold only strings, so
 * Gson's built-in string adapter serves them and the constructor resolves no child adapters. write
 * always emits both keys, using JSON null when a field is null. parseToBean handles one key per
 * call.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import config.LoopListReadArrayCreator;
import config.LoopListWriteArrayCreator;

public final class ShootActivityLoopOrderConfig$TypeAdapter extends StagTypeAdapter<ShootActivityLoopOrderConfig> {
    // The model's type token is only resolved here, not kept
    static {
        TypeToken.get(ShootActivityLoopOrderConfig.class);
    }

    /**
     * The Gson argument is unused because no nested model adapters are needed.
     */
    public ShootActivityLoopOrderConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public ShootActivityLoopOrderConfig createModel() {
        return new ShootActivityLoopOrderConfig();
    }

    @Override
    public void write(JsonWriter jsonWriter, ShootActivityLoopOrderConfig shootActivityLoopOrderConfig) throws IOException {
        ShootActivityLoopOrderConfig loopOrderConfig = shootActivityLoopOrderConfig;
        if (loopOrderConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("list");
        // The array goes through a fresh ArrayTypeAdapter with string elements. Writing uses
        // LoopListWriteArrayCreator while reading uses LoopListReadArrayCreator, and both are
        // bound to this adapter.
        if (loopOrderConfig.mLoopList != null) {
            new KnownTypeAdapters.ArrayTypeAdapter(TypeAdapters.STRING, new LoopListWriteArrayCreator(this)).write(jsonWriter, loopOrderConfig.mLoopList);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mode");
        String loopMode = loopOrderConfig.mLoopMode;
        if (loopMode != null) {
            TypeAdapters.STRING.write(jsonWriter, loopMode);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, ShootActivityLoopOrderConfig shootActivityLoopOrderConfig, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ShootActivityLoopOrderConfig loopOrderConfig = shootActivityLoopOrderConfig;
        String name = jsonReader.nextName();
        // The nested checks act as a switch on the key: "list", then "mode", then anything else
        // goes to the handler or is skipped, which keeps the reader on the next name.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            if (!name.equals("list")) {
                if (!name.equals("mode")) {
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                } else {
                    loopOrderConfig.mLoopMode = TypeAdapters.STRING.read(jsonReader);
                }
            } else {
                // The String[] cast requires LoopListReadArrayCreator to create a String array.
                loopOrderConfig.mLoopList = (String[]) new KnownTypeAdapters.ArrayTypeAdapter(TypeAdapters.STRING, new LoopListReadArrayCreator(this)).read(jsonReader);
            }
        }
    }
}
