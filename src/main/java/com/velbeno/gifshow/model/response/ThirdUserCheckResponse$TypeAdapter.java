/*
 * Converts ThirdUserCheckModel objects to and from JSON using two boolean keys,
 * "newThirdUserCheck" and "isCurrentUser". write produces a complete object. parseToBean handles
 * one property per call on a model that createModel supplies.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

import app.response.ThirdUserCheckModel;

import app.util7.BooleanAdapter;

public final class ThirdUserCheckResponse$TypeAdapter extends StagTypeAdapter {

    static {
        TypeToken.get(ThirdUserCheckModel.class);
    }

    /**
     * No nested adapters are looked up here, because both fields are primitive booleans that are
     * written directly.
     */
    public ThirdUserCheckResponse$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        ThirdUserCheckModel typedObj = (ThirdUserCheckModel) obj;
        // A null model is written as JSON null rather than an object.
        if (typedObj == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("newThirdUserCheck");
        // Primitive booleans are always written, so both keys appear even when false.
        writer.value(typedObj.mNewThirdUser);
        writer.name("isCurrentUser");
        writer.value(typedObj.mIsCurrentUser);
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ThirdUserCheckModel typedObj = (ThirdUserCheckModel) obj;
        String nextName = jsonReader.nextName();
        // When the handler intercepts the name, this method reads nothing, so the handler must
        // consume the value itself.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(nextName, jsonReader)) {
            return;
        }
        // Only a matched name assigns a field, so a key missing from the JSON leaves that field at
        // the value createModel produced.
        switch (nextName) {
            case "isCurrentUser":
                typedObj.mIsCurrentUser = BooleanAdapter.readBoolean(jsonReader, typedObj.mIsCurrentUser);
                return;
            case "newThirdUserCheck":
                typedObj.mNewThirdUser = BooleanAdapter.readBoolean(jsonReader, typedObj.mNewThirdUser);
                return;
            default:
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(nextName, jsonReader);
                } else {
                    // skipValue drops the unknown value whole, nested content included.
                    jsonReader.skipValue();
                }
                return;
        }
    }

    @Override
    public Object createModel() {
        return new ThirdUserCheckModel();
    }
}
