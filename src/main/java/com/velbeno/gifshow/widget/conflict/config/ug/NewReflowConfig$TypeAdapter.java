package com.velbeno.gifshow.widget.conflict.config.ug;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import hd.c_2;

import java.util.Objects;

import ugconfig.NewReflowConfig;

/**
 * Reads and writes NewReflowConfig; here the JSON keys are the same as the field names.
 */
public final class NewReflowConfig$TypeAdapter extends StagTypeAdapter {
    @Override
    public Object createModel() {
        return new NewReflowConfig();
    }

    public NewReflowConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(c_2 writer, Object value) {
        NewReflowConfig object = (NewReflowConfig) value;
        if (object == null) {
            writer.B();
            return;
        }
        writer.e();
        writer.u("dialogMaxShowCount");
        writer.W(object.dialogMaxShowCount);
        writer.u("dialogIntervalMin");
        writer.W(object.dialogIntervalMin);
        writer.u("enableDnuPopup");
        writer.W(object.enableDnuPopup);
        writer.u("enableDnuGuide");
        writer.W(object.enableDnuGuide);
        writer.u("maxNewReflowDay");
        writer.W(object.maxNewReflowDay);
        writer.q();
    }

    /**
     * Every field is read with the same integer reader, keeping its earlier value as the fallback
     * when the read gives nothing usable.
     */
    @Override
    public void parseToBean(hd.a_2 reader, Object value, StagTypeAdapter.b_2 unknownFieldHandler) {
        NewReflowConfig bean = (NewReflowConfig) value;
        String key = reader.W();
        if (unknownFieldHandler == null || !unknownFieldHandler.b(key, reader)) {
            Objects.requireNonNull(key);
            switch (key) {
                case "dialogMaxShowCount":
                    bean.dialogMaxShowCount = KnownTypeAdapters.j.a(reader, bean.dialogMaxShowCount);
                    return;
                case "dialogIntervalMin":
                    bean.dialogIntervalMin = KnownTypeAdapters.j.a(reader, bean.dialogIntervalMin);
                    return;
                case "enableDnuPopup":
                    bean.enableDnuPopup = KnownTypeAdapters.j.a(reader, bean.enableDnuPopup);
                    return;
                case "enableDnuGuide":
                    bean.enableDnuGuide = KnownTypeAdapters.j.a(reader, bean.enableDnuGuide);
                    return;
                case "maxNewReflowDay":
                    bean.maxNewReflowDay = KnownTypeAdapters.j.a(reader, bean.maxNewReflowDay);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.a(key, reader);
                        return;
                    } else {
                        // Skipping the value of an unhandled key keeps the reader at the next
                        // name.
                        reader.v0();
                        return;
                    }
            }
        }
    }

    static {
        com.google.gson.reflect.TypeToken.get(NewReflowConfig.class);
    }

}
