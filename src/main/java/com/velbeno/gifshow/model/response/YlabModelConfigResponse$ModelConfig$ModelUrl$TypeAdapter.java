package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

/**
 * Stag-style Gson adapter for ModelConfig.ModelUrl, mapping JSON keys "cdn" and "url" to mCdn and
 * mUrl.
 */
public final class YlabModelConfigResponse$ModelConfig$ModelUrl$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ResourceInjectComparator.ModelConfig.ModelUrl> modelUrlTypeToken = TypeToken.get(ResourceInjectComparator.ModelConfig.ModelUrl.class);

    public YlabModelConfigResponse$ModelConfig$ModelUrl$TypeAdapter(Gson gson) {

    }

    @Override
    public Object createModel() {
        return new ResourceInjectComparator.ModelConfig.ModelUrl();
    }

    @Override
    public void write(hd.c_2 w, Object modelObj) {
        ResourceInjectComparator.ModelConfig.ModelUrl model = (ResourceInjectComparator.ModelConfig.ModelUrl) modelObj;
        if (model == null) {
            w.B();
            return;
        }
        w.e();
        w.u("cdn");
        String str = model.mCdn;
        if (str != null) {
            TypeAdapters.STRING.write(w, str);
        } else {
            w.B();
        }
        w.u("url");
        String str2 = model.mUrl;
        if (str2 != null) {
            TypeAdapters.STRING.write(w, str2);
        } else {
            w.B();
        }
        w.q();
    }

    @Override
    public void parseToBean(hd.a_2 r, Object modelObj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) {
        ResourceInjectComparator.ModelConfig.ModelUrl model = (ResourceInjectComparator.ModelConfig.ModelUrl) modelObj;
        String jsonField = r.W();
        // The handler gets the first chance at every field. If it claims one, the field is neither
        // read nor skipped here.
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
            // The unknown value must be consumed so the reader stays in step for the next field.
            r.v0();
        }
    }
}
