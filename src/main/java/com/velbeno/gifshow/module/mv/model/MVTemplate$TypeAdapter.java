/*
 * Converts MVTemplate objects to and from JSON for Gson, on top of the stag StagTypeAdapter base.
 * The constructor gets the nested adapters once: music, extra info, a list of image infos and a
 * list of strings. Both directions then reuse those adapters. parseToBean consumes one property
 * name and its value per call and stores the value in the matching MVTemplate field. write emits a
 * whole object in one pass. JSON keys are not always the Java field names (for example "timestamp"
 * fills coverTime), so both methods must use the same key for each field.
 */
package com.velbeno.gifshow.module.mv.model;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.Music;
import com.velbeno.gifshow.entity.Music$TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;

import app.util7.BooleanAdapter;

public final class MVTemplate$TypeAdapter extends StagTypeAdapter {
    /**
     * The adapter fields are final and set only in the constructor, so one instance serves every
     * template it handles. stringListAdapter is shared by both "yModels" and "randomResource".
     */
    public final TypeAdapter<ExtraInfo> extraInfoAdapter;
    public final TypeAdapter<List<MVTemplate.ImageInfo>> imageInfoListAdapter;
    public final TypeAdapter<Music> musicAdapter;
    public final TypeAdapter<List<String>> stringListAdapter;

    static {
        TypeToken.get(MVTemplate.class);
    }

    /**
     * Returns a fresh MVTemplate, so field initializers such as mSource = "native" keep their
     * values for any key the JSON lacks.
     */
    @Override
    public Object createModel() {
        return new MVTemplate();
    }

    /**
     * Image-info elements use whatever adapter the given Gson returns for MVTemplate.ImageInfo,
     * wrapped in a stag list adapter. String lists wrap Gson's built-in STRING adapter the same
     * way.
     */
    public MVTemplate$TypeAdapter(Gson gson) {
        TypeToken imageInfoToken = TypeToken.get(MVTemplate.ImageInfo.class);
        TypeToken extraInfoToken = TypeToken.get(ExtraInfo.class);
        this.musicAdapter = gson.getAdapter(Music$TypeAdapter.TYPE_TOKEN);
        TypeAdapter adapter = gson.getAdapter(imageInfoToken);
        KnownTypeAdapters.ListInstantiator arrayListCreator = new KnownTypeAdapters.ListInstantiator();
        this.imageInfoListAdapter = new KnownTypeAdapters.ListTypeAdapter(adapter, arrayListCreator);
        this.extraInfoAdapter = gson.getAdapter(extraInfoToken);
        this.stringListAdapter = new KnownTypeAdapters.ListTypeAdapter(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator());
    }

    /**
     * Reads exactly one property name, then reads or skips its value, so the reader ends just
     * before the next name or the object's end. The model must be an MVTemplate, otherwise the
     * cast throws ClassCastException.
     */
    @Override
    public void parseToBean(JsonReader jsonReader2, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        MVTemplate template = (MVTemplate) model;
        String nextName = jsonReader2.nextName();
        // A non-null handler gets the first look at every name, known or not. When interceptField
        // returns true, the handler has dealt with the value and no field here changes.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            switch (nextName) {
                case "mvServiceLookupLimit":
                    // Int, long and boolean readers are passed the field's current value next to
                    // the stream. String, list and object keys instead replace the field with the
                    // adapter's result, and Gson's STRING adapter turns a JSON null into a null
                    // field.
                    template.mServiceLookupLimit = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, template.mServiceLookupLimit);
                    return;
                case "duration":
                    // duration is a long, so it uses the long reader; every other number in this
                    // switch is read as an int.
                    template.duration = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, template.duration);
                    return;
                case "yModels":
                    // "yModels" and "randomResource" both go through stringListAdapter, into
                    // mModels and mRandomResource respectively.
                    template.mModels = this.stringListAdapter.read(jsonReader2);
                    return;
                // Keys and fields differ here: "infoCountMin" fills minInfoCount, while
                // "infoCount" further down fills maxInfoCount.
                case "infoCountMin":
                    template.minInfoCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, template.minInfoCount);
                    return;
                case "fromEdit":
                    template.mFromEdit = BooleanAdapter.readBoolean(jsonReader2, template.mFromEdit);
                    return;
                case "disableClientCache":
                    template.mDisableClientCache = BooleanAdapter.readBoolean(jsonReader2, template.mDisableClientCache);
                    return;
                case "height":
                    template.height = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, template.height);
                    return;
                case "imageInfo":
                    // The JSON array becomes a list whose elements are decoded by the ImageInfo
                    // adapter fetched in the constructor.
                    template.imageinfo = this.imageInfoListAdapter.read(jsonReader2);
                    return;
                case "enter_source":
                    template.mEnterSource = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "resource":
                    template.resourceUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "extraInfo":
                    template.mExtraInfo = this.extraInfoAdapter.read(jsonReader2);
                    return;
                case "mIsFirstItem":
                    template.mIsFirstItem = BooleanAdapter.readBoolean(jsonReader2, template.mIsFirstItem);
                    return;
                case "id":
                    template.id = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "name":
                    template.name = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "type":
                    template.type = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "makeType":
                    template.makeType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, template.makeType);
                    return;
                case "timestamp":
                    // The JSON key "timestamp" fills coverTime; write uses the same key.
                    template.coverTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, template.coverTime);
                    return;
                case "cover":
                    template.coverUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "music":
                    template.music = this.musicAdapter.read(jsonReader2);
                    return;
                case "video":
                    template.videoUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "width":
                    template.width = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, template.width);
                    return;
                case "version":
                    template.version = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, template.version);
                    return;
                case "checkType":
                    template.checkType = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "mSource":
                    template.mSource = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "subscript":
                    template.subscript = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "hashTag":
                    template.mHashTag = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "endingClipCount":
                    template.mEndingClipCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, template.mEndingClipCount);
                    return;
                case "randomTemplate":
                    // "randomTemplate" sets mIsRandom, which getDownloadUrl checks before picking
                    // from mRandomResource.
                    template.mIsRandom = BooleanAdapter.readBoolean(jsonReader2, template.mIsRandom);
                    return;
                case "openingClipCount":
                    template.mOpeningClipCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, template.mOpeningClipCount);
                    return;
                case "favorite":
                    template.mHasFavorite = BooleanAdapter.readBoolean(jsonReader2, template.mHasFavorite);
                    return;
                case "smallCover":
                    template.smallCover = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "infoCount":
                    template.maxInfoCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, template.maxInfoCount);
                    return;
                case "coverColor":
                    template.coverColor = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "mPosition":
                    template.mPosition = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, template.mPosition);
                    return;
                case "mIsLastTab":
                    template.mIsLastTab = BooleanAdapter.readBoolean(jsonReader2, template.mIsLastTab);
                    return;
                case "recommended":
                    template.recommended = BooleanAdapter.readBoolean(jsonReader2, template.recommended);
                    return;
                case "mIsLastItem":
                    template.mIsLastItem = BooleanAdapter.readBoolean(jsonReader2, template.mIsLastItem);
                    return;
                case "checkTip":
                    template.checkTip = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "mDownloadUrl":
                    template.mDownloadUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "randomResource":
                    template.mRandomResource = this.stringListAdapter.read(jsonReader2);
                    return;
                // Names without a case go to the handler when one exists. Otherwise skipValue
                // consumes the value, which keeps the reader aligned so the next call starts on a
                // name and not on a leftover value.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                        return;
                    } else {
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }

    /**
     * A null model becomes a JSON null. Otherwise every property is written, and null strings,
     * lists and nested objects become explicit JSON nulls rather than being left out. As a result,
     * the set of keys in the output is the same for every template.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        MVTemplate template = (MVTemplate) model;
        if (template == null) {
            jsonWriter.nullValue();
            return;
        }
        // The key order here differs from the case order in parseToBean. That is harmless because
        // parseToBean dispatches on the name. Each key written below has a matching case there, so
        // this output read back through this adapter fills the same fields.
        jsonWriter.beginObject();
        jsonWriter.name("id");
        if (template.id != null) {
            TypeAdapters.STRING.write(jsonWriter, template.id);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("name");
        if (template.name != null) {
            TypeAdapters.STRING.write(jsonWriter, template.name);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("cover");
        if (template.coverUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, template.coverUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("video");
        if (template.videoUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, template.videoUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("resource");
        if (template.resourceUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, template.resourceUrl);
        } else {
            jsonWriter.nullValue();
        }
        // Int, long and boolean fields need no null check because primitives always hold a value.
        // An unset int writes 0 and an unset boolean writes false.
        jsonWriter.name("infoCount");
        jsonWriter.value(template.maxInfoCount);
        jsonWriter.name("infoCountMin");
        jsonWriter.value(template.minInfoCount);
        jsonWriter.name("width");
        jsonWriter.value(template.width);
        jsonWriter.name("height");
        jsonWriter.value(template.height);
        jsonWriter.name("coverColor");
        if (template.coverColor != null) {
            TypeAdapters.STRING.write(jsonWriter, template.coverColor);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("timestamp");
        jsonWriter.value(template.coverTime);
        jsonWriter.name("type");
        if (template.type != null) {
            TypeAdapters.STRING.write(jsonWriter, template.type);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("version");
        jsonWriter.value(template.version);
        jsonWriter.name("subscript");
        if (template.subscript != null) {
            TypeAdapters.STRING.write(jsonWriter, template.subscript);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("recommended");
        jsonWriter.value(template.recommended);
        // The null check runs first, so the cached nested adapters are only given non-null values.
        jsonWriter.name("music");
        if (template.music != null) {
            this.musicAdapter.write(jsonWriter, template.music);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("duration");
        jsonWriter.value(template.duration);
        jsonWriter.name("imageInfo");
        if (template.imageinfo != null) {
            this.imageInfoListAdapter.write(jsonWriter, template.imageinfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("smallCover");
        if (template.smallCover != null) {
            TypeAdapters.STRING.write(jsonWriter, template.smallCover);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("extraInfo");
        if (template.mExtraInfo != null) {
            this.extraInfoAdapter.write(jsonWriter, template.mExtraInfo);
        } else {
            jsonWriter.nullValue();
        }
        // mIsFirstItem, mIsLastItem, mIsLastTab, mPosition and mDownloadUrl have no
        // @SerializedName in MVTemplate. This adapter still writes and reads them under their Java
        // field names.
        jsonWriter.name("mIsFirstItem");
        jsonWriter.value(template.mIsFirstItem);
        jsonWriter.name("mIsLastItem");
        jsonWriter.value(template.mIsLastItem);
        jsonWriter.name("mIsLastTab");
        jsonWriter.value(template.mIsLastTab);
        jsonWriter.name("mPosition");
        jsonWriter.value(template.mPosition);
        jsonWriter.name("mSource");
        if (template.mSource != null) {
            TypeAdapters.STRING.write(jsonWriter, template.mSource);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("enter_source");
        if (template.mEnterSource != null) {
            TypeAdapters.STRING.write(jsonWriter, template.mEnterSource);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("hashTag");
        if (template.mHashTag != null) {
            TypeAdapters.STRING.write(jsonWriter, template.mHashTag);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("favorite");
        jsonWriter.value(template.mHasFavorite);
        // The JSON key "yModels" carries mModels; the same stringListAdapter later writes
        // mRandomResource.
        jsonWriter.name("yModels");
        if (template.mModels != null) {
            this.stringListAdapter.write(jsonWriter, template.mModels);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("fromEdit");
        jsonWriter.value(template.mFromEdit);
        jsonWriter.name("checkType");
        if (template.checkType != null) {
            TypeAdapters.STRING.write(jsonWriter, template.checkType);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("checkTip");
        if (template.checkTip != null) {
            TypeAdapters.STRING.write(jsonWriter, template.checkTip);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("randomTemplate");
        jsonWriter.value(template.mIsRandom);
        jsonWriter.name("randomResource");
        if (template.mRandomResource != null) {
            this.stringListAdapter.write(jsonWriter, template.mRandomResource);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mDownloadUrl");
        if (template.mDownloadUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, template.mDownloadUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("makeType");
        jsonWriter.value(template.makeType);
        jsonWriter.name("disableClientCache");
        jsonWriter.value(template.mDisableClientCache);
        jsonWriter.name("mvServiceLookupLimit");
        jsonWriter.value(template.mServiceLookupLimit);
        jsonWriter.name("openingClipCount");
        jsonWriter.value(template.mOpeningClipCount);
        jsonWriter.name("endingClipCount");
        jsonWriter.value(template.mEndingClipCount);
        // Closes the object opened by beginObject; every property must be written between the two
        // calls.
        jsonWriter.endObject();
    }
}
