/*
 * Converts PhoneVerifyResponse to and from a JSON object with the keys toast, isCascadingDelete,
 * phone and countryCode on top of the Stag adapter base class. Writing emits every key in a fixed
 * order, using JSON null for a missing toast or string. Reading is split: createModel supplies an
 * empty PhoneVerifyResponse, and parseToBean fills one field per call from the next name and value
 * in the reader. The ToastModel adapter is fetched from Gson once at construction and reused in
 * both directions.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.util.Objects;

import app.util7.BooleanAdapter;
import app.response.PhoneVerifyResponse;
import app.toast.ToastModel;

public final class BindPhoneVerifyResponse$TypeAdapter extends StagTypeAdapter {

    public final TypeAdapter<ToastModel> toastModelAdapter;

    static {
        TypeToken.get(PhoneVerifyResponse.class);
    }

    @Override
    public Object createModel() {
        // Gives the caller a blank PhoneVerifyResponse to fill. Keys absent from the JSON leave
        // whatever values that class starts with.
        return new PhoneVerifyResponse();
    }

    public BindPhoneVerifyResponse$TypeAdapter(Gson gson) {
        // Resolved once so every read and write reuses one adapter. Because the lookup goes
        // through Gson, any factory registered there for ToastModel supplies it.
        this.toastModelAdapter = gson.getAdapter(TypeToken.get(ToastModel.class));
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        PhoneVerifyResponse phoneVerifyResponse = (PhoneVerifyResponse) obj;
        // A null model is written as JSON null rather than as an empty object.
        if (phoneVerifyResponse == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("toast");
        ToastModel toastModel = phoneVerifyResponse.mToastModel;
        if (toastModel != null) {
            this.toastModelAdapter.write(writer, toastModel);
        } else {
            writer.nullValue();
        }
        writer.name("isCascadingDelete");
        // Unlike the toast and string fields, isCascadingDelete is written without a null check.
        writer.value(phoneVerifyResponse.mIsCascadingDelete);
        writer.name("phone");
        String phone = phoneVerifyResponse.mPhone;
        if (phone != null) {
            TypeAdapters.STRING.write(writer, phone);
        } else {
            writer.nullValue();
        }
        writer.name("countryCode");
        String countryCode = phoneVerifyResponse.mCountryCode;
        if (countryCode != null) {
            TypeAdapters.STRING.write(writer, countryCode);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        PhoneVerifyResponse phoneVerifyResponse = (PhoneVerifyResponse) obj;
        String fieldName = jsonReader.nextName();
        // When a handler is given and its interceptField returns true, the field counts as handled
        // and nothing below reads its value. Otherwise the name is matched against the known keys.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            Objects.requireNonNull(fieldName);
            // 65535 is the largest char value and equals none of the indices 0 to 3, so it marks a
            // name that matched no known key.
            char fieldIndex = 65535;
            // The hashCode switch narrows the candidates cheaply, and each case still calls equals
            // because different strings can share a hash. A hash match with a different name
            // leaves the index at 65535.
            switch (fieldName.hashCode()) {
                case -1477067101:
                    if (fieldName.equals("countryCode")) {
                        fieldIndex = 0;
                        break;
                    }
                    break;
                case -1362112270:
                    if (fieldName.equals("isCascadingDelete")) {
                        fieldIndex = 1;
                        break;
                    }
                    break;
                case 106642798:
                    if (fieldName.equals("phone")) {
                        fieldIndex = 2;
                        break;
                    }
                    break;
                case 110532135:
                    if (fieldName.equals("toast")) {
                        fieldIndex = 3;
                        break;
                    }
                    break;
            }
            if (fieldIndex == 0) {
                phoneVerifyResponse.mCountryCode = TypeAdapters.STRING.read(jsonReader);
            } else if (fieldIndex == 1) {
                // The shared boolean helper receives the field's current value along with the
                // reader.
                phoneVerifyResponse.mIsCascadingDelete = BooleanAdapter.readBoolean(jsonReader, phoneVerifyResponse.mIsCascadingDelete);
            } else if (fieldIndex == 2) {
                phoneVerifyResponse.mPhone = TypeAdapters.STRING.read(jsonReader);
            } else if (fieldIndex != 3) {
                // Unmatched names go to the handler when there is one. Without a handler,
                // skipValue consumes the whole value, including any nested object or array, so the
                // reader ends up at the next name.
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                } else {
                    jsonReader.skipValue();
                }
            } else {
                // Reached only for index 3, the toast key. The value is delegated to the
                // ToastModel adapter resolved in the constructor.
                phoneVerifyResponse.mToastModel = this.toastModelAdapter.read(jsonReader);
            }
        }
    }
}
