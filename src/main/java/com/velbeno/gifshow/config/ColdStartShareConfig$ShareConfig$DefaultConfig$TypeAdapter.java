/*
 * Converts SharePrefixConfig to and from a JSON object holding a "prefix" string and a "short"
 * boolean. createModel supplies a blank instance, parseToBean fills it one name/value pair per
 * call, and write emits both keys in a fixed order. The ShareConfig adapter finds this type
 * through the static token below and uses it for its "defalut" key.
 */
package com.velbeno.gifshow.config;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig.SharePrefixConfig;

import java.util.Objects;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

public final class ColdStartShareConfig$ShareConfig$DefaultConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * Public so that ColdStartShareConfig$ShareConfig$TypeAdapter can pass it to gson.getAdapter
     * when it builds its child adapters.
     */
    public static final TypeToken<SharePrefixConfig> defaultConfigTypeToken = TypeToken.get(SharePrefixConfig.class);

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new SharePrefixConfig();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        SharePrefixConfig defaultConfig = (SharePrefixConfig) obj;
        // The reader must be positioned just before a name inside an object; exactly one branch
        // below then consumes the matching value.
        String fieldName = jsonReader2.nextName();
        // When the handler returns true it has claimed the field, so this method reads nothing
        // more for it.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            return;
        }
        Objects.requireNonNull(fieldName);
        if (fieldName.equals("prefix")) {
            defaultConfig.mPrefix = TypeAdapters.STRING.read(jsonReader2);
        } else if (!fieldName.equals("short")) {
            if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
            } else {
                jsonReader2.skipValue();
            }
        } else {
            // The model's current mShort is passed in together with the reader.
            defaultConfig.mShort = BooleanAdapter.readBoolean(jsonReader2, defaultConfig.mShort);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        SharePrefixConfig defaultConfig = (SharePrefixConfig) obj;
        // A null model is written as JSON null rather than as an empty object.
        if (defaultConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("prefix");
        // A null prefix is still written as "prefix": null, so the key is always present in the
        // output.
        if (defaultConfig.mPrefix != null) {
            TypeAdapters.STRING.write(jsonWriter, defaultConfig.mPrefix);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("short");
        jsonWriter.value(defaultConfig.mShort);
        jsonWriter.endObject();
    }

    public ColdStartShareConfig$ShareConfig$DefaultConfig$TypeAdapter(Gson gson) {
    }
}
