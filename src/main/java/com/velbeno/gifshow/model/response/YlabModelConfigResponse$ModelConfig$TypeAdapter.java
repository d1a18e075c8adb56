package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.List;

/**
 * Adapter for ModelConfig. It holds one list adapter for "urls" that delegates each element to the
 * ModelUrl adapter.
 */
public final class YlabModelConfigResponse$ModelConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ResourceInjectComparator.ModelConfig> modelConfigTypeToken = TypeToken.get(ResourceInjectComparator.ModelConfig.class);
    public final TypeAdapter<List<ResourceInjectComparator.ModelConfig.ModelUrl>> modelUrlsAdapter;

    public YlabModelConfigResponse$ModelConfig$TypeAdapter(Gson gson) {
        // The element adapter comes from the Gson instance through the ModelUrl token, so a
        // ModelUrl adapter registered with Gson is the one used. The second argument supplies the
        // list instances that get filled.
        this.modelUrlsAdapter = new KnownTypeAdapters.ListTypeAdapter(gson.getAdapter(YlabModelConfigResponse$ModelConfig$ModelUrl$TypeAdapter.modelUrlTypeToken), new KnownTypeAdapters.ListInstantiator());
    }

    @Override
    public Object createModel() {
        return new ResourceInjectComparator.ModelConfig();
    }

    @Override
    public void write(hd.c_2 w, Object modelObj) {
        ResourceInjectComparator.ModelConfig model = (ResourceInjectComparator.ModelConfig) modelObj;
        if (model == null) {
            w.B();
            return;
        }
        w.e();
        w.u("resourceKey");
        String str = model.mResourceKey;
        if (str != null) {
            TypeAdapters.STRING.write(w, str);
        } else {
            w.B();
        }
        w.u("urls");
        List<ResourceInjectComparator.ModelConfig.ModelUrl> list = model.mModelUrls;
        if (list != null) {
            this.modelUrlsAdapter.write(w, list);
        } else {
            w.B();
        }
        w.q();
    }

    @Override
    public void parseToBean(hd.a_2 r, Object modelObj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) {
        ResourceInjectComparator.ModelConfig model = (ResourceInjectComparator.ModelConfig) modelObj;
        String jsonField = r.W();
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(jsonField, r)) {
            return;
        }
        if (jsonField.equals("urls")) {
            model.mModelUrls = this.modelUrlsAdapter.read(r);
        } else if (jsonField.equals("resourceKey")) {
            model.mResourceKey = TypeAdapters.STRING.read(r);
        } else if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(jsonField, r);
        } else {
            r.v0();
        }
    }
}
