/*
 * Converts an OtpAuthResponse to and from JSON, mapping a toast, a service type, an OTP link, an
 * access token and two flags. write emits them all as a single object, while parseToBean consumes
 * one property per call and stores it on the instance createModel returns. The nested toast goes
 * through a ToastModel adapter fetched from the Gson instance in the constructor, while the string
 * fields use Gson's built-in string adapter.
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

import app.response.OtpAuthResponse;

import app.toast.ToastModel;

import app.util7.BooleanAdapter;

public final class WhatsappVerifyResponse$TypeAdapter extends StagTypeAdapter {
    /**
     * Set once per adapter instance from the Gson passed to the constructor and reused for every
     * toast.
     */
    public final TypeAdapter<ToastModel> toastModelAdapter;

    static {
        TypeToken.get(OtpAuthResponse.class);
    }

    public WhatsappVerifyResponse$TypeAdapter(Gson gson) {
        this.toastModelAdapter = gson.getAdapter(TypeToken.get(ToastModel.class));
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        OtpAuthResponse typedObj = (OtpAuthResponse) obj;
        // A null response is written as a bare JSON null with no keys.
        if (typedObj == null) {
            writer.nullValue();
            return;
        }
        // Six keys are written in a fixed order, and null strings or a null toast are written as
        // explicit nulls so each key is present.
        writer.beginObject();
        writer.name("toast");
        ToastModel toast = typedObj.mToastModel;

        if (toast != null) {
            this.toastModelAdapter.write(writer, toast);
        } else {
            writer.nullValue();
        }
        writer.name("isCascadingDelete");
        writer.value(typedObj.mIsCascadingDelete);
        writer.name("serviceType");
        String serviceType = typedObj.mServiceType;

        if (serviceType != null) {
            TypeAdapters.STRING.write(writer, serviceType);
        } else {
            writer.nullValue();
        }
        writer.name("otpLink");
        String otpLink = typedObj.mOtpLink;

        if (otpLink != null) {
            TypeAdapters.STRING.write(writer, otpLink);
        } else {
            writer.nullValue();
        }
        writer.name("checkSuccess");
        // The JSON key checkSuccess is backed by mIsCheckSuccess; parseToBean uses the same
        // pairing.
        writer.value(typedObj.mIsCheckSuccess);
        writer.name("accessToken");
        String accessToken = typedObj.mAccessToken;

        if (accessToken != null) {
            TypeAdapters.STRING.write(writer, accessToken);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        OtpAuthResponse typedObj = (OtpAuthResponse) obj;
        String nextName = jsonReader.nextName();
        // A handler returning true from interceptField has consumed the value, so nothing is
        // assigned.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(nextName, jsonReader)) {
            return;
        }
        switch (nextName) {
            case "accessToken":
                typedObj.mAccessToken = TypeAdapters.STRING.read(jsonReader);
                return;
            case "checkSuccess":
                typedObj.mIsCheckSuccess = BooleanAdapter.readBoolean(jsonReader, typedObj.mIsCheckSuccess);
                return;
            case "isCascadingDelete":
                typedObj.mIsCascadingDelete = BooleanAdapter.readBoolean(jsonReader, typedObj.mIsCascadingDelete);
                return;
            case "otpLink":
                typedObj.mOtpLink = TypeAdapters.STRING.read(jsonReader);
                return;
            case "serviceType":
                typedObj.mServiceType = TypeAdapters.STRING.read(jsonReader);
                return;
            case "toast":
                ToastModel toast = this.toastModelAdapter.read(jsonReader);
                typedObj.mToastModel = toast;
                return;
            default:
                // Unmatched keys go to the handler or are skipped, so the reader ends on a
                // property boundary.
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
        // Fresh instance that parseToBean fills one key at a time.
        return new OtpAuthResponse();
    }
}
