/*
 * Converts an UpdateReminderPointModel to and from JSON through Gson's streaming reader and
 * writer. write emits every field as one object, while parseToBean consumes a single property per
 * call and stores it on an instance that createModel supplies empty. Several JSON keys differ from
 * the field names they fill, such as redirectUrl for mUpdateUrl and updateWindowButtonText and
 * updateWindowSkipText for mPostiveText and mNegativeText, so both methods must change together
 * when a key is renamed.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

import app.response.UpdateReminderPointModel;

import app.util7.BooleanAdapter;

public final class UpdateReminderPoint$TypeAdapter extends StagTypeAdapter {

    static {
        TypeToken.get(UpdateReminderPointModel.class);
    }

    public UpdateReminderPoint$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        UpdateReminderPointModel typedObj = (UpdateReminderPointModel) obj;
        // A null model becomes a JSON null rather than an empty object, and nothing else is
        // written.
        if (typedObj == null) {
            writer.nullValue();
            return;
        }
        // All eleven keys are written in this fixed order; string fields that are null still
        // appear with an explicit null value, so a reader sees every key.
        writer.beginObject();
        writer.name("forceUpdate");
        writer.value(typedObj.mIsForceUpdate);
        writer.name("countingDown");
        writer.value(typedObj.mCountDown);
        writer.name("backgroundPicUrl");
        String backgroundPicUrl = typedObj.mBackgroundPicUrl;
        if (backgroundPicUrl != null) {
            TypeAdapters.STRING.write(writer, backgroundPicUrl);
        } else {
            writer.nullValue();
        }
        writer.name("redPointUpdateText");
        String redPointUpdateText = typedObj.mRedPointUpdateText;
        if (redPointUpdateText != null) {
            TypeAdapters.STRING.write(writer, redPointUpdateText);
        } else {
            writer.nullValue();
        }
        writer.name("updateWindowTitle");
        String updateWindowTitle = typedObj.mUpdateWindowTitle;
        if (updateWindowTitle != null) {
            TypeAdapters.STRING.write(writer, updateWindowTitle);
        } else {
            writer.nullValue();
        }
        writer.name("updateWindowDesc");
        String updateWindowDesc = typedObj.mUpdateWindowDesc;
        if (updateWindowDesc != null) {
            TypeAdapters.STRING.write(writer, updateWindowDesc);
        } else {
            writer.nullValue();
        }
        // The key redirectUrl is filled from mUpdateUrl, and parseToBean maps it back to the same
        // field.
        writer.name("redirectUrl");
        String updateUrl = typedObj.mUpdateUrl;
        if (updateUrl != null) {
            TypeAdapters.STRING.write(writer, updateUrl);
        } else {
            writer.nullValue();
        }
        writer.name("updateWindowButtonText");
        String positiveText = typedObj.mPostiveText;
        if (positiveText != null) {
            TypeAdapters.STRING.write(writer, positiveText);
        } else {
            writer.nullValue();
        }
        writer.name("updateWindowSkipText");
        String negativeText = typedObj.mNegativeText;
        if (negativeText != null) {
            TypeAdapters.STRING.write(writer, negativeText);
        } else {
            writer.nullValue();
        }
        writer.name("version");
        String version = typedObj.mVersion;
        if (version != null) {
            TypeAdapters.STRING.write(writer, version);
        } else {
            writer.nullValue();
        }
        writer.name("forceReminder");
        writer.value(typedObj.mForceReminder);
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        UpdateReminderPointModel typedObj = (UpdateReminderPointModel) obj;
        // Only one name and its value are consumed here, so the reader must already be inside an
        // object and positioned on a property name.
        String nextName = jsonReader.nextName();
        // An unknown-field handler may claim any key, even a known one, before the switch sees it;
        // when it returns true the model is left untouched.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(nextName, jsonReader)) {
            return;
        }
        switch (nextName) {
            case "backgroundPicUrl":
                typedObj.mBackgroundPicUrl = TypeAdapters.STRING.read(jsonReader);
                return;
            case "countingDown":
                // The numeric and boolean reads receive the field's current value along with the
                // reader; on an object straight from createModel that is its initial value.
                typedObj.mCountDown = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedObj.mCountDown);
                return;
            case "forceReminder":
                typedObj.mForceReminder = BooleanAdapter.readBoolean(jsonReader, typedObj.mForceReminder);
                return;
            case "forceUpdate":
                typedObj.mIsForceUpdate = BooleanAdapter.readBoolean(jsonReader, typedObj.mIsForceUpdate);
                return;
            case "redPointUpdateText":
                typedObj.mRedPointUpdateText = TypeAdapters.STRING.read(jsonReader);
                return;
            case "redirectUrl":
                typedObj.mUpdateUrl = TypeAdapters.STRING.read(jsonReader);
                return;
            case "updateWindowButtonText":
                typedObj.mPostiveText = TypeAdapters.STRING.read(jsonReader);
                return;
            case "updateWindowDesc":
                typedObj.mUpdateWindowDesc = TypeAdapters.STRING.read(jsonReader);
                return;
            case "updateWindowSkipText":
                typedObj.mNegativeText = TypeAdapters.STRING.read(jsonReader);
                return;
            case "updateWindowTitle":
                typedObj.mUpdateWindowTitle = TypeAdapters.STRING.read(jsonReader);
                return;
            case "version":
                typedObj.mVersion = TypeAdapters.STRING.read(jsonReader);
                return;
            // Keys not matched above go to the handler if one exists, otherwise the value is
            // skipped, which leaves the reader on the next property instead of on an unread value.
            default:
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(nextName, jsonReader);
                } else {
                    jsonReader.skipValue();
                }
                return;
        }
    }

    @Override
    public Object createModel() {
        return new UpdateReminderPointModel();
    }
}
