package com.velbeno.gifshow.widget.conflict.config.ug;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import hd.c_2;

import java.util.HashMap;
import java.util.Objects;

import typeadapter.BooleanAdapter;

/**
 * Reads and writes WhiteListPopUGConfig; the interval key here is "intervalMin", not "interval" as
 * in PopUGConfig.
 */
public final class WhiteListPopUGConfig$TypeAdapter extends StagTypeAdapter {
    public final TypeAdapter<HashMap<String, WhiteListPopUGConfig.UGPopConfigItem>> popConfigItemAdapter;
    @Override
    public Object createModel() {
        return new WhiteListPopUGConfig();
    }

    /**
     * Built the same way as the PopUGConfig adapter, but its items come from the white list item
     * type token.
     */
    public WhiteListPopUGConfig$TypeAdapter(Gson gson) {
        TypeAdapter<WhiteListPopUGConfig.UGPopConfigItem> itemAdapter = gson.getAdapter(WhiteListPopUGConfig$UGPopConfigItem$TypeAdapter.typeToken);
        TypeAdapter<String> keyAdapter = TypeAdapters.STRING;
        this.popConfigItemAdapter = new KnownTypeAdapters.MapTypeAdapter(keyAdapter, itemAdapter, new KnownTypeAdapters.c_2());
    }

    @Override
    public void write(c_2 writer, Object value) {
        WhiteListPopUGConfig object = (WhiteListPopUGConfig) value;
        if (object == null) {
            writer.B();
            return;
        }
        writer.e();
        writer.u("isEnableControl");
        // "isEnableControl" is written first, and write order does not affect reading, since keys
        // are matched by name.
        writer.h0(object.isEnableControl);
        writer.u("maxCount");
        writer.W(object.dialogMaxShowCount);
        writer.u("intervalMin");
        writer.W(object.dialogIntervalMin);
        writer.u("popMap");
        HashMap<String, WhiteListPopUGConfig.UGPopConfigItem> hashMap = object.popConfigItem;
        // A null map becomes an explicit JSON null for "popMap".
        if (hashMap != null) {
            this.popConfigItemAdapter.write(writer, hashMap);
        } else {
            writer.B();
        }
        writer.q();
    }

    @Override
    public void parseToBean(hd.a_2 reader, Object value, StagTypeAdapter.b_2 unknownFieldHandler) {
        WhiteListPopUGConfig bean = (WhiteListPopUGConfig) value;
        String key = reader.W();
        if (unknownFieldHandler == null || !unknownFieldHandler.b(key, reader)) {
            Objects.requireNonNull(key);
            switch (key) {
                case "intervalMin":
                    bean.dialogIntervalMin = KnownTypeAdapters.j.a(reader, bean.dialogIntervalMin);
                    return;
                case "maxCount":
                    bean.dialogMaxShowCount = KnownTypeAdapters.j.a(reader, bean.dialogMaxShowCount);
                    return;
                case "isEnableControl":
                    // Booleans go through BooleanAdapter, with the current value as the fallback.
                    bean.isEnableControl = BooleanAdapter.read(reader, bean.isEnableControl);
                    return;
                case "popMap":
                    bean.popConfigItem = this.popConfigItemAdapter.read(reader);
                    return;
                default:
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
        com.google.gson.reflect.TypeToken.get(WhiteListPopUGConfig.class);
    }

}
