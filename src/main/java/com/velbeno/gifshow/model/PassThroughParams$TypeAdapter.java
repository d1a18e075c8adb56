/*
 * Converts PassThroughParams to and from JSON, using the PresetPartId and AutoApplyId adapters as
 * list elements. The constructor gets the two nested adapters from Gson through their public type
 * tokens. It wraps them, together with the integer and string element adapters, in list adapters
 * that it stores and reuses. write emits seven keys in a fixed order: first three primitives, then
 * four lists that are written as null when absent. parseToBean dispatches one key per call through
 * a switch, and hands any unrecognised key to the handler or skips it.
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

import app.util7.BooleanAdapter;

public final class PassThroughParams$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<PassThroughParams> typeToken = TypeToken.get(PassThroughParams.class);
    /**
     * The constructor builds these four list adapters once, and write and parseToBean share them,
     * so no adapter is created per value.
     */
    public final TypeAdapter<List<PassThroughParams.AutoApplyId>> autoApplyIdsAdapter;
    public final TypeAdapter<List<Integer>> previewScaleAdapter;
    public final TypeAdapter<List<PassThroughParams.PresetPartId>> presetPartIdsAdapter;
    public final TypeAdapter<List<String>> yModelsAdapter;

    @Override
    public Object createModel() {
        return new PassThroughParams();
    }

    public PassThroughParams$TypeAdapter(Gson gson) {
        // The element adapter comes from Gson rather than from a direct constructor call, so this
        // code uses whatever adapter that Gson instance returns for the PresetPartId token.
        TypeAdapter<PassThroughParams.PresetPartId> presetPartIdAdapter = gson.getAdapter(PassThroughParams$PresetPartId$TypeAdapter.typeToken);
        this.presetPartIdsAdapter = new KnownTypeAdapters.ListTypeAdapter(presetPartIdAdapter, new KnownTypeAdapters.ListInstantiator());
        TypeAdapter<PassThroughParams.AutoApplyId> autoApplyIdAdapter = gson.getAdapter(PassThroughParams$AutoApplyId$TypeAdapter.typeToken);
        this.autoApplyIdsAdapter = new KnownTypeAdapters.ListTypeAdapter(autoApplyIdAdapter, new KnownTypeAdapters.ListInstantiator());
        // previewScale holds boxed Integers, so a JSON array like [720, 1280] is read into a
        // two-element List<Integer>.
        this.previewScaleAdapter = new KnownTypeAdapters.ListTypeAdapter(KnownTypeAdapters.INTEGER, new KnownTypeAdapters.ListInstantiator());
        this.yModelsAdapter = new KnownTypeAdapters.ListTypeAdapter(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator());
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        PassThroughParams passThroughParams = (PassThroughParams) obj;
        if (passThroughParams == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // The primitive fields have no null branch and are always written. A value that was never
        // set appears as its Java default, such as 0 or false, rather than being left out.
        jsonWriter.name("priority");
        jsonWriter.value(passThroughParams.mPriority);
        jsonWriter.name("intensity");
        jsonWriter.value(passThroughParams.mIntensity);
        jsonWriter.name("autoDownload");
        jsonWriter.value(passThroughParams.mAutoDownload);
        // Each list is written through its element adapter, so a presetPartIds entry becomes a
        // nested object with "groupId" and "magicFaceId".
        jsonWriter.name("presetPartIds");
        List<PassThroughParams.PresetPartId> presetPartIds = passThroughParams.mPresetPartIds;
        if (presetPartIds != null) {
            this.presetPartIdsAdapter.write(jsonWriter, presetPartIds);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("autoApplyIds");
        List<PassThroughParams.AutoApplyId> autoApplyIds = passThroughParams.mAutoApplyIds;
        if (autoApplyIds != null) {
            this.autoApplyIdsAdapter.write(jsonWriter, autoApplyIds);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("previewScale");
        List<Integer> previewScale = passThroughParams.mPreviewScale;
        if (previewScale != null) {
            this.previewScaleAdapter.write(jsonWriter, previewScale);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("yModels");
        List<String> yModels = passThroughParams.mYModels;
        if (yModels != null) {
            this.yModelsAdapter.write(jsonWriter, yModels);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        PassThroughParams passThroughParams = (PassThroughParams) obj;
        String fieldName = jsonReader.nextName();
        // the handler gets the first chance to consume the field
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            Objects.requireNonNull(fieldName);
            // The order of the cases does not matter. Each case matches one exact key, and every
            // key that write emits has a case here, so a value written by write reads back into
            // the same field.
            switch (fieldName) {
                case "yModels":
                    passThroughParams.mYModels = this.yModelsAdapter.read(jsonReader);
                    break;
                case "previewScale":
                    passThroughParams.mPreviewScale = this.previewScaleAdapter.read(jsonReader);
                    break;
                case "priority":
                    // The primitive helpers receive the field's current value along with the
                    // reader. On a fresh instance from createModel, that is the model's initial
                    // value.
                    passThroughParams.mPriority = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, passThroughParams.mPriority);
                    break;
                case "presetPartIds":
                    passThroughParams.mPresetPartIds = this.presetPartIdsAdapter.read(jsonReader);
                    break;
                case "intensity":
                    passThroughParams.mIntensity = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, passThroughParams.mIntensity);
                    break;
                case "autoApplyIds":
                    passThroughParams.mAutoApplyIds = this.autoApplyIdsAdapter.read(jsonReader);
                    break;
                case "autoDownload":
                    // The boolean helper comes from app.util7 rather than from the stag library,
                    // so that class decides how it handles non-boolean tokens.
                    passThroughParams.mAutoDownload = BooleanAdapter.readBoolean(jsonReader, passThroughParams.mAutoDownload);
                    break;
                default:
                    // Unknown keys end here. The handler consumes the value when one is present;
                    // otherwise the value is skipped so that parsing can go on.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
