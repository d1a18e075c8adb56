package com.velbeno.gifshow.widget.conflict.config;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import hd.a_2;
import hd.c_2;

import java.util.HashMap;
import java.util.Objects;

import conflictmodel.ConflictConfig;
import conflictmodel.PopConfigContent;

/**
 * Stag adapter for ConflictConfig: a popConfig map keyed by string, plus one globalConfig.
 */
public final class ConflictConfig$TypeAdapter extends StagTypeAdapter {
    public final TypeAdapter<PopConfigContent> contentAdapter;
    public final TypeAdapter<HashMap<String, PopConfigContent>> mapAdapter;

    static {
        TypeToken.get(ConflictConfig.class);
    }

    public ConflictConfig$TypeAdapter(Gson gson) {
        contentAdapter = gson.getAdapter(PopConfigContent$TypeAdapter.TOKEN);
        // Map values reuse the same PopConfigContent adapter as globalConfig.
        mapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(TypeAdapters.STRING, contentAdapter, new KnownTypeAdapters.c_2<>());
    }

    @Override  // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new ConflictConfig();
    }

    @Override  // com.vimeo.stag.StagTypeAdapter
    public void write(c_2 out, Object value) {
        ConflictConfig object = (ConflictConfig) value;
        // A null config goes through this single call, and no fields are written.
        if (object == null) {
            out.B();
            return;
        }
        out.e();
        out.u("popConfig");
        HashMap<String, PopConfigContent> popConfig2 = object.popConfig;
        // A null field is still written under its name, through the same call used for a null
        // config.
        if (popConfig2 != null) {
            mapAdapter.write(out, popConfig2);
        } else {
            out.B();
        }
        out.u("globalConfig");
        PopConfigContent globalConfig = object.globalConfig;
        if (globalConfig != null) {
            contentAdapter.write(out, globalConfig);
        } else {
            out.B();
        }
        out.q();
    }

    @Override  // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(a_2 in, Object model, StagTypeAdapter.b_2 unknownFieldHandler) {
        ConflictConfig object = (ConflictConfig) model;
        String name = in.W();
        // When a handler is present and its check accepts the name, the field is left to the
        // handler and not read here.
        if (unknownFieldHandler == null || !unknownFieldHandler.b(name, in)) {
            Objects.requireNonNull(name);
            if (name.equals("popConfig")) {
                object.popConfig = mapAdapter.read(in);
            } else if (name.equals("globalConfig")) {
                object.globalConfig = contentAdapter.read(in);
            } else if (unknownFieldHandler != null) {
                unknownFieldHandler.a(name, in);
            } else {
                in.v0();
            }
        }
    }
}
