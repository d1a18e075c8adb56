/*
 * Converts ColdStartConfigResponse.MotionConfig.KeywordConfig to and from JSON: a startTs/endTs
 * pair of longs and a keyword string. write produces the three keys in a fixed order. parseToBean
 * assigns one member per call on a model from createModel. MotionConfig's adapter resolves this
 * type through keywordConfigToken and uses it only for its commentKeyword member. The JSON shape
 * matches IDKeywordTimeConfig without the id key.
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

public final class ColdStartConfigResponse$MotionConfig$KeywordConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ColdStartConfigResponse.MotionConfig.KeywordConfig> keywordConfigToken = TypeToken.get(ColdStartConfigResponse.MotionConfig.KeywordConfig.class);

    @Override
    public Object createModel() {
        return new ColdStartConfigResponse.MotionConfig.KeywordConfig();
    }

    public ColdStartConfigResponse$MotionConfig$KeywordConfig$TypeAdapter(Gson gson) {}

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        ColdStartConfigResponse.MotionConfig.KeywordConfig root = (ColdStartConfigResponse.MotionConfig.KeywordConfig) value;
        if (root == null) {
            writer.nullValue();
            return;
        }
        // Example: start 5, end 9 and a null keyword write {"startTs":5,"endTs":9,"keyword":null}.
        // The key is kept even when the string is null.
        writer.beginObject();
        
        // startTs
        writer.name("startTs");
        writer.value(root.mStartTs);
        
        // endTs
        writer.name("endTs");
        writer.value(root.mEndTs);
        
        // keyword
        writer.name("keyword");
        String keyword = root.mKeyword;
        if (keyword != null) {
            TypeAdapters.STRING.write(writer, keyword);
        } else {
            writer.nullValue();
        }
        
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartConfigResponse.MotionConfig.KeywordConfig bean = (ColdStartConfigResponse.MotionConfig.KeywordConfig) value;
        // Reads exactly one member per call. Members that are missing from the JSON are never
        // assigned here, so they keep whatever the model already held.
        String fieldName = reader.nextName();
        
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "startTs":
                    try {
                        // Both timestamps go through the long helper, with the current value
                        // passed along. A read that throws is caught, and the field stays as it
                        // was.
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
                        // A JSON null keyword sets the field to null rather than leaving the old
                        // value.
                        bean.mKeyword = TypeAdapters.STRING.read(reader);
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
