package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import jsonstream.JsonReader2;
import jsonstream.JsonWriter;

/**
 * Gson adapter for RequestFacebookFriend. Its JSON keys are "enable" and "intervalDay".
 */
public final class ColdStartConfigResponse$RequestFacebookFriend$TypeAdapter extends StagTypeAdapter {
    /**
     * This token is declared for lookup by other adapters, but the root adapter shown here does
     * not reference it.
     */
    public static final TypeToken<ColdStartConfigResponse.RequestFacebookFriend> requestFacebookFriendToken = TypeToken.get(ColdStartConfigResponse.RequestFacebookFriend.class);

    @Override
    public Object createModel() {
        return new ColdStartConfigResponse.RequestFacebookFriend();
    }

    public ColdStartConfigResponse$RequestFacebookFriend$TypeAdapter(Gson gson) {}

    @Override
    public void write(JsonWriter writer, Object value) {
        ColdStartConfigResponse.RequestFacebookFriend root = (ColdStartConfigResponse.RequestFacebookFriend) value;
        if (root == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        
        // enable
        writer.name("enable");
        // "enable" holds mSilentUpdateFacebookFriend. Both it and the interval are read with the
        // same reader call below.
        writer.value(root.mSilentUpdateFacebookFriend);
        
        // intervalDay
        writer.name("intervalDay");
        writer.value(root.mSilentUpdateFacebookFriendInterval);
        
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader2 reader, Object value, StagTypeAdapter.b_2 unknownFieldHandler) {
        ColdStartConfigResponse.RequestFacebookFriend bean = (ColdStartConfigResponse.RequestFacebookFriend) value;
        String fieldName = reader.nextName();
        
        if (unknownFieldHandler == null || !unknownFieldHandler.b(fieldName, reader)) {
            // An if-chain handles two names. All other names go to the handler or to skipValue.
            if ("intervalDay".equals(fieldName)) {
                try {
                    // The current value is passed in. A throw leaves the interval unchanged.
                    bean.mSilentUpdateFacebookFriendInterval = KnownTypeAdapters.j.a(reader, bean.mSilentUpdateFacebookFriendInterval);
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                }
            } else if ("enable".equals(fieldName)) {
                try {
                    bean.mSilentUpdateFacebookFriend = KnownTypeAdapters.j.a(reader, bean.mSilentUpdateFacebookFriend);
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                }
            } else if (unknownFieldHandler != null) {
                unknownFieldHandler.a(fieldName, reader);
            } else {
                reader.skipValue();
            }
        }
    }
}
