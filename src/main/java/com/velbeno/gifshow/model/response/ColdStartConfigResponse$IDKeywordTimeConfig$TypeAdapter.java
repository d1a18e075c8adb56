/*
 * Serializes ColdStartConfigResponse.IDKeywordTimeConfig to and from JSON: a start and end
 * timestamp held as longs, plus keyword and id strings. write emits all four keys in a fixed order
 * and gives null strings an explicit JSON null. parseToBean assigns one member per call into a
 * model from createModel. The top-level adapter resolves this type through
 * idKeywordTimeConfigToken and wraps it in a list adapter for its head_wear_config member.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ColdStartConfigResponse$IDKeywordTimeConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ColdStartConfigResponse.IDKeywordTimeConfig> idKeywordTimeConfigToken = TypeToken.get(ColdStartConfigResponse.IDKeywordTimeConfig.class);

    @Override
    public Object createModel() {
        return new ColdStartConfigResponse.IDKeywordTimeConfig();
    }

    public ColdStartConfigResponse$IDKeywordTimeConfig$TypeAdapter(Gson gson) {}

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        ColdStartConfigResponse.IDKeywordTimeConfig root = (ColdStartConfigResponse.IDKeywordTimeConfig) value;
        if (root == null) {
            writer.nullValue();
            return;
        }
        // The timestamps are always written. Example: start 100, end 200, keyword "hi" and id null
        // give {"startTs":100,"endTs":200,"keyword":"hi","id":null}.
        writer.beginObject();
        
        // startTs
        writer.name("startTs");
        writer.value(root.mStartTs);
        
        // endTs
        writer.name("endTs");
        writer.value(root.mEndTs);
        
        // keyword
        writer.name("keyword");
        // A null string is written as an explicit null rather than left out, so every key is
        // present in the output.
        String keyword = root.mKeyword;
        if (keyword != null) {
            TypeAdapters.STRING.write(writer, keyword);
        } else {
            writer.nullValue();
        }
        
        // id
        writer.name("id");
        // The id key is backed by the field named id, not by an m-prefixed one.
        String id = root.id;
        if (id != null) {
            TypeAdapters.STRING.write(writer, id);
        } else {
            writer.nullValue();
        }
        
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartConfigResponse.IDKeywordTimeConfig bean = (ColdStartConfigResponse.IDKeywordTimeConfig) value;
        // One name and its value are taken per call, and the caller must already have entered the
        // object. Members missing from the JSON are never assigned and keep what the model held.
        String fieldName = reader.nextName();
        
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "startTs":
                    try {
                        // The current value goes to the long helper along with the reader. A read
                        // that throws is caught without being rethrown, and the field stays
                        // unchanged.
                        bean.mStartTs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, bean.mStartTs);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "endTs":
                    try {
                        bean.mEndTs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, bean.mEndTs);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "keyword":
                    try {
                        // STRING reads a JSON null as null, so an explicit null keyword clears
                        // whatever the field held.
                        bean.mKeyword = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "id":
                    try {
                        bean.id = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, reader);
                    } else {
                        reader.skipValue();
                    }
                    break;
            }
        }
    }
}
