package com.velbeno.gifshow.widget.conflict.config.ug;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import hd.c_2;

import java.util.Objects;

import ugconfig.NewReflowCrowdConfig;

/**
 * Reads and writes NewReflowCrowdConfig with its two integer fields "deviceType" and "pastDays".
 */
public final class NewReflowCrowdConfig$TypeAdapter extends StagTypeAdapter {
    @Override
    public Object createModel() {
        return new NewReflowCrowdConfig();
    }

    public NewReflowCrowdConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(c_2 writer, Object value) {
        NewReflowCrowdConfig object = (NewReflowCrowdConfig) value;
        if (object == null) {
            writer.B();
            return;
        }
        writer.e();
        writer.u("deviceType");
        writer.W(object.deviceType);
        writer.u("pastDays");
        writer.W(object.pastDays);
        writer.q();
    }

    @Override
    public void parseToBean(hd.a_2 reader, Object value, StagTypeAdapter.b_2 unknownFieldHandler) {
        NewReflowCrowdConfig bean = (NewReflowCrowdConfig) value;
        String key = reader.W();
        if (unknownFieldHandler == null || !unknownFieldHandler.b(key, reader)) {
            Objects.requireNonNull(key);
            if (key.equals("deviceType")) {
                bean.deviceType = KnownTypeAdapters.j.a(reader, bean.deviceType);
            } else if (!key.equals("pastDays")) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.a(key, reader);
                } else {
                    reader.v0();
                }
            } else {
                bean.pastDays = KnownTypeAdapters.j.a(reader, bean.pastDays);
            }
        }
    }

    static {
        com.google.gson.reflect.TypeToken.get(NewReflowCrowdConfig.class);
    }

}
