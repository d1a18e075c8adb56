/*
 * Stag JSON adapter for UserVerifyInfo that maps mType to "type" and mDescription to
 * "description". write emits both keys in one object, and parseToBean consumes a single name/value
 * pair per call into an instance that createModel provides. Names claimed by the
 * UnknownFieldHandler are left to it, and names matching neither key go to that handler or are
 * skipped.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class UserVerifyInfo$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<UserVerifyInfo> TYPE_TOKEN = TypeToken.get(UserVerifyInfo.class);

    public Object createModel() {
        return new UserVerifyInfo();
    }

    public UserVerifyInfo$TypeAdapter(Gson gson) {
    }

    /**
     * A null object becomes JSON null; otherwise "type" is always written, even when it is 0, and
     * a null description is written as JSON null rather than left out.
     */
    public void write(JsonWriter writer, Object obj) throws IOException {
        UserVerifyInfo userVerifyInfo = (UserVerifyInfo) obj;
        if (userVerifyInfo == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("type");
        writer.value(userVerifyInfo.mType);
        writer.name("description");
        String str = userVerifyInfo.mDescription;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    /**
     * Handles exactly one field per call because nextName is read once; the value must be fully
     * consumed before returning so the next call starts at a name.
     */
    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        UserVerifyInfo userVerifyInfo = (UserVerifyInfo) obj;
        String nextFieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextFieldName, reader)) {
            // index of the matched field name, 65535 when none matches
            char fieldIndex = 65535;
            // The switch narrows by hash and equals then checks the exact, case-sensitive key, so
            // a name that only shares a hash stays unmatched.
            switch (nextFieldName.hashCode()) {
                case -1724546052:
                    if (nextFieldName.equals("description")) {
                        fieldIndex = 0;
                        break;
                    }
                    break;
                case 3575610:
                    if (nextFieldName.equals("type")) {
                        fieldIndex = 1;
                        break;
                    }
                    break;
            }
            // Index 0 stores the description string; index 1, handled in the final branch, stores
            // the type.
            if (fieldIndex == 0) {
                userVerifyInfo.mDescription = TypeAdapters.STRING.read(reader);
            } else if (fieldIndex != 1) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(nextFieldName, reader);
                } else {
                    reader.skipValue();
                }
            } else {
                userVerifyInfo.mType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, userVerifyInfo.mType);
            }
        }
    }
}
