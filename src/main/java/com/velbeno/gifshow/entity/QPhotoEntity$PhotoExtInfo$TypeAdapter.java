/*
 * Maps a photo's extended info to and from JSON: mostly template and version strings, plus a
 * free-form JSON attribution and a nested text-location object. write emits all eleven keys in a
 * fixed order and puts a JSON null where a reference field is unset. parseToBean fills one field
 * per call on an instance from createModel. The nested text-location value is delegated to an
 * adapter that the constructor obtains from Gson with that type's token and keeps for both
 * directions.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.PhotoTextLocationInfo;
import com.velbeno.gifshow.model.PhotoTextLocationInfo$TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class QPhotoEntity$PhotoExtInfo$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QPhotoEntity.PhotoExtInfo> photoExtInfoToken = TypeToken.get(QPhotoEntity.PhotoExtInfo.class);
    /**
     * Adapter for the nested text-location object, looked up once at construction so that write
     * and parseToBean reuse it instead of asking Gson for each value.
     */
    public final TypeAdapter<PhotoTextLocationInfo> textLocationAdapter;

    public QPhotoEntity$PhotoExtInfo$TypeAdapter(Gson gson) {
        this.textLocationAdapter = gson.getAdapter(PhotoTextLocationInfo$TypeAdapter.typeToken);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        QPhotoEntity.PhotoExtInfo photoExtInfo = (QPhotoEntity.PhotoExtInfo) obj;
        // A null model writes a JSON null in place of the whole object.
        if (photoExtInfo == null) {
            jsonWriter.nullValue();
            return;
        }
        // Several keys differ from the field names. mvCover holds mMvTemplateCover, androidMinVer
        // and androidMaxVer hold mMinVersion and mMaxVersion, and textLocation holds
        // mPhotoTextLocationInfo. Renaming a key here without changing the matching case label in
        // parseToBean breaks reading back what was written.
        jsonWriter.beginObject();
        jsonWriter.name("mvTemplateId");
        String templateId = photoExtInfo.mvTemplateId;
        // A null string is written as an explicit JSON null after its name. Gson's JsonWriter
        // drops the name and the null together when its serializeNulls setting is off, so whether
        // the key appears depends on how the writer is configured.
        if (templateId != null) {
            TypeAdapters.STRING.write(jsonWriter, templateId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mvTemplateName");
        String templateName = photoExtInfo.mMvTemplateName;
        if (templateName != null) {
            TypeAdapters.STRING.write(jsonWriter, templateName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mvCover");
        String templateCover = photoExtInfo.mMvTemplateCover;
        if (templateCover != null) {
            TypeAdapters.STRING.write(jsonWriter, templateCover);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mvIcon");
        String icon = photoExtInfo.mMvIcon;
        if (icon != null) {
            TypeAdapters.STRING.write(jsonWriter, icon);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("androidMinVer");
        String minVersion = photoExtInfo.mMinVersion;
        if (minVersion != null) {
            TypeAdapters.STRING.write(jsonWriter, minVersion);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("androidMaxVer");
        String maxVersion = photoExtInfo.mMaxVersion;
        if (maxVersion != null) {
            TypeAdapters.STRING.write(jsonWriter, maxVersion);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("attribution");
        // The attribution is held as an untyped JSON tree and written out unchanged through the
        // element adapter.
        com.google.gson.JsonElement attribution = photoExtInfo.attribution;
        if (attribution != null) {
            KnownTypeAdapters.JSON_ELEMENT.write(jsonWriter, attribution);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("poll");
        String poll = photoExtInfo.mPoll;
        if (poll != null) {
            TypeAdapters.STRING.write(jsonWriter, poll);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("textLocation");
        PhotoTextLocationInfo photoTextLocationInfo = photoExtInfo.mPhotoTextLocationInfo;
        if (photoTextLocationInfo != null) {
            // The nested object is passed to its adapter only when present, so that adapter is
            // never handed null from here.
            this.textLocationAdapter.write(jsonWriter, photoTextLocationInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("pollNew");
        String pollNew = photoExtInfo.mPollNew;
        if (pollNew != null) {
            TypeAdapters.STRING.write(jsonWriter, pollNew);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("cutInfo");
        String cutInfo = photoExtInfo.mCutInfo;
        if (cutInfo != null) {
            TypeAdapters.STRING.write(jsonWriter, cutInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    // Reads one field by name; names not claimed by the handler and not known here go to the handler or are skipped.
    @Override
    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
        QPhotoEntity.PhotoExtInfo photoExtInfo = (QPhotoEntity.PhotoExtInfo) obj;
        String fieldName = reader.nextName();
        // When a handler claims the name through interceptField, this call leaves the model
        // untouched and the handler deals with the value.
        if (fieldHandler == null || !fieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "mvTemplateId":
                    // String reads replace the field with whatever the string adapter returns,
                    // including null for a JSON null; unlike the numeric reads in the other
                    // adapters, no current value is passed in.
                    photoExtInfo.mvTemplateId = TypeAdapters.STRING.read(reader);
                    return;
                case "androidMaxVer":
                    photoExtInfo.mMaxVersion = TypeAdapters.STRING.read(reader);
                    return;
                case "androidMinVer":
                    photoExtInfo.mMinVersion = TypeAdapters.STRING.read(reader);
                    return;
                case "mvIcon":
                    photoExtInfo.mMvIcon = TypeAdapters.STRING.read(reader);
                    return;
                case "pollNew":
                    photoExtInfo.mPollNew = TypeAdapters.STRING.read(reader);
                    return;
                case "mvTemplateName":
                    photoExtInfo.mMvTemplateName = TypeAdapters.STRING.read(reader);
                    return;
                case "attribution":
                    photoExtInfo.attribution = KnownTypeAdapters.JSON_OBJECT.read(reader);
                    return;
                case "poll":
                    photoExtInfo.mPoll = TypeAdapters.STRING.read(reader);
                    return;
                case "cutInfo":
                    photoExtInfo.mCutInfo = TypeAdapters.STRING.read(reader);
                    return;
                case "mvCover":
                    photoExtInfo.mMvTemplateCover = TypeAdapters.STRING.read(reader);
                    return;
                case "textLocation":
                    // The whole nested value, braces included, is consumed by the stored
                    // text-location adapter, which leaves the reader at the next name.
                    photoExtInfo.mPhotoTextLocationInfo = this.textLocationAdapter.read(reader);
                    return;
                // Example: with no handler, an unlisted key such as "extra" has its value skipped
                // so the loop can move on, and the model is unchanged.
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
        // Fresh model whose constructor values stand for every key missing from the input.
        return new QPhotoEntity.PhotoExtInfo();
    }
}
