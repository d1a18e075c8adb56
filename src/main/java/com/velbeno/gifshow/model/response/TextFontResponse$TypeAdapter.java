/*
 * Converts TextFontResponse objects to and from JSON, mapping mList to the "data" key and mCursor
 * to the "pcursor" key. write emits a whole object. parseToBean consumes one name/value pair per
 * call into an instance that createModel supplies, so reading a full object takes one call per
 * property. The font list goes through listAdapter, which is built once from the Gson instance's
 * TextFont adapter, and the cursor goes through Gson's built-in string adapter.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.TextFont;

import java.io.IOException;
import java.util.List;

public final class TextFontResponse$TypeAdapter extends StagTypeAdapter {
    /**
     * Built in the constructor and reused for both writing and reading the "data" array; each
     * element is handled by whatever adapter the supplied Gson returns for TextFont.
     */
    public final TypeAdapter<List<TextFont>> listAdapter;

    static {
        TypeToken.get(TextFontResponse.class);
    }

    public TextFontResponse$TypeAdapter(Gson gson) {
        TypeAdapter elementAdapter = gson.getAdapter(TypeToken.get(TextFont.class));
        listAdapter = new KnownTypeAdapters.ListTypeAdapter<>(elementAdapter, new KnownTypeAdapters.ListInstantiator<>());
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        TextFontResponse typedObj = (TextFontResponse) obj;
        // A null response is written as JSON null instead of an empty object.
        if (typedObj == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("data");
        List<TextFont> l = typedObj.mList;
        if (l != null) {
            listAdapter.write(writer, l);
        } else {
            writer.nullValue();
        }
        writer.name("pcursor");
        String str = typedObj.mCursor;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        TextFontResponse typedObj = (TextFontResponse) obj;
        String nextName = jsonReader.nextName();
        // If the handler claims the name, no value is read here, so the handler must consume the
        // value or the reader falls out of step.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(nextName, jsonReader)) {
            return;
        }
        switch (nextName) {
            case "pcursor":
                // Gson's string adapter returns null for JSON null and turns a number or boolean
                // into text, so "pcursor": 5 is stored as "5".
                String cursor = TypeAdapters.STRING.read(jsonReader);
                typedObj.mCursor = cursor;
                break;
            case "data":
                List<TextFont> l = listAdapter.read(jsonReader);
                typedObj.mList = l;
                break;
            default:
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(nextName, jsonReader);
                } else {
                    // skipValue discards the whole value, including nested arrays or objects,
                    // leaving the reader at the next property name.
                    jsonReader.skipValue();
                }
                break;
        }
    }

    @Override
    public Object createModel() {
        return new TextFontResponse();
    }
}
