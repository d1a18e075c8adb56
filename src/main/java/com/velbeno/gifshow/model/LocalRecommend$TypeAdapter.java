/*
 * Converts LocalRecommend objects to and from JSON for Stag, mapping the keys rec_desc, btn_text,
 * action_url and headurls onto the recommendation description, button text, button action and head
 * URL array. The CDNUrl adapter is looked up from Gson once in the constructor and reused, and
 * each write or read of headurls wraps it in a new array adapter. parseToBean handles one key per
 * call on an object obtained from createModel, so keys may arrive in any order.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.model3.CdnUrlArrayFactory;
import app.model3.CdnUrlArrayReadFactory;

import java.io.IOException;

public final class LocalRecommend$TypeAdapter extends StagTypeAdapter {
    /**
     * Serializes each CDNUrl element of the headurls array; it is obtained through CDNUrl's public
     * type token, so Gson supplies whatever adapter it has for that type.
     */
    public final TypeAdapter<CDNUrl> cdnUrlAdapter;

    static {
        TypeToken.get(LocalRecommend.class);
    }

    public LocalRecommend$TypeAdapter(Gson gson) {
        this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter out, Object model) throws IOException {
        LocalRecommend object = (LocalRecommend) model;
        if (object == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("rec_desc");
        String recommendDes = object.mRecommendDes;
        if (recommendDes != null) {
            TypeAdapters.STRING.write(out, recommendDes);
        } else {
            out.nullValue();
        }
        out.name("btn_text");
        String recommendBtnTxt = object.mRecommendBtnTxt;
        if (recommendBtnTxt != null) {
            TypeAdapters.STRING.write(out, recommendBtnTxt);
        } else {
            out.nullValue();
        }
        out.name("action_url");
        String recommendBtnAction = object.mRecommendBtnAction;
        if (recommendBtnAction != null) {
            TypeAdapters.STRING.write(out, recommendBtnAction);
        } else {
            out.nullValue();
        }
        out.name("headurls");
        if (object.mHeadUrls != null) {
            // A new array adapter is built on every call around the shared element adapter, with a
            // factory that is given this adapter instance.
            new KnownTypeAdapters.ArrayTypeAdapter(this.cdnUrlAdapter, new CdnUrlArrayFactory(this)).write(out, object.mHeadUrls);
        } else {
            out.nullValue();
        }
        out.endObject();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader in, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        LocalRecommend object = (LocalRecommend) model;
        String key = in.nextName();
        // Unless an interceptor claims the key, it is matched below; an unmatched key goes to the
        // handler or, when there is none, is skipped so the reader lands on the next name.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(key, in)) {
            switch (key) {
                case "headurls":
                    // The array adapter's result is cast to CDNUrl[], and the read side uses a
                    // different factory from the one used by write.
                    object.mHeadUrls = (CDNUrl[]) new KnownTypeAdapters.ArrayTypeAdapter(this.cdnUrlAdapter, new CdnUrlArrayReadFactory(this)).read(in);
                    break;
                case "rec_desc":
                    object.mRecommendDes = TypeAdapters.STRING.read(in);
                    break;
                case "action_url":
                    object.mRecommendBtnAction = TypeAdapters.STRING.read(in);
                    break;
                case "btn_text":
                    object.mRecommendBtnTxt = TypeAdapters.STRING.read(in);
                    break;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(key, in);
                        break;
                    }
                    in.skipValue();
                    break;
            }
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new LocalRecommend();
    }
}
