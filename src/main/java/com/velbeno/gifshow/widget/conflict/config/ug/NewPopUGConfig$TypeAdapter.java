package com.velbeno.gifshow.widget.conflict.config.ug;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import hd.c_2;

import java.util.HashMap;
import java.util.Objects;

/**
 * Reads and writes PopUGConfig using its short JSON keys "maxCount", "interval" and "popMap"
 * rather than its field names.
 */
public final class NewPopUGConfig$TypeAdapter extends StagTypeAdapter {
    public final TypeAdapter<HashMap<String, PopUGConfig.UGPopConfigItem>> popConfigItemAdapter;

    @Override
    public Object createModel() {
        return new PopUGConfig();
    }

    /**
     * The item adapter comes from Gson so that it goes through the registered factories; map keys
     * are read as plain strings.
     */
    public NewPopUGConfig$TypeAdapter(Gson gson) {
        TypeAdapter<PopUGConfig.UGPopConfigItem> itemAdapter = gson.getAdapter(NewPopUGConfig$UGPopConfigItem$TypeAdapter.typeToken);
        TypeAdapter<String> keyAdapter = TypeAdapters.STRING;
        this.popConfigItemAdapter = new KnownTypeAdapters.MapTypeAdapter(keyAdapter, itemAdapter, new KnownTypeAdapters.c_2());
    }

    @Override
    public void write(c_2 writer, Object value) {
        // A null config is written as JSON null rather than an empty object.
        PopUGConfig object = (PopUGConfig) value;
        if (object == null) {
            writer.B();
            return;
        }
        writer.e();
        writer.u("maxCount");
        writer.W(object.dialogMaxShowCount);
        writer.u("interval");
        writer.W(object.dialogIntervalMin);
        writer.u("popMap");
        HashMap<String, PopUGConfig.UGPopConfigItem> hashMap = object.popConfigItem;
        // A missing map is written as an explicit null, so "popMap" is always present in the
        // output.
        if (hashMap != null) {
            this.popConfigItemAdapter.write(writer, hashMap);
        } else {
            writer.B();
        }
        writer.q();
    }

    @Override
    public void parseToBean(hd.a_2 reader, Object value, StagTypeAdapter.b_2 unknownFieldHandler) {
        PopUGConfig bean = (PopUGConfig) value;
        String key = reader.W();
        if (unknownFieldHandler == null || !unknownFieldHandler.b(key, reader)) {
            Objects.requireNonNull(key);
            switch(key) {
                case "maxCount":
                    // The current field value is passed as the fallback, so a failed or null read
                    // leaves the earlier value in place.
                    bean.dialogMaxShowCount = KnownTypeAdapters.j.a(reader, bean.dialogMaxShowCount);
                    return;
                case "interval":
                    bean.dialogIntervalMin = KnownTypeAdapters.j.a(reader, bean.dialogIntervalMin);
                    return;
                case "popMap":
                    bean.popConfigItem = this.popConfigItemAdapter.read(reader);
                    return;
                default:
                    // Unknown keys go to the handler when there is one; otherwise the value is
                    // skipped so the reader stays in step with the stream.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.a(key, reader);
                        return;
                    } else {
                        reader.v0();
                        return;
                    }
            }
        }
    }

    static {
        com.google.gson.reflect.TypeToken.get(PopUGConfig.class);
    }

}
