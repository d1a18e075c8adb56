/*
 * Reads and writes PopUGConfig.UGPopConfigItem as a JSON object with "isEnableTimesLimit" and
 * "startShowVV". The static typeToken is what the outer popMap adapter uses to fetch this item
 * adapter from Gson, and parseToBean handles one key per call.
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

public final class NewPopUGConfig$UGPopConfigItem$TypeAdapter extends StagTypeAdapter {
    /**
     * Set in the static block; other adapters read it to look up this item type without building
     * their own token.
     */
    public static final TypeToken<PopUGConfig.UGPopConfigItem> typeToken;
    @Override
    public Object createModel() {
        return new PopUGConfig.UGPopConfigItem();
    }

    /**
     * Both fields are primitives, so no nested adapters are needed and gson goes unused.
     */
    public NewPopUGConfig$UGPopConfigItem$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        PopUGConfig.UGPopConfigItem object = (PopUGConfig.UGPopConfigItem) value;
        if (object == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("isEnableTimesLimit");
        // The JSON key carries "Times" while the field is isEnableTimeLimit; the parse branch
        // below matches the same JSON key, so items round-trip.
        writer.value(object.isEnableTimeLimit);
        writer.name("startShowVV");
        writer.value(object.startShowVV);
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        PopUGConfig.UGPopConfigItem bean = (PopUGConfig.UGPopConfigItem) value;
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
        typeToken = com.google.gson.reflect.TypeToken.get(PopUGConfig.UGPopConfigItem.class);
    }

}
