/*
 * Converts PollInfo.PollResult, two long counters under countA and countB, to and from JSON.
 * POLL_RESULT_TYPE is the token PollInfo$TypeAdapter hands to Gson.getAdapter to get the adapter
 * it uses for its pollResult member.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class PollInfo$PollResult$TypeAdapter extends StagTypeAdapter<PollInfo.PollResult> {
    /**
     * Read by PollInfo$TypeAdapter's constructor, which uses it to look up the PollResult adapter
     * through Gson.
     */
    public static final TypeToken<PollInfo.PollResult> POLL_RESULT_TYPE = TypeToken.get(PollInfo.PollResult.class);

    public PollInfo$PollResult$TypeAdapter(Gson gson) {
    }

    @Override
    public PollInfo.PollResult createModel() {
        return new PollInfo.PollResult();
    }

    @Override
    public void parseToBean(JsonReader reader, PollInfo.PollResult bean, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {

        String key = reader.nextName();
        // a given handler may consume the field itself
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(key, reader)) {
            return;
        }
        switch (key) {
            case "countA": {
                // Counts are read as long; a bean from createModel starts both at 0, and that
                // current value is passed as the default argument.
                bean.mCountA = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, bean.mCountA);
                return;
            }
            case "countB": {
                bean.mCountB = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, bean.mCountB);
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
    public void write(JsonWriter writer, PollInfo.PollResult model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("countA");
        // Both counts are always written as JSON numbers because long fields cannot be null; for
        // example, counts 12 and 3 give {"countA":12,"countB":3}.
        writer.value(model.mCountA);
        writer.name("countB");
        writer.value(model.mCountB);
        writer.endObject();
    }
}
