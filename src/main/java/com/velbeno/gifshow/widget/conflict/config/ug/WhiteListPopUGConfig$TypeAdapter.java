/*
 * Reads and writes WhiteListPopUGConfig as JSON with keys "isEnableControl", "maxCount",
 * "intervalMin" and "popMap". It mirrors NewPopUGConfig$TypeAdapter but adds the boolean
 * isEnableControl and uses "intervalMin" where that adapter uses "interval", so the two payloads
 * are not interchangeable. The popMap values go through the Gson instance's adapter for
 * WhiteListPopUGConfig.UGPopConfigItem, wrapped in a string-keyed HashMap adapter built once in
 * the constructor.
 */
package com.velbeno.gifshow.widget.conflict.config.ug;

import java.io.IOException;import com.google.gson.stream.JsonReader;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonWriter;

import java.util.HashMap;
import java.util.Objects;

import app.util7.BooleanAdapter;

public final class WhiteListPopUGConfig$TypeAdapter extends StagTypeAdapter {
    public final TypeAdapter<HashMap<String, WhiteListPopUGConfig.UGPopConfigItem>> popConfigItemAdapter;
    @Override
    public Object createModel() {
        return new WhiteListPopUGConfig();
    }

    public WhiteListPopUGConfig$TypeAdapter(Gson gson) {
        // Looked up via the item adapter's static token; reading that field initialises the item
        // adapter class, so the token is set before this call.
        TypeAdapter<WhiteListPopUGConfig.UGPopConfigItem> itemAdapter = gson.getAdapter(WhiteListPopUGConfig$UGPopConfigItem$TypeAdapter.typeToken);
        TypeAdapter<String> keyAdapter = TypeAdapters.STRING;
        // Keys are read and written as plain strings, and HashMapInstantiator supplies HashMap
        // instances to match the field's declared type.
        this.popConfigItemAdapter = new KnownTypeAdapters.MapTypeAdapter(keyAdapter, itemAdapter, new KnownTypeAdapters.HashMapInstantiator());
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        WhiteListPopUGConfig object = (WhiteListPopUGConfig) value;
        if (object == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("isEnableControl");
        // For example, isEnableControl true, maxCount 2, intervalMin 60 and a null map write
        // {"isEnableControl":true,"maxCount":2,"intervalMin":60,"popMap":null} when the writer
        // serializes nulls.
        writer.value(object.isEnableControl);
        writer.name("maxCount");
        writer.value(object.dialogMaxShowCount);
        writer.name("intervalMin");
        writer.value(object.dialogIntervalMin);
        writer.name("popMap");
        HashMap<String, WhiteListPopUGConfig.UGPopConfigItem> hashMap = object.popConfigItem;
        if (hashMap != null) {
            this.popConfigItemAdapter.write(writer, hashMap);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        WhiteListPopUGConfig bean = (WhiteListPopUGConfig) value;
        String key = reader.nextName();
        // An intercepting handler owns the field, so nothing is read here.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(key, reader)) {
            Objects.requireNonNull(key);
            switch (key) {
                case "intervalMin":
                    bean.dialogIntervalMin = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.dialogIntervalMin);
                    return;
                case "maxCount":
                    bean.dialogMaxShowCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.dialogMaxShowCount);
                    return;
                case "isEnableControl":
                    bean.isEnableControl = BooleanAdapter.readBoolean(reader, bean.isEnableControl);
                    return;
                case "popMap":
                    // A second "popMap" key replaces the earlier map wholesale.
                    bean.popConfigItem = this.popConfigItemAdapter.read(reader);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(key, reader);
                        return;
                    } else {
                        // skipValue advances past the ignored value so the following nextName call
                        // finds a name.
                        reader.skipValue();
                        return;
                    }
            }
        }
    }

    static {
        com.google.gson.reflect.TypeToken.get(WhiteListPopUGConfig.class);
    }

}
