/*
 * Converts FamilyAnnouncementUserInfo to and from JSON for Gson through stag's StagTypeAdapter.
 * write emits an object with userId, name and heads, and createModel supplies an empty instance
 * that parseToBean fills one name/value pair per call. The heads array goes through a CDNUrl
 * adapter that the constructor fetches from Gson once; each use wraps it in a new
 * ArrayTypeAdapter.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.FamilyInfo.FamilyAnnouncementUserInfo;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class FamilyInfo$FamilyAnnouncementUserInfo$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<FamilyAnnouncementUserInfo> announcementUserInfoToken = TypeToken.get(FamilyAnnouncementUserInfo.class);
    /**
     * Element adapter for heads, taken from Gson in the constructor and shared by write and
     * parseToBean.
     */
    public final TypeAdapter<CDNUrl> cdnUrlAdapter;

    public FamilyInfo$FamilyAnnouncementUserInfo$TypeAdapter(Gson gson) {
        this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.TYPE_TOKEN);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        FamilyAnnouncementUserInfo model = (FamilyAnnouncementUserInfo) obj;
        // A null model is written as JSON null, not as an empty object.
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("userId");
        // A primitive long, so it is written as a number even when it is 0 on a fresh model.
        jsonWriter.value(model.mUserId);
        jsonWriter.name("name");
        String str = model.mUserName;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("heads");
        if (model.mHeadUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, new AliveNotifierHolder(this)).write(jsonWriter, model.mHeadUrls);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public Object createModel() {
        return new FamilyAnnouncementUserInfo();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        FamilyAnnouncementUserInfo model = (FamilyAnnouncementUserInfo) obj;
        String fieldName = jsonReader2.nextName();
        // When the handler intercepts the name, nothing below reads its value; otherwise exactly
        // one branch consumes it, leaving the reader at the next name.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            switch (fieldName) {
                case "userId":
                    // The field's current value goes in as the default for stag's long reader.
                    model.mUserId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, model.mUserId);
                    return;
                case "name":
                    model.mUserName = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "heads":
                    model.mHeadUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, new CookieCheckContext(this)).read(jsonReader2);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
                        return;
                    } else {
                        // Skipping consumes the whole value, nested objects and arrays included,
                        // so the reader stays aligned for the next name.
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }
}
