/*
 * Reads and writes ColdStartConfigResponse.MotionConfig.TimeConfig, a startTs/endTs pair of longs.
 * MotionConfig's adapter gets it through timeConfigToken and uses that one instance for both its
 * like and commentLike members. write always emits both keys, and parseToBean handles one member
 * per call.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ColdStartConfigResponse$MotionConfig$TimeConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ColdStartConfigResponse.MotionConfig.TimeConfig> timeConfigToken = TypeToken.get(ColdStartConfigResponse.MotionConfig.TimeConfig.class);

    @Override
    public Object createModel() {
        return new ColdStartConfigResponse.MotionConfig.TimeConfig();
    }

    public ColdStartConfigResponse$MotionConfig$TimeConfig$TypeAdapter(Gson gson) {}

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        ColdStartConfigResponse.MotionConfig.TimeConfig root = (ColdStartConfigResponse.MotionConfig.TimeConfig) value;
        if (root == null) {
            writer.nullValue();
            return;
        }
        // Example: start 0 and end 0 still write {"startTs":0,"endTs":0}, because primitive
        // members are never left out.
        writer.beginObject();
        
        // startTs
        writer.name("startTs");
        writer.value(root.mStartTs);
        
        // endTs
        writer.name("endTs");
        writer.value(root.mEndTs);
        
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartConfigResponse.MotionConfig.TimeConfig bean = (ColdStartConfigResponse.MotionConfig.TimeConfig) value;
        String fieldName = reader.nextName();
        
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            // An if/else chain takes the place of a switch here and matches the same way. Nothing
            // follows the chain, so no early return is needed.
            if ("startTs".equals(fieldName)) {
                try {
                    // Errors from the long read are caught, so a bad value leaves mStartTs
                    // unchanged.
                    bean.mStartTs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, bean.mStartTs);
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                }
            } else if ("endTs".equals(fieldName)) {
                try {
                    bean.mEndTs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, bean.mEndTs);
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                }
            } else if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(fieldName, reader);
            } else {
                reader.skipValue();
            }
        }
    }
}
