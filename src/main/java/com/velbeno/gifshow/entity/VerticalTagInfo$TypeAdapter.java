/*
 * Stag JSON adapter for VerticalTagInfo that maps mName to "name" and mIconUrl to "icon". write
 * always emits both keys, and parseToBean reads one name/value pair per call into the instance
 * from createModel. Names claimed by the UnknownFieldHandler are left to it; names matching
 * neither key are passed to that handler or skipped.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class VerticalTagInfo$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<VerticalTagInfo> TYPE_TOKEN = TypeToken.get(VerticalTagInfo.class);

    public Object createModel() {
        return new VerticalTagInfo();
    }

    public VerticalTagInfo$TypeAdapter(Gson gson) {
    }

    /**
     * A null object is written as JSON null; otherwise "name" comes before "icon", and a null
     * string is written as JSON null so the key is still present.
     */
    public void write(JsonWriter writer, Object obj) throws IOException {
        VerticalTagInfo verticalTagInfo = (VerticalTagInfo) obj;
        if (verticalTagInfo == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("name");
        String str = verticalTagInfo.mName;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("icon");
        String iconUrl = verticalTagInfo.mIconUrl;
        if (iconUrl != null) {
            TypeAdapters.STRING.write(writer, iconUrl);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        VerticalTagInfo verticalTagInfo = (VerticalTagInfo) obj;
        String nextFieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextFieldName, reader)) {
            // index of the matched field name, 65535 when none matches
            char fieldIndex = 65535;
            int hashCode = nextFieldName.hashCode();
            // The hash is tested first and equals confirms it, so only the exact, case-sensitive
            // keys "icon" and "name" set an index.
            if (hashCode != 3226745) {
                if (hashCode == 3373707 && nextFieldName.equals("name")) {
                    fieldIndex = 1;
                }
            } else if (nextFieldName.equals("icon")) {
                // Index 0 is "icon" and 1 is "name", the reverse of the write order; the branches
                // below rely on this numbering.
                fieldIndex = 0;
            }
            if (fieldIndex == 0) {
                verticalTagInfo.mIconUrl = TypeAdapters.STRING.read(reader);
            } else if (fieldIndex != 1) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(nextFieldName, reader);
                } else {
                    reader.skipValue();
                }
            } else {
                verticalTagInfo.mName = TypeAdapters.STRING.read(reader);
            }
        }
    }
}
