/*
 * Maps FamilyInfo.FamilyAnnouncement to and from a JSON object with two keys, innerNormal and
 * official, each holding an announcement record. Both sub-objects go through the same
 * FamilyAnnouncementInfo adapter. That adapter is fetched from Gson once in the constructor and
 * then reused by write and by parseToBean. parseToBean fills one key per call on an instance that
 * createModel supplied.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.FamilyInfo.FamilyAnnouncement;
import com.velbeno.gifshow.entity.FamilyInfo.FamilyAnnouncementInfo;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class FamilyInfo$FamilyAnnouncement$TypeAdapter extends StagTypeAdapter {
    /**
     * FamilyInfo$TypeAdapter uses this token to ask Gson for the adapter behind its announcement
     * key.
     */
    public static final TypeToken<FamilyAnnouncement> announcementToken = TypeToken.get(FamilyAnnouncement.class);
    public final TypeAdapter<FamilyAnnouncementInfo> announcementInfoAdapter;

    public FamilyInfo$FamilyAnnouncement$TypeAdapter(Gson gson) {
        // Resolved once at construction and kept in a final field, so every write and read here
        // shares one nested adapter for both keys.
        this.announcementInfoAdapter = gson.getAdapter(FamilyInfo$FamilyAnnouncementInfo$TypeAdapter.announcementInfoToken);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        FamilyAnnouncement model = (FamilyAnnouncement) obj;
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // The JSON key innerNormal carries mUserInfo. The names differ, so this key, the read case
        // below and the @SerializedName on the field must stay matched.
        jsonWriter.name("innerNormal");
        FamilyAnnouncementInfo familyAnnouncementInfo = model.mUserInfo;
        // A missing sub-record is written as a JSON null under its key instead of being left out.
        if (familyAnnouncementInfo != null) {
            this.announcementInfoAdapter.write(jsonWriter, familyAnnouncementInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("official");
        FamilyAnnouncementInfo officialInfo = model.mOfficialInfo;
        if (officialInfo != null) {
            this.announcementInfoAdapter.write(jsonWriter, officialInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public Object createModel() {
        return new FamilyAnnouncement();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        FamilyAnnouncement model = (FamilyAnnouncement) obj;
        String fieldName = jsonReader2.nextName();
        // A handler that intercepts the name takes the field over, so neither mUserInfo nor
        // mOfficialInfo is assigned for it.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            switch (fieldName) {
                case "innerNormal":
                    // The nested adapter consumes the whole sub-object, leaving the reader at the
                    // next name for the following call.
                    model.mUserInfo = this.announcementInfoAdapter.read(jsonReader2);
                    return;
                case "official":
                    model.mOfficialInfo = this.announcementInfoAdapter.read(jsonReader2);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
                        return;
                    } else {
                        // With no handler, an unknown key's value is skipped so the reader stays
                        // aligned on the next name.
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }
}
