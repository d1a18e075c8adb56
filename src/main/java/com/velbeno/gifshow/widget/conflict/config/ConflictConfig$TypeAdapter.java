/*
 * Converts ConflictConfig to and from JSON for Gson through Stag. It has two fields: popConfig, a
 * string-keyed map of PopConfigContent, and globalConfig, a single PopConfigContent. Both fields
 * share the one PopConfigContent adapter that Gson supplies, which is resolved in the constructor.
 */
package com.velbeno.gifshow.widget.conflict.config;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.HashMap;
import java.util.Objects;

import conflictmodel.ConflictConfig;
import conflictmodel.PopConfigContent;

public final class ConflictConfig$TypeAdapter extends StagTypeAdapter {
    public final TypeAdapter<PopConfigContent> contentAdapter;
    public final TypeAdapter<HashMap<String, PopConfigContent>> mapAdapter;

    static {
        TypeToken.get(ConflictConfig.class);
    }

    public ConflictConfig$TypeAdapter(Gson gson) {
        contentAdapter = gson.getAdapter(PopConfigContent$TypeAdapter.TOKEN);
        // The map adapter reuses that content adapter for values, reads keys as strings and builds
        // HashMap instances.
        mapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(TypeAdapters.STRING, contentAdapter, new KnownTypeAdapters.HashMapInstantiator<>());
    }

    @Override  // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new ConflictConfig();
    }

    @Override  // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter out, Object value) throws IOException {
        ConflictConfig object = (ConflictConfig) value;
        // A null model becomes JSON null; otherwise both keys are always written, with null for an
        // absent field.
        if (object == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("popConfig");
        HashMap<String, PopConfigContent> popConfig2 = object.popConfig;
        if (popConfig2 != null) {
            mapAdapter.write(out, popConfig2);
        } else {
            out.nullValue();
        }
        out.name("globalConfig");
        PopConfigContent globalConfig = object.globalConfig;
        if (globalConfig != null) {
            contentAdapter.write(out, globalConfig);
        } else {
            out.nullValue();
        }
        out.endObject();
    }

    @Override  // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader in, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ConflictConfig object = (ConflictConfig) model;
        // Each call consumes one field name and its value from the reader.
        String name = in.nextName();
        // A handler whose interceptField returns true has taken the field, so nothing more is read
        // here.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, in)) {
            Objects.requireNonNull(name);
            if (name.equals("popConfig")) {
                object.popConfig = mapAdapter.read(in);
            } else if (name.equals("globalConfig")) {
                object.globalConfig = contentAdapter.read(in);
            } else if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(name, in);
            } else {
                // Unknown names go to the handler when present; otherwise their value is skipped
                // so the reader stays at the next name.
                in.skipValue();
            }
        }
    }
}
