/*
 * Converts SpecChannelResponse to and from JSON, where its only known property is
 * "special_channel_inside", stored in mEnableSpecialChannel. parseToBean consumes one property
 * name and its value per call, giving an unknown-field handler the first look at each name. write
 * always emits an object holding that one boolean, or JSON null for a null model.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;


import app.util7.BooleanAdapter;

public final class SpecChannelResponse$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(SpecChannelResponse.class);
    }

    public SpecChannelResponse$TypeAdapter(Gson gson) {
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new SpecChannelResponse();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader, Object object, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        SpecChannelResponse specChannelResponse = (SpecChannelResponse) object;
        String name = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            // Only this name sets a field; every other name goes to the handler or is skipped, so
            // extra keys in the response never fail the parse.
            if ("special_channel_inside".equals(name)) {
                // The current flag value is passed along with the reader, so the fresh model's
                // value is what readBoolean receives.
                specChannelResponse.mEnableSpecialChannel = BooleanAdapter.readBoolean(jsonReader, specChannelResponse.mEnableSpecialChannel);
            } else if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(name, jsonReader);
            } else {
                jsonReader.skipValue();
            }
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        SpecChannelResponse specChannelResponse = (SpecChannelResponse) object;
        if (specChannelResponse == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("special_channel_inside");
        // The flag is written even when false, so the output always carries the key.
        jsonWriter.value(specChannelResponse.mEnableSpecialChannel);
        jsonWriter.endObject();
    }
}
