/*
 * Maps AdminResource to and from a JSON object with a single key. Reading is one name per call:
 * parseToBean takes the next name and either lets the handler take it, reads the id, or consumes
 * the value. Writing emits the object or JSON null.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

/**
 * Only "admin_resource_id" is mapped, and it is always written.
 */
public final class AdminResource$TypeAdapter extends StagTypeAdapter<AdminResource> {
    public static final TypeToken<AdminResource> typeToken = TypeToken.get(AdminResource.class);

    /**
     * The Gson instance is not used, since the only field is a primitive long.
     */
    public AdminResource$TypeAdapter(Gson gson) {
    }

    @Override
    public AdminResource createModel() {
        return new AdminResource();
    }

    @Override
    public void write(JsonWriter writer, AdminResource model) throws IOException {
        // A null model is written as JSON null, not as an empty object.
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("admin_resource_id");
        // The id is written even when it is 0, so a default model still emits the key.
        writer.value(model.mResourceId);
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, AdminResource model,
            StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String name = reader.nextName();
        // The handler sees the name first; if it intercepts, that value is left to the handler and
        // not read here.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(name, reader)) {
            return;
        }
        if (name.equals("admin_resource_id")) {
            // The model's current value, 0 for a fresh model, is passed as the second argument to
            // the read.
            model.mResourceId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mResourceId);
        } else if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(name, reader);
        } else {
            // Skipping consumes the value so the reader is placed at the next name.
            reader.skipValue();
        }
    }
}
