/*
 * Reads and writes PopUGConfig as a JSON object keyed "maxCount", "interval" and "popMap", the
 * same names its @SerializedName fields use. The constructor builds a string-keyed HashMap adapter
 * from the Gson instance's adapter for UGPopConfigItem, and both write and parseToBean delegate
 * "popMap" to it. parseToBean consumes one name and its value per call and fills the bean it is
 * given.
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

public final class NewPopUGConfig$TypeAdapter extends StagTypeAdapter {
    public final TypeAdapter<HashMap<String, PopUGConfig.UGPopConfigItem>> popConfigItemAdapter;

    @Override
    public Object createModel() {
        return new PopUGConfig();
    }

    public NewPopUGConfig$TypeAdapter(Gson gson) {
        // Resolved through the Gson instance rather than constructed directly, so whatever adapter
        // Gson holds for UGPopConfigItem is used for the map values.
        TypeAdapter<PopUGConfig.UGPopConfigItem> itemAdapter = gson.getAdapter(NewPopUGConfig$UGPopConfigItem$TypeAdapter.typeToken);
        TypeAdapter<String> keyAdapter = TypeAdapters.STRING;
        this.popConfigItemAdapter = new KnownTypeAdapters.MapTypeAdapter(keyAdapter, itemAdapter, new KnownTypeAdapters.HashMapInstantiator());
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        PopUGConfig object = (PopUGConfig) value;
        if (object == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("maxCount");
        writer.value(object.dialogMaxShowCount);
        writer.name("interval");
        writer.value(object.dialogIntervalMin);
        writer.name("popMap");
        HashMap<String, PopUGConfig.UGPopConfigItem> hashMap = object.popConfigItem;
        // A null map is written via nullValue instead of being handed to the map adapter.
        if (hashMap != null) {
            this.popConfigItemAdapter.write(writer, hashMap);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        PopUGConfig bean = (PopUGConfig) value;
        String key = reader.nextName();
        // If a handler intercepts the key, it has taken the field and nothing else is read here.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(key, reader)) {
            Objects.requireNonNull(key);
            switch(key) {
                case "maxCount":
                    bean.dialogMaxShowCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.dialogMaxShowCount);
                    return;
                case "interval":
                    bean.dialogIntervalMin = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.dialogIntervalMin);
                    return;
                case "popMap":
                    // A repeated "popMap" key replaces the whole map rather than merging into it;
                    // a repeated int key likewise keeps only the last value.
                    bean.popConfigItem = this.popConfigItemAdapter.read(reader);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(key, reader);
                        return;
                    } else {
                        // Skipping the value keeps the reader aligned; leaving it unread would
                        // make the next nextName call fail on a value token.
                        reader.skipValue();
                        return;
                    }
            }
        }
    }

    static {
        com.google.gson.reflect.TypeToken.get(PopUGConfig.class);
    }

}
