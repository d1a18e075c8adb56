/*
 * Maps ColdStartConfigResponse.KoinConfig, which holds one boolean flag, to and from JSON. The
 * JSON key wallet_entrance is backed by mShowWalletEntrance. write always emits it, and
 * parseToBean fills it on a model from createModel. The top-level adapter gets its koin_config
 * adapter from Gson with koinConfigToken.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

public final class ColdStartConfigResponse$KoinConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ColdStartConfigResponse.KoinConfig> koinConfigToken = TypeToken.get(ColdStartConfigResponse.KoinConfig.class);

    @Override
    public Object createModel() {
        return new ColdStartConfigResponse.KoinConfig();
    }

    public ColdStartConfigResponse$KoinConfig$TypeAdapter(Gson gson) {}

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        ColdStartConfigResponse.KoinConfig root = (ColdStartConfigResponse.KoinConfig) value;
        if (root == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        
        // wallet_entrance
        writer.name("wallet_entrance");
        // The flag is written even when false, so the output is always {"wallet_entrance":true} or
        // {"wallet_entrance":false}.
        writer.value(root.mShowWalletEntrance);
        
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartConfigResponse.KoinConfig bean = (ColdStartConfigResponse.KoinConfig) value;
        String fieldName = reader.nextName();
        
        // A name claimed by the handler's interceptField is left entirely to that handler.
        // wallet_entrance is the only name matched here.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "wallet_entrance":
                    // A read failure is caught, so the flag keeps its previous value.
                    try {
                        bean.mShowWalletEntrance = BooleanAdapter.readBoolean(reader, bean.mShowWalletEntrance);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, reader);
                    } else {
                        // When no handler is supplied, skipping keeps the reader aligned on the
                        // next member name.
                        reader.skipValue();
                    }
                    break;
            }
        }
    }
}
