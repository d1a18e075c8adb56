/*
 * Converts a WhatsAppLoginModel to and from JSON: write emits the toast, a default message and
 * three flags as one object, and parseToBean reads one property per call into the instance
 * createModel returns. The nested toast is not handled inline but through a ToastModel adapter
 * looked up from the Gson instance when this adapter is built.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

import app.response.WhatsAppLoginModel;

import app.toast.ToastModel;

import app.util7.BooleanAdapter;

public final class WhatsAppLoginResponse$TypeAdapter extends StagTypeAdapter {
    /**
     * Resolved once in the constructor, so every nested toast read or written uses whatever
     * adapter that Gson instance provides for ToastModel.
     */
    public final TypeAdapter<ToastModel> toastModelAdapter;

    static {
        TypeToken.get(WhatsAppLoginModel.class);
    }

    public WhatsAppLoginResponse$TypeAdapter(Gson gson) {
        this.toastModelAdapter = gson.getAdapter(TypeToken.get(ToastModel.class));
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        WhatsAppLoginModel typedObj = (WhatsAppLoginModel) obj;
        if (typedObj == null) {
            writer.nullValue();
            return;
        }
        // All five keys are written even when empty: a null toast or message becomes an explicit
        // JSON null rather than an omitted key.
        writer.beginObject();
        writer.name("toast");
        ToastModel toast = typedObj.mToastModel;
        if (toast != null) {
            toastModelAdapter.write(writer, toast);
        } else {
            writer.nullValue();
        }
        writer.name("isCascadingDelete");
        writer.value(typedObj.mIsCascadingDelete);
        writer.name("defaultWhatsAppMessage");
        String defaultWhatsAppMessage = typedObj.mDefaultWhatsAppMessage;
        if (defaultWhatsAppMessage != null) {
            TypeAdapters.STRING.write(writer, defaultWhatsAppMessage);
        } else {
            writer.nullValue();
        }
        writer.name("checkSuccess");
        writer.value(typedObj.mCheckSuccess);
        writer.name("isNewUser");
        writer.value(typedObj.mIsNewUser);
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        WhatsAppLoginModel typedObj = (WhatsAppLoginModel) obj;
        String nextName = jsonReader.nextName();
        // If the handler claims a key it owns the value, and the switch is skipped.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(nextName, jsonReader)) {
            return;
        }
        switch (nextName) {
            case "checkSuccess":
                // Booleans are read through BooleanAdapter with the field's current value passed
                // in beside the reader.
                typedObj.mCheckSuccess = BooleanAdapter.readBoolean(jsonReader, typedObj.mCheckSuccess);
                return;
            case "defaultWhatsAppMessage":
                typedObj.mDefaultWhatsAppMessage = TypeAdapters.STRING.read(jsonReader);
                return;
            case "isCascadingDelete":
                typedObj.mIsCascadingDelete = BooleanAdapter.readBoolean(jsonReader, typedObj.mIsCascadingDelete);
                return;
            case "isNewUser":
                typedObj.mIsNewUser = BooleanAdapter.readBoolean(jsonReader, typedObj.mIsNewUser);
                return;
            case "toast":
                // The toast value is parsed by the shared ToastModel adapter, so its nested fields
                // follow that adapter's rules.
                ToastModel toast = toastModelAdapter.read(jsonReader);
                typedObj.mToastModel = toast;
                return;
            default:
                // Unknown keys are handed to the handler or skipped, so the reader never stops on
                // an unconsumed value.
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
        return new WhatsAppLoginModel();
    }
}
