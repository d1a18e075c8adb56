package com.velbeno.gifshow.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.velbeno.gifshow.entity.PollInfo$PollExt$TypeAdapter;
import com.velbeno.gifshow.entity.PollInfo;

import java.io.IOException;

/**
 * Reads the poll's extra settings either as a JSON object or as a string that holds the object's
 * JSON, through its generated adapter; writes it as an object.
 */
public class PollExtTypeAdapter extends TypeAdapter<PollInfo.PollExt> {
    private static TypeAdapter<PollInfo.PollExt> sDelegate;

    @SuppressWarnings("unchecked")
    private static synchronized TypeAdapter<PollInfo.PollExt> delegate() {
        if (sDelegate == null) {
            sDelegate = (TypeAdapter<PollInfo.PollExt>) (TypeAdapter<?>) new PollInfo$PollExt$TypeAdapter(new Gson());
        }
        return sDelegate;
    }

    @Override
    public void write(JsonWriter out, PollInfo.PollExt value) throws IOException {
        delegate().write(out, value);
    }

    @Override
    public PollInfo.PollExt read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.STRING) {
            String json = in.nextString();
            return json.isEmpty() ? null : delegate().fromJson(json);
        }
        return delegate().read(in);
    }
}
