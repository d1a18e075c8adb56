/*
 * Converts UserVerifiedDetail to and from JSON for Stag under the keys "type" and "description".
 * createModel supplies a blank instance, parseToBean fills it one name/value pair per call, and
 * write emits the whole object at once. When an UnknownFieldHandler is given, it may claim any
 * field before this adapter looks at it, and it receives the names this adapter does not
 * recognise; without a handler those values are skipped.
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

public final class UserVerifiedDetail$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<UserVerifiedDetail> TYPE_TOKEN = TypeToken.get(UserVerifiedDetail.class);

    public Object createModel() {
        return new UserVerifiedDetail();
    }

    public UserVerifiedDetail$TypeAdapter(Gson gson) {
    }

    /**
     * Writes JSON null for a null object; otherwise "type" is always written as a number and
     * "description" as a string or an explicit JSON null, so both keys are always present.
     */
    public void write(JsonWriter writer, Object obj) throws IOException {
        UserVerifiedDetail userVerifiedDetail = (UserVerifiedDetail) obj;
        if (userVerifiedDetail == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("type");
        writer.value(userVerifiedDetail.mType);
        writer.name("description");
        String str = userVerifiedDetail.mDescription;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    /**
     * Reads exactly one field name and its value per call, so whatever drives it must call it once
     * for each name in the object.
     */
    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        UserVerifiedDetail userVerifiedDetail = (UserVerifiedDetail) obj;
        String nextFieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextFieldName, reader)) {
            // index of the matched field name, 65535 when none matches
            char fieldIndex = 65535;
            // Each case label is confirmed with equals on a single name, so an unrelated name that
            // shares the hash keeps 65535 and is treated as unknown.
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
            if (fieldIndex == 0) {
                userVerifiedDetail.mDescription = TypeAdapters.STRING.read(reader);
            } else if (fieldIndex != 1) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(nextFieldName, reader);
                } else {
                    reader.skipValue();
                }
            } else {
                // Index 1 is "type"; the current mType is passed to the int reader along with the
                // reader itself.
                userVerifiedDetail.mType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, userVerifiedDetail.mType);
            }
        }
    }
}
