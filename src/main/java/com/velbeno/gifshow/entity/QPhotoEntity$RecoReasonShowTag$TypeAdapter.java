/*
 * Converts a recommendation-reason tag between its model and JSON. The tag mixes integer fields
 * read as primitives, one boolean, several strings and a list of users. write emits thirteen keys
 * in a fixed order, writing primitives directly and a JSON null for an unset string or list.
 * parseToBean consumes one key per call into an instance from createModel. The user list goes
 * through a list adapter built in the constructor around Gson's adapter for a single user, and
 * that one adapter serves both directions.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.QUser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

import java.util.List;
import java.io.IOException;

public final class QPhotoEntity$RecoReasonShowTag$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QPhotoEntity.RecoReasonShowTag> recoReasonShowTagToken = TypeToken.get(QPhotoEntity.RecoReasonShowTag.class);
    /**
     * Serialises the user list as a JSON array, running each element through Gson's adapter for a
     * single user; the list instantiator supplies the list that reading fills.
     */
    public final TypeAdapter<List<QUser>> usersBriefAdapter;

    public QPhotoEntity$RecoReasonShowTag$TypeAdapter(Gson gson) {
        // Gson's QUser adapter is looked up here at construction, so this Gson instance must be
        // able to supply an adapter for that type before this adapter is created.
        this.usersBriefAdapter = new KnownTypeAdapters.ListTypeAdapter(gson.getAdapter(TypeToken.get(QUser.class)), new KnownTypeAdapters.ListInstantiator());
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        QPhotoEntity.RecoReasonShowTag recoReasonShowTag = (QPhotoEntity.RecoReasonShowTag) obj;
        // A null model writes a JSON null instead of an object.
        if (recoReasonShowTag == null) {
            jsonWriter.nullValue();
            return;
        }
        // The key order here is only the output order; parseToBean matches by name and does not
        // depend on it. A key renamed here needs its case label changed as well, or the field will
        // fall through to the unknown-field path on reading.
        jsonWriter.beginObject();
        jsonWriter.name("fastRepostSource");
        String fastRepostSource = recoReasonShowTag.mFastRepostSource;
        if (fastRepostSource != null) {
            TypeAdapters.STRING.write(jsonWriter, fastRepostSource);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("reason");
        jsonWriter.value(recoReasonShowTag.mReason);
        jsonWriter.name("desc");
        String desc = recoReasonShowTag.mDesc;
        if (desc != null) {
            TypeAdapters.STRING.write(jsonWriter, desc);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("showFollowFansTag");
        jsonWriter.value(recoReasonShowTag.mShowFollowFansTag);
        jsonWriter.name("type");
        jsonWriter.value(recoReasonShowTag.mType);
        jsonWriter.name("linkUrl");
        String linkUrl = recoReasonShowTag.mLinkUrl;
        if (linkUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, linkUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("usersBrief");
        List<QUser> usersBrief = recoReasonShowTag.mUsersBrief;
        // An empty list still reaches the list adapter and is written as an empty array, distinct
        // from the JSON null written when the list is absent.
        if (usersBrief != null) {
            this.usersBriefAdapter.write(jsonWriter, usersBrief);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("more");
        jsonWriter.value(recoReasonShowTag.mMore);
        jsonWriter.name("interactedIcon");
        String interactedIcon = recoReasonShowTag.mInteractedIcon;
        if (interactedIcon != null) {
            TypeAdapters.STRING.write(jsonWriter, interactedIcon);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("styleType");
        jsonWriter.value(recoReasonShowTag.mStyleType);
        jsonWriter.name("recoFriendType");
        jsonWriter.value(recoReasonShowTag.mRecoFriendType);
        jsonWriter.name("materialType");
        jsonWriter.value(recoReasonShowTag.mMaterialType);
        jsonWriter.name("moreText");
        String moreText = recoReasonShowTag.mMoreText;
        if (moreText != null) {
            TypeAdapters.STRING.write(jsonWriter, moreText);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    // Reads one field by name; names not claimed by the handler and not known here go to the handler or are skipped.
    @Override
    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
        QPhotoEntity.RecoReasonShowTag recoReasonShowTag = (QPhotoEntity.RecoReasonShowTag) obj;
        String fieldName = reader.nextName();
        // If a handler claims the name through interceptField, nothing below runs, and the handler
        // is expected to consume the value.
        if (fieldHandler == null || !fieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "materialType":
                    // Integer reads hand the helper the field's current value along with the
                    // reader, then store whatever it returns.
                    recoReasonShowTag.mMaterialType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, recoReasonShowTag.mMaterialType);
                    return;
                case "usersBrief":
                    // The list is rebuilt from the array by the stored list adapter, replacing any
                    // list the model already held.
                    recoReasonShowTag.mUsersBrief = this.usersBriefAdapter.read(reader);
                    return;
                case "reason":
                    recoReasonShowTag.mReason = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, recoReasonShowTag.mReason);
                    return;
                case "moreText":
                    recoReasonShowTag.mMoreText = TypeAdapters.STRING.read(reader);
                    return;
                case "showFollowFansTag":
                    // The boolean goes through the application's own reader, also given the
                    // current value, rather than Gson's boolean adapter.
                    recoReasonShowTag.mShowFollowFansTag = BooleanAdapter.readBoolean(reader, recoReasonShowTag.mShowFollowFansTag);
                    return;
                case "desc":
                    recoReasonShowTag.mDesc = TypeAdapters.STRING.read(reader);
                    return;
                case "more":
                    recoReasonShowTag.mMore = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, recoReasonShowTag.mMore);
                    return;
                case "type":
                    recoReasonShowTag.mType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, recoReasonShowTag.mType);
                    return;
                case "linkUrl":
                    recoReasonShowTag.mLinkUrl = TypeAdapters.STRING.read(reader);
                    return;
                case "fastRepostSource":
                    recoReasonShowTag.mFastRepostSource = TypeAdapters.STRING.read(reader);
                    return;
                case "interactedIcon":
                    recoReasonShowTag.mInteractedIcon = TypeAdapters.STRING.read(reader);
                    return;
                case "recoFriendType":
                    recoReasonShowTag.mRecoFriendType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, recoReasonShowTag.mRecoFriendType);
                    return;
                case "styleType":
                    recoReasonShowTag.mStyleType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, recoReasonShowTag.mStyleType);
                    return;
                // Example: with a handler that claims nothing, an unlisted key such as "extra"
                // reaches handleUnknownField; without a handler its value is skipped and the model
                // is unchanged.
                default:
                    if (fieldHandler != null) {
                        fieldHandler.handleUnknownField(fieldName, reader);
                    } else {
                        reader.skipValue();
                    }
                    return;
            }
        }
    }

    @Override
    public Object createModel() {
        // Blank model for parseToBean to fill; fields whose keys never arrive keep its constructor
        // values.
        return new QPhotoEntity.RecoReasonShowTag();
    }
}
