/*
 * Reads and writes MagicGuideTips.SingleMagicGuideTip JSON for stag, handling one key per
 * parseToBean call so the loop over the object's keys sits in the caller.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

/**
 * Adapter for MagicGuideTips.SingleMagicGuideTip. The model keeps no field, so every key goes to the handler or is skipped,
 * and the model is written as an empty object.
 */
public final class MagicGuideTips$SingleMagicGuideTip$TypeAdapter extends StagTypeAdapter<MagicGuideTips.SingleMagicGuideTip> {
    public static final TypeToken<MagicGuideTips.SingleMagicGuideTip> typeToken = TypeToken.get(MagicGuideTips.SingleMagicGuideTip.class);

    public MagicGuideTips$SingleMagicGuideTip$TypeAdapter(Gson gson) {
    }

    @Override
    public MagicGuideTips.SingleMagicGuideTip createModel() {
        // This is the bean parseToBean receives; with no fields, reading never changes it.
        return new MagicGuideTips.SingleMagicGuideTip();
    }

    @Override
    public void parseToBean(JsonReader reader, MagicGuideTips.SingleMagicGuideTip model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        String name = reader.nextName();
        // When the handler intercepts the key, the call ends at once and the value is left to the
        // handler.
        if (handler != null && handler.interceptField(name, reader)) {
            return;
        }
        if (handler != null) {
            handler.handleUnknownField(name, reader);
        } else {
            // Skipping the value keeps the reader aligned for the next nextName call.
            reader.skipValue();
        }
    }

    @Override
    public void write(JsonWriter writer, MagicGuideTips.SingleMagicGuideTip model) throws IOException {
        // A null tip is written as JSON null, not as an empty object.
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.endObject();
    }
}
