/*
 * Converts CommentsPhoto to and from JSON; its only key is urls, an array of CDNUrl converted
 * through the CDNUrl adapter that Gson supplies. Writing emits an object holding urls, or a bare
 * null when the model itself is null. Reading goes one field name per parseToBean call onto a
 * model made by createModel.
 */
package com.velbeno.gifshow.stag;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;

import java.io.IOException;

import app.stag.model.CommentsPhotoArrayAdapterA;
import app.stag.model.CommentsPhotoArrayAdapterB;

/**
 * Converts CommentsPhoto to and from JSON under the keys of its SerializedName annotations.
 */
public final class CommentsPhoto$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<CommentsPhoto> TYPE_TOKEN = TypeToken.get(CommentsPhoto.class);
    public final TypeAdapter<CDNUrl> cdnUrlAdapter;

    public CommentsPhoto$TypeAdapter(Gson gson) {
        // The element adapter is fetched once per instance and reused for every array this adapter
        // reads or writes.
        this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.TYPE_TOKEN);
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        CommentsPhoto model = (CommentsPhoto) object;
        if (model == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("urls");
        // A null array is written as an explicit null under urls, so the key is never left out.
        if (model.mUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new CommentsPhotoArrayAdapterB(this)).write(out, model.mUrls);
        } else {
            out.nullValue();
        }
        out.endObject();
    }

    @Override
    public Object createModel() {
        return new CommentsPhoto();
    }

    @Override
    public void parseToBean(JsonReader in, Object object, StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
        CommentsPhoto model = (CommentsPhoto) object;
        String name = in.nextName();
        // An unknown-field handler may claim any key, urls included, before this adapter looks at
        // it; when it returns true, the method returns at once without touching the model.
        if (fieldHandler != null && fieldHandler.interceptField(name, in)) {
            return;
        }
        if ("urls".equals(name)) {
            model.mUrls = new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new CommentsPhotoArrayAdapterA(this)).read(in);
        } else if (fieldHandler != null) {
            fieldHandler.handleUnknownField(name, in);
        } else {
            in.skipValue();
        }
    }
}
