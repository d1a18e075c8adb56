/*
 * Converts ColdStartConfigResponse.RequestFacebookFriend, two int values, to and from JSON. The
 * key enable is backed by mSilentUpdateFacebookFriend, and intervalDay by
 * mSilentUpdateFacebookFriendInterval. write emits both every time, and parseToBean handles one
 * member per call on a model from createModel.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ColdStartConfigResponse$RequestFacebookFriend$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ColdStartConfigResponse.RequestFacebookFriend> requestFacebookFriendToken = TypeToken.get(ColdStartConfigResponse.RequestFacebookFriend.class);

    @Override
    public Object createModel() {
        return new ColdStartConfigResponse.RequestFacebookFriend();
    }

    public ColdStartConfigResponse$RequestFacebookFriend$TypeAdapter(Gson gson) {}

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        ColdStartConfigResponse.RequestFacebookFriend root = (ColdStartConfigResponse.RequestFacebookFriend) value;
        if (root == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        
        // enable
        writer.name("enable");
        // enable holds an int read with the int helper, not a boolean. Values 1 and 7 therefore
        // write {"enable":1,"intervalDay":7}.
        writer.value(root.mSilentUpdateFacebookFriend);
        
        // intervalDay
        writer.name("intervalDay");
        writer.value(root.mSilentUpdateFacebookFriendInterval);
        
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartConfigResponse.RequestFacebookFriend bean = (ColdStartConfigResponse.RequestFacebookFriend) value;
        String fieldName = reader.nextName();
        
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            // Both members use the int helper with the current value passed in. A failed read is
            // caught and leaves the field unchanged.
            if ("intervalDay".equals(fieldName)) {
                try {
                    bean.mSilentUpdateFacebookFriendInterval = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mSilentUpdateFacebookFriendInterval);
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                }
            } else if ("enable".equals(fieldName)) {
                try {
                    bean.mSilentUpdateFacebookFriend = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mSilentUpdateFacebookFriend);
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                }
            } else if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(fieldName, reader);
            } else {
                // Skipping an unrecognised value keeps the reader on the next member name when no
                // handler exists.
                reader.skipValue();
            }
        }
    }
}
