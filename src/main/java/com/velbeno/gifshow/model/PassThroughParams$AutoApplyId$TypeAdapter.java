/*
 * Converts PassThroughParams.AutoApplyId to and from a JSON object with the keys "groupId" and
 * "magicFaceIds". write emits both keys in that order, and writes null when a field is missing.
 * parseToBean reads one key per call into an instance made by createModel. The string list goes
 * through a list adapter that the constructor builds once and that every read and write then
 * reuses.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class PassThroughParams$AutoApplyId$TypeAdapter extends StagTypeAdapter {
    /**
     * PassThroughParams$TypeAdapter uses this public token as the key when it asks Gson for the
     * AutoApplyId element adapter.
     */
    public static final TypeToken<PassThroughParams.AutoApplyId> typeToken = TypeToken.get(PassThroughParams.AutoApplyId.class);
    public final TypeAdapter<List<String>> magicFaceIdsAdapter;

    @Override
    public Object createModel() {
        return new PassThroughParams.AutoApplyId();
    }

    public PassThroughParams$AutoApplyId$TypeAdapter(Gson gson) {
        // The Gson argument is not used here. The list adapter handles each element with Gson's
        // built-in string adapter, so a JSON array such as ["a","b"] reads into a two-element
        // list.
        this.magicFaceIdsAdapter = new KnownTypeAdapters.ListTypeAdapter(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator());
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        PassThroughParams.AutoApplyId autoApplyId = (PassThroughParams.AutoApplyId) obj;
        if (autoApplyId == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // The JSON key "groupId" maps to mPartId, and "magicFaceIds" below maps to mMaterialIds.
        // The keys are spelled out here, so renaming the Java fields does not change the JSON.
        jsonWriter.name("groupId");
        String partId = autoApplyId.mPartId;
        if (partId != null) {
            TypeAdapters.STRING.write(jsonWriter, partId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("magicFaceIds");
        List<String> materialIds = autoApplyId.mMaterialIds;
        if (materialIds != null) {
            this.magicFaceIdsAdapter.write(jsonWriter, materialIds);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        PassThroughParams.AutoApplyId autoApplyId = (PassThroughParams.AutoApplyId) obj;
        String fieldName = jsonReader.nextName();
        // the handler gets the first chance to consume the field
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            Objects.requireNonNull(fieldName);
            if (fieldName.equals("groupId")) {
                // A JSON null for either key stores null in the field, and write then emits null
                // again.
                autoApplyId.mPartId = TypeAdapters.STRING.read(jsonReader);
            } else if (fieldName.equals("magicFaceIds")) {
                autoApplyId.mMaterialIds = this.magicFaceIdsAdapter.read(jsonReader);
            } else if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
            } else {
                jsonReader.skipValue();
            }
        }
    }
}
