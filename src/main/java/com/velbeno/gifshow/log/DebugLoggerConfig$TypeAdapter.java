/*
 * A generated Stag adapter that reads and writes DebugLoggerConfig as a JSON object with the keys
 * "duration", "host" and "webSessionId". createModel supplies an empty bean. parseToBean then
 * fills that bean one named field at a time, and write emits all three keys in a fixed order.
 * Reading and writing use the same key names as the @SerializedName annotations on the bean.
 */
package com.velbeno.gifshow.log;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DebugLoggerConfig$TypeAdapter extends StagTypeAdapter {

    public DebugLoggerConfig$TypeAdapter(final Gson gson) {
    }

    @Override
    public Object createModel() {
        return new DebugLoggerConfig();
    }

    @Override
    @SuppressWarnings("incomplete-switch")
    public void parseToBean(final JsonReader reader, final Object object, final StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
        DebugLoggerConfig bean = (DebugLoggerConfig) object;
        String fieldName = reader.nextName();
        // An optional UnknownFieldHandler gets first claim on every field, including the known
        // ones. If it intercepts the field, the bean is left untouched for that name.
        if ( (fieldHandler == null) || (!fieldHandler.interceptField (fieldName, reader))) {
            switch (fieldName) {
                case "duration":
                    // The current mDuration is passed in alongside the reader.
                    bean.mDuration = KnownTypeAdapters.PrimitiveIntTypeAdapter.read (reader, bean.mDuration);
                    return;
                case "host":
                    bean.mHost = TypeAdapters.STRING.read (reader);
                    return;
                case "webSessionId":
                    bean.mWebSessionId = TypeAdapters.STRING.read (reader);
                    return;
                default:
                    // Unknown names go to the handler when one is present. Otherwise their value
                    // is skipped, so an extra key such as "foo": {...} does not break the read.
                    if (fieldHandler != null) {
                        fieldHandler.handleUnknownField (fieldName, reader);
                        return;
                    }

                    reader.skipValue();
            }
        }
    }

    @Override
    public void write(final JsonWriter writer, final Object object) throws IOException {
        DebugLoggerConfig bean = (DebugLoggerConfig) object;
        // A null bean becomes a JSON null rather than an empty object.
        if (bean == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        writer.name ("host");
        // Null strings are written as explicit JSON nulls, so the key is always present in the
        // output.
        if (bean.mHost != null) {
            TypeAdapters.STRING.write (writer, bean.mHost);
        } else {
            writer.nullValue();
        }

        // duration is a primitive int, so it is always written. An unset value appears as 0.
        writer.name ("duration");
        writer.value (bean.mDuration);
        writer.name ("webSessionId");
        if (bean.mWebSessionId != null) {
            TypeAdapters.STRING.write (writer, bean.mWebSessionId);
        } else {
            writer.nullValue();
        }

        writer.endObject();
    }

    static {
        TypeToken.get (DebugLoggerConfig.class);
    }
}
