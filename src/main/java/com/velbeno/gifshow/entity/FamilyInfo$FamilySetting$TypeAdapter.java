/*
 * Converts FamilyInfo.FamilySetting, which is two boolean flags, to and from a JSON object with
 * the keys photoAutoShare and liveAutoShare. write emits both flags as JSON booleans. parseToBean
 * reads one key per call through BooleanAdapter.readBoolean, on an instance made by createModel.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.FamilyInfo.FamilySetting;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;
import java.io.IOException;

public final class FamilyInfo$FamilySetting$TypeAdapter extends StagTypeAdapter {
    /**
     * FamilyInfo$TypeAdapter hands this token to Gson to get the adapter for its userSetting key.
     */
    public static final TypeToken<FamilySetting> familySettingToken = TypeToken.get(FamilySetting.class);

    public FamilyInfo$FamilySetting$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        FamilySetting model = (FamilySetting) obj;
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("photoAutoShare");
        // Primitive booleans cannot be null, so both keys appear in every written object, and an
        // unset flag is written as false.
        jsonWriter.value(model.mPhotoAutoShare);
        jsonWriter.name("liveAutoShare");
        jsonWriter.value(model.mLiveAutoShare);
        jsonWriter.endObject();
    }

    @Override
    public Object createModel() {
        return new FamilySetting();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        FamilySetting model = (FamilySetting) obj;
        String fieldName = jsonReader2.nextName();
        // An intercepting handler takes the field, and neither flag is changed by this call.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            switch (fieldName) {
                case "photoAutoShare":
                    // The flag's current value goes to readBoolean as the second argument; a model
                    // from createModel starts with false.
                    model.mPhotoAutoShare = BooleanAdapter.readBoolean(jsonReader2, model.mPhotoAutoShare);
                    return;
                case "liveAutoShare":
                    model.mLiveAutoShare = BooleanAdapter.readBoolean(jsonReader2, model.mLiveAutoShare);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
                        return;
                    } else {
                        // Any other key's value is skipped when no handler is given, keeping the
                        // reader at the next name.
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }
}
