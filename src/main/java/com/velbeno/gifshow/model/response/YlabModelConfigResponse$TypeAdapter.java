package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.List;

/**
 * Root adapter for ResourceInjectComparator. Its only field, mModelConfigs, is serialized under
 * the key "modelUrls", not "modelConfigs".
 */
public final class YlabModelConfigResponse$TypeAdapter extends StagTypeAdapter {
    public final TypeAdapter<List<ResourceInjectComparator.ModelConfig>> modelConfigsAdapter;

    // Resolves the model's type token when the class is loaded.
    static {
        TypeToken.get(ResourceInjectComparator.class);
    }

    public YlabModelConfigResponse$TypeAdapter(Gson gson) {
        // The list elements are ModelConfig objects, resolved through Gson with the ModelConfig
        // adapter's token.
        this.modelConfigsAdapter = new KnownTypeAdapters.ListTypeAdapter(gson.getAdapter(YlabModelConfigResponse$ModelConfig$TypeAdapter.modelConfigTypeToken), new KnownTypeAdapters.ListInstantiator());
    }

    @Override
    public Object createModel() {
        return new ResourceInjectComparator();
    }

    @Override
    public void write(hd.c_2 w, Object modelObj) {
        ResourceInjectComparator model = (ResourceInjectComparator) modelObj;
        if (model == null) {
            w.B();
            return;
        }
        w.e();
        w.u("modelUrls");
        List<ResourceInjectComparator.ModelConfig> list = model.mModelConfigs;
        if (list != null) {
            this.modelConfigsAdapter.write(w, list);
        } else {
            w.B();
        }
        w.q();
    }

    @Override
    public void parseToBean(hd.a_2 r, Object modelObj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) {
        ResourceInjectComparator model = (ResourceInjectComparator) modelObj;
        String jsonField = r.W();
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(jsonField, r)) {
            return;
        }
        if (jsonField.equals("modelUrls")) {
            model.mModelConfigs = this.modelConfigsAdapter.read(r);
        } else if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(jsonField, r);
        } else {
            r.v0();
        }
    }
}
