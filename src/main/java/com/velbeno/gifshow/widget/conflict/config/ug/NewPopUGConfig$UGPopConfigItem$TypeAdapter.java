package com.velbeno.gifshow.widget.conflict.config.ug;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import hd.c_2;

import java.util.Objects;

import typeadapter.BooleanAdapter;

/**
 * Reads and writes one popup entry of a PopUGConfig map.
 */
public final class NewPopUGConfig$UGPopConfigItem$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<PopUGConfig.UGPopConfigItem> typeToken;
    @Override
    public Object createModel() {
        return new PopUGConfig.UGPopConfigItem();
    }

    public NewPopUGConfig$UGPopConfigItem$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(c_2 writer, Object value) {
        PopUGConfig.UGPopConfigItem object = (PopUGConfig.UGPopConfigItem) value;
        if (object == null) {
            writer.B();
            return;
        }
        writer.e();
        writer.u("isEnableTimesLimit");
        // The field is named isEnableTimeLimit, but its JSON key is "isEnableTimesLimit", with an
        // extra "s"; both read and write must use the key.
        writer.h0(object.isEnableTimeLimit);
        writer.u("startShowVV");
        writer.W(object.startShowVV);
        writer.q();
    }

    @Override
    public void parseToBean(hd.a_2 reader, Object value, StagTypeAdapter.b_2 unknownFieldHandler) {
        PopUGConfig.UGPopConfigItem bean = (PopUGConfig.UGPopConfigItem) value;
        String key = reader.W();
        if (unknownFieldHandler == null || !unknownFieldHandler.b(key, reader)) {
            Objects.requireNonNull(key);
            if (key.equals("startShowVV")) {
                bean.startShowVV = KnownTypeAdapters.j.a(reader, bean.startShowVV);
            } else if (!key.equals("isEnableTimesLimit")) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.a(key, reader);
                } else {
                    reader.v0();
                }
            } else {
                bean.isEnableTimeLimit = BooleanAdapter.read(reader, bean.isEnableTimeLimit);
            }
        }
    }

    static {
        typeToken = com.google.gson.reflect.TypeToken.get(PopUGConfig.UGPopConfigItem.class);
    }

}
