/*
 * Reads and writes ColdStartConfigResponse.ShareConfig.DefaultConfig, a prefix string and a
 * boolean short flag. The ShareConfig adapter gets it through defaultConfigToken and uses it for
 * the member keyed defalut. write emits both keys and gives a null prefix an explicit null.
 * parseToBean handles one member per call.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

public final class ColdStartConfigResponse$ShareConfig$DefaultConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ColdStartConfigResponse.ShareConfig.DefaultConfig> defaultConfigToken = TypeToken.get(ColdStartConfigResponse.ShareConfig.DefaultConfig.class);

    @Override
    public Object createModel() {
        return new ColdStartConfigResponse.ShareConfig.DefaultConfig();
    }

    public ColdStartConfigResponse$ShareConfig$DefaultConfig$TypeAdapter(Gson gson) {}

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        ColdStartConfigResponse.ShareConfig.DefaultConfig root = (ColdStartConfigResponse.ShareConfig.DefaultConfig) value;
        if (root == null) {
            writer.nullValue();
            return;
        }
        // Example: prefix "x" with short false gives {"prefix":"x","short":false}. The flag is
        // always present.
        writer.beginObject();
        
        // prefix
        writer.name("prefix");
        String prefix = root.mPrefix;
        if (prefix != null) {
            TypeAdapters.STRING.write(writer, prefix);
        } else {
            writer.nullValue();
        }
        
        // short
        writer.name("short");
        writer.value(root.mShort);
        
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartConfigResponse.ShareConfig.DefaultConfig bean = (ColdStartConfigResponse.ShareConfig.DefaultConfig) value;
        String fieldName = reader.nextName();
        
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            // Unlike the other adapters in this package, neither read here is wrapped in a
            // try/catch. A failing read therefore propagates out of parseToBean to its caller.
            if ("short".equals(fieldName)) {
                bean.mShort = BooleanAdapter.readBoolean(reader, bean.mShort);
            } else if ("prefix".equals(fieldName)) {
                // A JSON null prefix sets the field to null.
                bean.mPrefix = TypeAdapters.STRING.read(reader);
            } else if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(fieldName, reader);
            } else {
                reader.skipValue();
            }
        }
    }
}
