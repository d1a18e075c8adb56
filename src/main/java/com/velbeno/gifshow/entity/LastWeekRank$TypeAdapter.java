/*
 * Converts LastWeekRank objects to and from JSON using only Gson's built-in string handling and
 * Stag's primitive int reader. Because it needs no nested adapters, the constructor ignores its
 * Gson argument. parseToBean reads one name/value pair per call into a model that createModel
 * supplies.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.Objects;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class LastWeekRank$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<LastWeekRank> typeToken = TypeToken.get(LastWeekRank.class);

    @Override
    public Object createModel() {
        return new LastWeekRank();
    }

    public LastWeekRank$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        LastWeekRank lastWeekRank = (LastWeekRank) obj;
        if (lastWeekRank == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("desc");
        String desc = lastWeekRank.desc;
        if (desc != null) {
            TypeAdapters.STRING.write(writer, desc);
        } else {
            writer.nullValue();
        }
        writer.name("rank");
        // rank is a primitive int, so it is always written as a number and needs no null branch.
        writer.value(lastWeekRank.rank);
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        LastWeekRank lastWeekRank = (LastWeekRank) obj;
        String key = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(key, reader)) {
            Objects.requireNonNull(key);
            // The nested tests behave like a switch: "desc" goes to the string adapter, "rank"
            // goes to the int reader, and any other key goes to the handler or is skipped.
            if (!key.equals("desc")) {
                if (!key.equals("rank")) {
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(key, reader);
                    } else {
                        reader.skipValue();
                    }
                } else {
                    // The field's current value is passed to the reader along with the reader
                    // itself.
                    lastWeekRank.rank = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, lastWeekRank.rank);
                }
            } else {
                lastWeekRank.desc = TypeAdapters.STRING.read(reader);
            }
        }
    }
}
