/*
 * Converts BaseResponse objects to and from JSON for Gson through the Stag adapter base.
 * createModel supplies an empty BaseResponse, parseToBean fills it one JSON name at a time, and
 * write emits it as an object with toast and isCascadingDelete keys. The ToastModel adapter is
 * fetched from Gson once, at construction, and shared by reading and writing.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.response.BaseResponse;
import app.toast.ToastModel;
import app.util7.BooleanAdapter;

public final class ActionResponse$TypeAdapter extends StagTypeAdapter {
    public final TypeAdapter<ToastModel> toastAdapter;

    static {
        TypeToken.get(BaseResponse.class);
    }

    public ActionResponse$TypeAdapter(Gson gson) {
        this.toastAdapter = gson.getAdapter(TypeToken.get(ToastModel.class));
    }

    @Override
    public Object createModel() {
        return new BaseResponse();
    }

    @Override
    public void parseToBean(JsonReader reader, Object o, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        BaseResponse baseResponse = (BaseResponse) o;
        // Each call consumes exactly one name and its value, by assigning a known field, passing
        // it to the handler or skipping it, so the reader ends up positioned at the next name.
        String name = reader.nextName();
        // A non-null handler gets the first chance at every name; when it intercepts one, nothing
        // else here reads the value.
        if (handler == null || !handler.interceptField(name, reader)) {
            switch (name) {
                case "isCascadingDelete":
                    baseResponse.mIsCascadingDelete = BooleanAdapter.readBoolean(reader, baseResponse.mIsCascadingDelete);
                    return;
                case "toast":
                    baseResponse.mToastModel = this.toastAdapter.read(reader);
                    return;
                default:
                    if (handler != null) {
                        handler.handleUnknownField(name, reader);
                        return;
                    } else {
                        reader.skipValue();
                        return;
                    }
            }
        }
    }

    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        BaseResponse baseResponse = (BaseResponse) o;
        // A null model becomes a JSON null rather than an empty object.
        if (baseResponse == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("toast");
        ToastModel toastModel = baseResponse.mToastModel;
        if (toastModel != null) {
            this.toastAdapter.write(writer, toastModel);
        } else {
            writer.nullValue();
        }
        writer.name("isCascadingDelete");
        writer.value(baseResponse.mIsCascadingDelete);
        writer.endObject();
    }
}
