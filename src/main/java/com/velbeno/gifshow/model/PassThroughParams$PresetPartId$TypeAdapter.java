/*
 * Converts PassThroughParams.PresetPartId to and from a JSON object with the string keys "groupId"
 * and "magicFaceId". It follows the same pattern as the AutoApplyId adapter, but both values are
 * single strings, so it builds no helper adapters and its constructor ignores Gson. parseToBean
 * handles one name per call and writes into an instance made by createModel.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;
import java.util.Objects;

public final class PassThroughParams$PresetPartId$TypeAdapter extends StagTypeAdapter {
    /**
     * PassThroughParams$TypeAdapter looks up this token to get the element adapter for its
     * presetPartIds list.
     */
    public static final TypeToken<PassThroughParams.PresetPartId> typeToken = TypeToken.get(PassThroughParams.PresetPartId.class);

    @Override
    public Object createModel() {
        return new PassThroughParams.PresetPartId();
    }

    public PassThroughParams$PresetPartId$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        PassThroughParams.PresetPartId presetPartId = (PassThroughParams.PresetPartId) obj;
        if (presetPartId == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("groupId");
        String partId = presetPartId.mPartId;
        if (partId != null) {
            TypeAdapters.STRING.write(jsonWriter, partId);
        } else {
            jsonWriter.nullValue();
        }
        // The key here is the singular "magicFaceId", unlike the plural "magicFaceIds" in
        // AutoApplyId, and it maps to mMaterialId. The parse branch below must use the same
        // spelling.
        jsonWriter.name("magicFaceId");
        String materialId = presetPartId.mMaterialId;
        if (materialId != null) {
            TypeAdapters.STRING.write(jsonWriter, materialId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        PassThroughParams.PresetPartId presetPartId = (PassThroughParams.PresetPartId) obj;
        String fieldName = jsonReader.nextName();
        // the handler gets the first chance to consume the field
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            Objects.requireNonNull(fieldName);
            // Keys match exactly and case-sensitively, so "GroupId" falls through to the
            // unknown-field path.
            if (fieldName.equals("groupId")) {
                presetPartId.mPartId = TypeAdapters.STRING.read(jsonReader);
            } else if (fieldName.equals("magicFaceId")) {
                presetPartId.mMaterialId = TypeAdapters.STRING.read(jsonReader);
            } else if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
            } else {
                // When no handler exists, skipping the value keeps the reader aligned on the next
                // name after an unrecognised key.
                jsonReader.skipValue();
            }
        }
    }
}
