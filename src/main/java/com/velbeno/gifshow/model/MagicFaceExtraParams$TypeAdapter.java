/*
 * Converts MagicFaceExtraParams objects to and from JSON for Stag. Two delegate adapters are built
 * in the constructor and reused: a string-list adapter for externalResourceDependencies and the
 * Gson adapter for RuntimeData, while the remaining strings, booleans and the int are handled
 * inline. For a non-null object, write emits all nine keys in a fixed order. parseToBean fills an
 * object obtained from createModel one key per call, in any order.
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

import app.model3.MagicFaceExtraParams;
import runtime.RuntimeData;
import app.util7.BooleanAdapter;

import java.io.IOException;
import java.util.List;

public final class MagicFaceExtraParams$TypeAdapter extends StagTypeAdapter {
    /**
     * Public so other adapters can obtain this type's adapter through gson.getAdapter.
     */
    public static final TypeToken<MagicFaceExtraParams> typeToken = TypeToken.get(MagicFaceExtraParams.class);
    public final TypeAdapter<List<String>> keysAdapter;
    public final TypeAdapter<RuntimeData> runtimeDataAdapter;

    public MagicFaceExtraParams$TypeAdapter(Gson gson) {
        // RuntimeData is handled by whatever adapter gson resolves for that class, looked up once
        // here.
        this.runtimeDataAdapter = gson.getAdapter(TypeToken.get(RuntimeData.class));
        // Each list element is read and written with Gson's string adapter, and the list itself is
        // created by ListInstantiator.
        this.keysAdapter = new KnownTypeAdapters.ListTypeAdapter(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator());
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter out, Object model) throws IOException {
        MagicFaceExtraParams object = (MagicFaceExtraParams) model;
        if (object == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("disableReplaceMusic");
        // Unlike the flags written with out.value, this boxed Boolean has its own null branch, so
        // an unset value appears as JSON null.
        Boolean bool = object.mDisableReplaceMusic;
        if (bool != null) {
            TypeAdapters.BOOLEAN.write(out, bool);
        } else {
            out.nullValue();
        }
        out.name("onlyConfigMusicInfo");
        out.value(object.mOnlyConfigMusicInfo);
        out.name("audioFilter");
        out.value(object.audioFilter);
        out.name("runtimeData");
        RuntimeData runTimeData = object.mRunTimeData;
        if (runTimeData != null) {
            this.runtimeDataAdapter.write(out, runTimeData);
        } else {
            out.nullValue();
        }
        out.name("externalResourceDependencies");
        List<String> externalResourceDependentKeys = object.mExternalResourceDependentKeys;
        if (externalResourceDependentKeys != null) {
            this.keysAdapter.write(out, externalResourceDependentKeys);
        } else {
            out.nullValue();
        }
        out.name("runtimeDataType");
        // runtimeDataType is read as a primitive int, so it is written as a bare number.
        out.value(object.runtimeDataType);
        out.name("countActivityKey");
        String countActivityKey = object.mCountActivityKey;
        if (countActivityKey != null) {
            TypeAdapters.STRING.write(out, countActivityKey);
        } else {
            out.nullValue();
        }
        out.name("saveSharePhoto");
        // The field isSaveImageToShare is stored under the key saveSharePhoto, and the read switch
        // must match that same key.
        out.value(object.isSaveImageToShare);
        out.name("parentMaterialId");
        String parentMaterialId = object.parentMaterialId;
        if (parentMaterialId != null) {
            TypeAdapters.STRING.write(out, parentMaterialId);
        } else {
            out.nullValue();
        }
        out.endObject();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader in, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        MagicFaceExtraParams object = (MagicFaceExtraParams) model;
        String key = in.nextName();
        // Reads one name per call; an interceptor that claims the key takes over its value, and
        // otherwise the switch below applies.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(key, in)) {
            switch (key) {
                case "countActivityKey":
                    object.mCountActivityKey = TypeAdapters.STRING.read(in);
                    break;
                case "parentMaterialId":
                    object.parentMaterialId = TypeAdapters.STRING.read(in);
                    break;
                case "externalResourceDependencies":
                    object.mExternalResourceDependentKeys = this.keysAdapter.read(in);
                    break;
                case "disableReplaceMusic":
                    // Gson's boolean adapter returns null for a JSON null, which keeps the unset
                    // state that write produces.
                    object.mDisableReplaceMusic = TypeAdapters.BOOLEAN.read(in);
                    break;
                case "audioFilter":
                    object.audioFilter = BooleanAdapter.readBoolean(in, object.audioFilter);
                    break;
                case "saveSharePhoto":
                    object.isSaveImageToShare = BooleanAdapter.readBoolean(in, object.isSaveImageToShare);
                    break;
                case "runtimeData":
                    // Reading goes through the same Gson-resolved adapter that write uses, so both
                    // directions share one format for RuntimeData.
                    object.mRunTimeData = this.runtimeDataAdapter.read(in);
                    break;
                case "onlyConfigMusicInfo":
                    object.mOnlyConfigMusicInfo = BooleanAdapter.readBoolean(in, object.mOnlyConfigMusicInfo);
                    break;
                case "runtimeDataType":
                    // The current value is passed as the default, which is used when the JSON
                    // value is null.
                    object.runtimeDataType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, object.runtimeDataType);
                    break;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(key, in);
                        break;
                    }
                    // With no handler, an unknown key's value is skipped so that the reader lands
                    // on the next name.
                    in.skipValue();
                    break;
            }
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new MagicFaceExtraParams();
    }
}
