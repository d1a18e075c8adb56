/*
 * Converts ResourceInjectComparator.ModelConfig.ModelUrl to and from JSON through the Stag adapter
 * base class, covering its two string fields under the keys "cdn" and "url". createModel supplies
 * the empty instance that parseToBean fills. Each parseToBean call reads one field name and its
 * value. The Gson argument to the constructor is ignored.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

public final class YlabModelConfigResponse$ModelConfig$ModelUrl$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ResourceInjectComparator.ModelConfig.ModelUrl> modelUrlTypeToken = TypeToken.get(ResourceInjectComparator.ModelConfig.ModelUrl.class);

    public YlabModelConfigResponse$ModelConfig$ModelUrl$TypeAdapter(Gson gson) {

    }

    @Override
    public Object createModel() {
        return new ResourceInjectComparator.ModelConfig.ModelUrl();
    }

    @Override
    public void write(JsonWriter w, Object modelObj) throws IOException {
        // A null model becomes a JSON null, not an empty object.
        ResourceInjectComparator.ModelConfig.ModelUrl model = (ResourceInjectComparator.ModelConfig.ModelUrl) modelObj;
        if (model == null) {
            w.nullValue();
            return;
        }
        w.beginObject();
        w.name("cdn");
        String cdn = model.mCdn;
        // A null field is written as an explicit JSON null rather than left out, so the output
        // always has both the "cdn" and "url" keys.
        if (cdn != null) {
            TypeAdapters.STRING.write(w, cdn);
        } else {
            w.nullValue();
        }
        w.name("url");
        String url = model.mUrl;
        if (url != null) {
            TypeAdapters.STRING.write(w, url);
        } else {
            w.nullValue();
        }
        w.endObject();
    }

    @Override
    public void parseToBean(JsonReader r, Object modelObj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ResourceInjectComparator.ModelConfig.ModelUrl model = (ResourceInjectComparator.ModelConfig.ModelUrl) modelObj;
        // Each call reads exactly one name and its value, so the reader must already sit on a name
        // inside an open object.
        String jsonField = r.nextName();
        // The handler gets the first chance at every name; when it intercepts, it must consume the
        // value itself, because this method returns without reading further.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(jsonField, r)) {
            return;
        }
        if (jsonField.equals("cdn")) {
            model.mCdn = TypeAdapters.STRING.read(r);
        } else if (jsonField.equals("url")) {
            model.mUrl = TypeAdapters.STRING.read(r);
        } else if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(jsonField, r);
        } else {
            r.skipValue();
        }
    }
}
