/*
 * Converts PollInfo.PollExt to and from a JSON object with a single "pollType" member. createModel
 * supplies a fresh bean whose pollType starts as PollInfo.TYPE_ORIGINAL. parseToBean then fills it
 * from one name/value pair per call, and write emits the object back under the same key.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class PollInfo$PollExt$TypeAdapter extends StagTypeAdapter<PollInfo.PollExt> {
    static {
        TypeToken.get(PollInfo.PollExt.class);
    }

    public PollInfo$PollExt$TypeAdapter(Gson gson) {
    }

    @Override
    public PollInfo.PollExt createModel() {
        return new PollInfo.PollExt();
    }

    @Override
    public void parseToBean(JsonReader reader, PollInfo.PollExt bean, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {

        // Each call consumes exactly one member name and then its value, so the reader must be
        // positioned inside an object, just before a name.
        String key = reader.nextName();
        // a given handler may consume the field itself
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(key, reader)) {
            return;
        }
        switch (key) {
            case "pollType": {
                // A JSON null here stores null, replacing the "original" value the new bean
                // started with; if the key is absent, that value stays.
                bean.mPollType = TypeAdapters.STRING.read(reader);
                return;
            }
            default: {
                // unknown fields go to the handler, else they are skipped
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(key, reader);
                } else {
                    reader.skipValue();
                }
            }
        }
    }

    @Override
    public void write(JsonWriter writer, PollInfo.PollExt model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("pollType");
        String pollType = model.mPollType;
        // A null pollType is written as an explicit JSON null rather than left out, so the key is
        // always present in the output.
        if (pollType != null) {
            TypeAdapters.STRING.write(writer, pollType);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }
}
