/*
 * Converts ColdStartShareConfig to and from Gson JSON streams. createModel gives a new empty
 * instance, and each parseToBean call reads one name/value pair into it. Only "share_config" is
 * mapped, and its value goes through a nested adapter looked up from Gson in the constructor.
 * write emits a one-key object, or JSON null for a null model.
 */
package com.velbeno.gifshow.config;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig;

import java.util.Objects;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ColdStartShareConfig$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(ColdStartShareConfig.class);
    }
    /**
     * Set once in the constructor and used for both reading and writing the nested value.
     */
    public final TypeAdapter<ShareConfig> shareConfigAdapter;

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new ColdStartShareConfig();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartShareConfig coldStartShareConfig = (ColdStartShareConfig) obj;
        String fieldName = jsonReader2.nextName();
        // The handler sees every name first, including "share_config"; if it returns true, nothing
        // is read here.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            return;
        }
        Objects.requireNonNull(fieldName);
        if (fieldName.equals("share_config")) {
            // Any Throwable from the nested read is passed on to the caller, and mShareConfig keeps
            // its previous value.
            try {
                coldStartShareConfig.mShareConfig = this.shareConfigAdapter.read(jsonReader2);
                return;
            } catch (Throwable th) {
                throw th;
            }
        } else if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
        } else {
            // The value must be consumed so the next call starts at a name; for
            // {"x":1,"share_config":{}} the 1 is skipped.
            jsonReader2.skipValue();
        }
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        ColdStartShareConfig coldStartShareConfig = (ColdStartShareConfig) obj;
        if (coldStartShareConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("share_config");
        // A null field still writes the key, giving {"share_config":null}.
        if (coldStartShareConfig.mShareConfig != null) {
            this.shareConfigAdapter.write(jsonWriter, coldStartShareConfig.mShareConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    public ColdStartShareConfig$TypeAdapter(Gson gson) {
        this.shareConfigAdapter = gson.getAdapter(ColdStartShareConfig$ShareConfig$TypeAdapter.shareConfigTypeToken);
    }
}
