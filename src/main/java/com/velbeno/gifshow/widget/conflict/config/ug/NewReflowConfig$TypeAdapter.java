/*
 * Converts NewReflowConfig to and from a flat JSON object of five keys that match the field names
 * exactly. For a non-null object, write emits all five keys in a fixed order, while parseToBean
 * accepts them in any order because each call reads a single name and value into the given bean.
 * Unrecognised keys go to the unknown-field handler when one is supplied; otherwise they are
 * skipped.
 */
package com.velbeno.gifshow.widget.conflict.config.ug;

import java.io.IOException;import com.google.gson.stream.JsonReader;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import ugconfig.NewReflowConfig;

public final class NewReflowConfig$TypeAdapter extends StagTypeAdapter {
    @Override
    public Object createModel() {
        return new NewReflowConfig();
    }

    /**
     * No field needs a nested adapter, so the Gson argument is not kept.
     */
    public NewReflowConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        NewReflowConfig object = (NewReflowConfig) value;
        if (object == null) {
            writer.nullValue();
            return;
        }
        // For example, dialogMaxShowCount 3, dialogIntervalMin 30 and the other three fields 0
        // write
        // {"dialogMaxShowCount":3,"dialogIntervalMin":30,"enableDnuPopup":0,"enableDnuGuide":0,"maxNewReflowDay":0}.
        writer.beginObject();
        writer.name("dialogMaxShowCount");
        writer.value(object.dialogMaxShowCount);
        writer.name("dialogIntervalMin");
        writer.value(object.dialogIntervalMin);
        writer.name("enableDnuPopup");
        writer.value(object.enableDnuPopup);
        writer.name("enableDnuGuide");
        writer.value(object.enableDnuGuide);
        writer.name("maxNewReflowDay");
        writer.value(object.maxNewReflowDay);
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        NewReflowConfig bean = (NewReflowConfig) value;
        String key = reader.nextName();
        // A non-null handler that intercepts the key has consumed the field itself, so the switch
        // is bypassed.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(key, reader)) {
            Objects.requireNonNull(key);
            switch (key) {
                case "dialogMaxShowCount":
                    // A key that appears twice keeps the value read last.
                    bean.dialogMaxShowCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.dialogMaxShowCount);
                    return;
                case "dialogIntervalMin":
                    bean.dialogIntervalMin = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.dialogIntervalMin);
                    return;
                case "enableDnuPopup":
                    bean.enableDnuPopup = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.enableDnuPopup);
                    return;
                case "enableDnuGuide":
                    bean.enableDnuGuide = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.enableDnuGuide);
                    return;
                case "maxNewReflowDay":
                    bean.maxNewReflowDay = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.maxNewReflowDay);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(key, reader);
                        return;
                    } else {
                        // Without skipping, the unread value would sit in front of the next
                        // nextName call.
                        reader.skipValue();
                        return;
                    }
            }
        }
    }

    static {
        com.google.gson.reflect.TypeToken.get(NewReflowConfig.class);
    }

}
