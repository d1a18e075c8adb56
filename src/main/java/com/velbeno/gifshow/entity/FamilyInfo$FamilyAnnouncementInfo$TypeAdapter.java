/*
 * Reads and writes FamilyInfo.FamilyAnnouncementInfo as a JSON object with two numbers (id and
 * updateTime), the content string and a nested updateUser object. The nested user goes through a
 * FamilyAnnouncementUserInfo adapter resolved from Gson in the constructor. That places this
 * adapter between the announcement adapter above it and the user adapter below it. parseToBean
 * handles one key per call on a model that createModel supplied.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.FamilyInfo.FamilyAnnouncementInfo;
import com.velbeno.gifshow.entity.FamilyInfo.FamilyAnnouncementUserInfo;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class FamilyInfo$FamilyAnnouncementInfo$TypeAdapter extends StagTypeAdapter {
    /**
     * The FamilyAnnouncement adapter hands this token to Gson to obtain the adapter it shares for
     * innerNormal and official.
     */
    public static final TypeToken<FamilyAnnouncementInfo> announcementInfoToken = TypeToken.get(FamilyAnnouncementInfo.class);
    public final TypeAdapter<FamilyAnnouncementUserInfo> announcementUserInfoAdapter;

    public FamilyInfo$FamilyAnnouncementInfo$TypeAdapter(Gson gson) {
        // Looked up once here, so each nested user is written and read by the same adapter
        // instance.
        this.announcementUserInfoAdapter = gson.getAdapter(FamilyInfo$FamilyAnnouncementUserInfo$TypeAdapter.announcementUserInfoToken);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        FamilyAnnouncementInfo model = (FamilyAnnouncementInfo) obj;
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("id");
        // id and updateTime are primitive longs and are written as numbers with no null branch, so
        // an unset one appears as 0.
        jsonWriter.value(model.mid);
        jsonWriter.name("updateTime");
        jsonWriter.value(model.mUpDateTime);
        jsonWriter.name("content");
        String str = model.mContent;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("updateUser");
        // The updating user may be absent; it is then written as a JSON null under updateUser.
        FamilyAnnouncementUserInfo familyAnnouncementUserInfo = model.mUpdateUser;
        if (familyAnnouncementUserInfo != null) {
            this.announcementUserInfoAdapter.write(jsonWriter, familyAnnouncementUserInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public Object createModel() {
        return new FamilyAnnouncementInfo();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        FamilyAnnouncementInfo model = (FamilyAnnouncementInfo) obj;
        String fieldName = jsonReader2.nextName();
        // If the handler intercepts the name, no case below runs and the value is left to the
        // handler.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            switch (fieldName) {
                case "id":
                    // The field's current value is passed to PrimitiveLongTypeAdapter.read as its
                    // second argument. On a fresh model from createModel, that value is 0.
                    model.mid = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, model.mid);
                    return;
                case "updateTime":
                    model.mUpDateTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, model.mUpDateTime);
                    return;
                case "content":
                    // Gson's STRING adapter returns null for a JSON null. For a number or boolean
                    // it stores the value's text, so "content": 5 yields "5".
                    model.mContent = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "updateUser":
                    // The whole nested object is handed to the user adapter, which consumes it, so
                    // the next call starts on the following key.
                    model.mUpdateUser = this.announcementUserInfoAdapter.read(jsonReader2);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
                        return;
                    } else {
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }
}
