/*
 * Serialises WhiteListPopUGConfig.UGPopConfigItem under "isEnableTimesLimit" and "startShowVV" and
 * reads it back one key per parseToBean call. Its static typeToken is the handle the enclosing
 * WhiteListPopUGConfig adapter uses to obtain this adapter from Gson.
 */
package com.velbeno.gifshow.widget.conflict.config.ug;

import java.io.IOException;import com.google.gson.stream.JsonReader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import app.util7.BooleanAdapter;

public final class WhiteListPopUGConfig$UGPopConfigItem$TypeAdapter extends StagTypeAdapter {
    /**
     * Assigned in the static block before any use, since reading it triggers class initialisation.
     */
    public static final TypeToken<WhiteListPopUGConfig.UGPopConfigItem> typeToken;
    @Override
    public Object createModel() {
        return new WhiteListPopUGConfig.UGPopConfigItem();
    }

    /**
     * The fields are a boolean and an int, so no nested adapters are fetched from gson.
     */
    public WhiteListPopUGConfig$UGPopConfigItem$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        WhiteListPopUGConfig.UGPopConfigItem object = (WhiteListPopUGConfig.UGPopConfigItem) value;
        if (object == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("isEnableTimesLimit");
        // Written under "isEnableTimesLimit", the key parseToBean checks, so a written item reads
        // back into the same field.
        writer.value(object.isEnableTimeLimit);
        writer.name("startShowVV");
        writer.value(object.startShowVV);
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        WhiteListPopUGConfig.UGPopConfigItem bean = (WhiteListPopUGConfig.UGPopConfigItem) value;
        String key = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(key, reader)) {
            Objects.requireNonNull(key);
            if (key.equals("startShowVV")) {
                bean.startShowVV = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.startShowVV);
            } else if (!key.equals("isEnableTimesLimit")) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(key, reader);
                } else {
                    reader.skipValue();
                }
            } else {
                bean.isEnableTimeLimit = BooleanAdapter.readBoolean(reader, bean.isEnableTimeLimit);
            }
        }
    }

    static {
        typeToken = com.google.gson.reflect.TypeToken.get(WhiteListPopUGConfig.UGPopConfigItem.class);
    }

}
