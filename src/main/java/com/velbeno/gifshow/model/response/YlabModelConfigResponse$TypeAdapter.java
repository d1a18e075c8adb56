/*
 * Converts the top-level ResourceInjectComparator to and from a JSON object whose one known key,
 * "modelUrls", holds an array of ModelConfig objects read through a list adapter built in the
 * constructor. Together the three adapters read a nesting such as
 * {"modelUrls":[{"resourceKey":"k","urls":[{"cdn":"c","url":"u"}]}]}.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.List;

public final class YlabModelConfigResponse$TypeAdapter extends StagTypeAdapter {
    public final TypeAdapter<List<ResourceInjectComparator.ModelConfig>> modelConfigsAdapter;

    // Resolves the model's type token when the class is loaded.
    static {
        TypeToken.get(ResourceInjectComparator.class);
    }

    public YlabModelConfigResponse$TypeAdapter(Gson gson) {
        // The element adapter is obtained from Gson for ModelConfig's public token and wrapped
        // once, so every read and write of the list reuses it.
        this.modelConfigsAdapter = new KnownTypeAdapters.ListTypeAdapter(gson.getAdapter(YlabModelConfigResponse$ModelConfig$TypeAdapter.modelConfigTypeToken), new KnownTypeAdapters.ListInstantiator());
    }

    @Override
    public Object createModel() {
        return new ResourceInjectComparator();
    }

    @Override
    public void write(JsonWriter w, Object modelObj) throws IOException {
        ResourceInjectComparator model = (ResourceInjectComparator) modelObj;
        if (model == null) {
            w.nullValue();
            return;
        }
        w.beginObject();
        // Only one key is written; a null list becomes "modelUrls":null rather than an omitted
        // key.
        w.name("modelUrls");
        List<ResourceInjectComparator.ModelConfig> list = model.mModelConfigs;
        if (list != null) {
            this.modelConfigsAdapter.write(w, list);
        } else {
            w.nullValue();
        }
        w.endObject();
    }

    @Override
    public void parseToBean(JsonReader r, Object modelObj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ResourceInjectComparator model = (ResourceInjectComparator) modelObj;
        String jsonField = r.nextName();
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(jsonField, r)) {
            return;
        }
        if (jsonField.equals("modelUrls")) {
            model.mModelConfigs = this.modelConfigsAdapter.read(r);
        } else if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(jsonField, r);
        } else {
            r.skipValue();
        }
    }
}
