package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import jsonstream.JsonReader2;
import jsonstream.JsonWriter;
import jsonutil.BooleanReader;

/**
 * Gson adapter for KoinConfig. It has only one member, whose JSON key is "wallet_entrance".
 */
public final class ColdStartConfigResponse$KoinConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * The root adapter looks this token up for its "koin_config" member.
     */
    public static final TypeToken<ColdStartConfigResponse.KoinConfig> koinConfigToken = TypeToken.get(ColdStartConfigResponse.KoinConfig.class);

    @Override
    public Object createModel() {
        return new ColdStartConfigResponse.KoinConfig();
    }

    public ColdStartConfigResponse$KoinConfig$TypeAdapter(Gson gson) {}

    @Override
    public void write(JsonWriter writer, Object value) {
        ColdStartConfigResponse.KoinConfig root = (ColdStartConfigResponse.KoinConfig) value;
        if (root == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        
        // wallet_entrance
        writer.name("wallet_entrance");
        writer.value(root.mShowWalletEntrance);
        
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader2 reader, Object value, StagTypeAdapter.b_2 unknownFieldHandler) {
        ColdStartConfigResponse.KoinConfig bean = (ColdStartConfigResponse.KoinConfig) value;
        String fieldName = reader.nextName();
        
        // The handler can claim the name first. Otherwise only "wallet_entrance" is read and every
        // other name is skipped.
        if (unknownFieldHandler == null || !unknownFieldHandler.b(fieldName, reader)) {
            switch (fieldName) {
                case "wallet_entrance":
                    try {
                        // The current value is passed along with the reader. A throw leaves
                        // mShowWalletEntrance unchanged.
                        bean.mShowWalletEntrance = BooleanReader.readBoolean(reader, bean.mShowWalletEntrance);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.a(fieldName, reader);
                    } else {
                        reader.skipValue();
                    }
                    break;
            }
        }
    }
}
