package com.velbeno.gifshow.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.velbeno.gifshow.entity.PollInfo$PollPosition$TypeAdapter;
import com.velbeno.gifshow.entity.PollInfo;

import java.io.IOException;

/**
 * Reads where the poll sits on the video either as a JSON object or as a string that holds the
 * object's JSON, through its generated adapter; writes it as an object.
 */
public class PollPositionTypeAdapter extends TypeAdapter<PollInfo.PollPosition> {
    private static TypeAdapter<PollInfo.PollPosition> sDelegate;

    @SuppressWarnings("unchecked")
    private static synchronized TypeAdapter<PollInfo.PollPosition> delegate() {
        if (sDelegate == null) {
            sDelegate = (TypeAdapter<PollInfo.PollPosition>) (TypeAdapter<?>) new PollInfo$PollPosition$TypeAdapter(new Gson());
        }
        return sDelegate;
    }

    @Override
    public void write(JsonWriter out, PollInfo.PollPosition value) throws IOException {
        delegate().write(out, value);
    }

    @Override
    public PollInfo.PollPosition read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.STRING) {
            String json = in.nextString();
            return json.isEmpty() ? null : delegate().fromJson(json);
        }
        return delegate().read(in);
    }
}
