package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

/**
 * Adapter for SortFeature with keys "name" and "value".
 */
public final class SortFeature$TypeAdapter extends StagTypeAdapter<SortFeature> {
    public static final TypeToken<SortFeature> typeToken = TypeToken.get(SortFeature.class);

    public SortFeature$TypeAdapter(Gson gson) {
    }

    @Override
    public SortFeature createModel() {
        return new SortFeature();
    }

    @Override
    public void write(hd.c_2 jsonWriter, SortFeature sortFeature) {
        SortFeature feature = sortFeature;
        if (feature == null) {
            jsonWriter.B();
            return;
        }
        jsonWriter.e();
        jsonWriter.u("name");
        String name = feature.mName;
        if (name != null) {
            TypeAdapters.STRING.write(jsonWriter, name);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("value");
        jsonWriter.Q(feature.mValue);
        jsonWriter.q();
    }

    @Override
    public void parseToBean(hd.a_2 jsonReader, SortFeature sortFeature, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) {
        SortFeature feature = sortFeature;
        String name = jsonReader.W();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            if (!name.equals("name")) {
                if (!name.equals("value")) {
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                    } else {
                        jsonReader.v0();
                    }
                } else {
                    feature.mValue = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, feature.mValue);
                }
            } else {
                feature.mName = TypeAdapters.STRING.read(jsonReader);
            }
        }
    }
}
