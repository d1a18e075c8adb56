/*
 * Serializes InviterPopupInfo, a pair of string fields, to and from JSON for Gson on the Stag
 * adapter base, with createModel giving parseToBean an empty object to fill one name per call.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.response.InviterPopupInfo;

public final class AutoSubmitCodeResponse$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(InviterPopupInfo.class);
    }

    public AutoSubmitCodeResponse$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new InviterPopupInfo();
    }

    @Override
    public void parseToBean(JsonReader reader, Object o, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        InviterPopupInfo inviterPopupInfo = (InviterPopupInfo) o;
        // Both known keys are read with Gson's built-in string adapter, which returns null for a
        // JSON null; unknown names go to the handler or are skipped so the reader moves past their
        // values.
        String name = reader.nextName();
        if (handler == null || !handler.interceptField(name, reader)) {
            switch (name) {
                case "inviterName":
                    inviterPopupInfo.inviterName = TypeAdapters.STRING.read(reader);
                    return;
                case "popup":
                    inviterPopupInfo.popup = TypeAdapters.STRING.read(reader);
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
        InviterPopupInfo inviterPopupInfo = (InviterPopupInfo) o;
        // A null model becomes a single JSON null instead of an object.
        if (inviterPopupInfo == null) {
            writer.nullValue();
            return;
        }
        // Both keys are written on every call, with a missing string emitted as an explicit null,
        // so readers always see inviterName and popup.
        writer.beginObject();
        writer.name("inviterName");
        String inviterName = inviterPopupInfo.inviterName;
        if (inviterName != null) {
            TypeAdapters.STRING.write(writer, inviterName);
        } else {
            writer.nullValue();
        }
        writer.name("popup");
        String popup = inviterPopupInfo.popup;
        if (popup != null) {
            TypeAdapters.STRING.write(writer, popup);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }
}
