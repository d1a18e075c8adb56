/*
 * Converts ResourceInjectComparator.ModelConfig to and from a JSON object with a "resourceKey"
 * string and a "urls" array of ModelUrl objects. The array goes through a list adapter composed
 * once in the constructor from the element adapter Gson returns for ModelUrl's public token.
 * parseToBean handles a single name per call and dispatches on that name, so key order in the
 * input does not matter.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.List;

public final class YlabModelConfigResponse$ModelConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ResourceInjectComparator.ModelConfig> modelConfigTypeToken = TypeToken.get(ResourceInjectComparator.ModelConfig.class);
    public final TypeAdapter<List<ResourceInjectComparator.ModelConfig.ModelUrl>> modelUrlsAdapter;

    public YlabModelConfigResponse$ModelConfig$TypeAdapter(Gson gson) {
        // Built once per adapter instance; ListInstantiator supplies the list that each read
        // fills, and each element passes through the adapter Gson returns for ModelUrl.
        this.modelUrlsAdapter = new KnownTypeAdapters.ListTypeAdapter(gson.getAdapter(YlabModelConfigResponse$ModelConfig$ModelUrl$TypeAdapter.modelUrlTypeToken), new KnownTypeAdapters.ListInstantiator());
    }

    @Override
    public Object createModel() {
        return new ResourceInjectComparator.ModelConfig();
    }

    @Override
    public void write(JsonWriter w, Object modelObj) throws IOException {
        ResourceInjectComparator.ModelConfig model = (ResourceInjectComparator.ModelConfig) modelObj;
        if (model == null) {
            w.nullValue();
            return;
        }
        w.beginObject();
        w.name("resourceKey");
        String str = model.mResourceKey;
        if (str != null) {
            TypeAdapters.STRING.write(w, str);
        } else {
            w.nullValue();
        }
        w.name("urls");
        // A null list is written as JSON null; a non-null list, even an empty one, goes to the
        // list adapter.
        List<ResourceInjectComparator.ModelConfig.ModelUrl> list = model.mModelUrls;
        if (list != null) {
            this.modelUrlsAdapter.write(w, list);
        } else {
            w.nullValue();
        }
        w.endObject();
    }

    @Override
    public void parseToBean(JsonReader r, Object modelObj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ResourceInjectComparator.ModelConfig model = (ResourceInjectComparator.ModelConfig) modelObj;
        String jsonField = r.nextName();
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(jsonField, r)) {
            return;
        }
        if (jsonField.equals("urls")) {
            // Example: {"urls":[{"cdn":"c","url":"u"}]} fills mModelUrls with one ModelUrl whose
            // mCdn is "c" and mUrl is "u".
            model.mModelUrls = this.modelUrlsAdapter.read(r);
        } else if (jsonField.equals("resourceKey")) {
            model.mResourceKey = TypeAdapters.STRING.read(r);
        } else if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(jsonField, r);
        } else {
            r.skipValue();
        }
    }
}
