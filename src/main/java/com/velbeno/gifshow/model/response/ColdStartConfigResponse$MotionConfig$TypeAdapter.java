/*
 * Handles ColdStartConfigResponse.MotionConfig, an object of three nested time settings, by
 * passing each member to a child adapter that the constructor resolves from Gson. The JSON keys
 * like and commentLike both go through the TimeConfig adapter, into mVideoLikeTimeConfig and
 * mCommentLikeTimeConfig. commentKeyword goes through the KeywordConfig adapter into
 * mVideoCommentKeywordTimeConfig. The top-level response adapter gets this adapter through
 * motionConfigToken for motion_config.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ColdStartConfigResponse$MotionConfig$TypeAdapter extends StagTypeAdapter {
    public final TypeAdapter<ColdStartConfigResponse.MotionConfig.TimeConfig> timeConfigAdapter;
    public final TypeAdapter<ColdStartConfigResponse.MotionConfig.KeywordConfig> keywordConfigAdapter;
    public static final TypeToken<ColdStartConfigResponse.MotionConfig> motionConfigToken = TypeToken.get(ColdStartConfigResponse.MotionConfig.class);

    @Override
    public Object createModel() {
        return new ColdStartConfigResponse.MotionConfig();
    }

    /**
     * The child adapters are looked up once here and held in final fields, so write and
     * parseToBean never consult Gson again. The tokens come from the child adapter classes' static
     * fields.
     */
    public ColdStartConfigResponse$MotionConfig$TypeAdapter(Gson gson) {
        this.timeConfigAdapter = gson.getAdapter(ColdStartConfigResponse$MotionConfig$TimeConfig$TypeAdapter.timeConfigToken);
        this.keywordConfigAdapter = gson.getAdapter(ColdStartConfigResponse$MotionConfig$KeywordConfig$TypeAdapter.keywordConfigToken);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        ColdStartConfigResponse.MotionConfig root = (ColdStartConfigResponse.MotionConfig) value;
        if (root == null) {
            writer.nullValue();
            return;
        }
        // A null nested config becomes an explicit null. Otherwise the child adapter writes it as
        // a nested value. For example, a model with only the like config set writes
        // "commentLike":null and "commentKeyword":null after it.
        writer.beginObject();
        
        // like
        writer.name("like");
        ColdStartConfigResponse.MotionConfig.TimeConfig videoLike = root.mVideoLikeTimeConfig;
        if (videoLike != null) {
            timeConfigAdapter.write(writer, videoLike);
        } else {
            writer.nullValue();
        }
        
        // commentLike
        writer.name("commentLike");
        ColdStartConfigResponse.MotionConfig.TimeConfig commentLike = root.mCommentLikeTimeConfig;
        if (commentLike != null) {
            timeConfigAdapter.write(writer, commentLike);
        } else {
            writer.nullValue();
        }
        
        // commentKeyword
        writer.name("commentKeyword");
        ColdStartConfigResponse.MotionConfig.KeywordConfig commentKeyword = root.mVideoCommentKeywordTimeConfig;
        if (commentKeyword != null) {
            keywordConfigAdapter.write(writer, commentKeyword);
        } else {
            writer.nullValue();
        }
        
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartConfigResponse.MotionConfig bean = (ColdStartConfigResponse.MotionConfig) value;
        // One member is taken per call, nested object included, because the child adapter's read
        // consumes the whole value.
        String fieldName = reader.nextName();
        
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "like":
                    try {
                        // A child read that throws is caught, so the nested config stays as it
                        // was, which may be null.
                        bean.mVideoLikeTimeConfig = timeConfigAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "commentLike":
                    try {
                        bean.mCommentLikeTimeConfig = timeConfigAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "commentKeyword":
                    try {
                        bean.mVideoCommentKeywordTimeConfig = keywordConfigAdapter.read(reader);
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
