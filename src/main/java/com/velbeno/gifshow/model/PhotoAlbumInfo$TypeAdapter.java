/*
 * Converts PhotoAlbumInfo to and from JSON by naming every model field under a fixed key, 28 in
 * all. The constructor asks Gson for one adapter for CDNUrl elements, found through
 * CDNUrl$TypeAdapter's token, and one for android.net.Uri, and stores both. For each of the three
 * CDNUrl[] fields, write and parseToBean wrap the stored CDNUrl adapter in a new array adapter.
 * Each such array adapter is paired with a factory class for that field and direction. write emits
 * the keys in a fixed order, and parseToBean reads one key per call into an instance made by
 * createModel.
 */
package com.velbeno.gifshow.model;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import arrayfactory.CoverArrayFactory;
import arrayfactory.FirstPhotoCoverArrayFactory;
import arrayfactory.CoverUrlsWriterArrayFactory;
import arrayfactory.CoverReaderArrayFactory;
import arrayfactory.FirstPhotoCoverReaderArrayFactory;
import arrayfactory.CdnListArrayFactory;

import java.io.IOException;
import java.util.Objects;

import app.util7.BooleanAdapter;

public final class PhotoAlbumInfo$TypeAdapter extends StagTypeAdapter {
    /**
     * Public token for this model type, used when a Gson lookup for PhotoAlbumInfo is needed.
     */
    public static final TypeToken<PhotoAlbumInfo> typeToken = TypeToken.get(PhotoAlbumInfo.class);
    /**
     * The element adapter shared by "cover", "firstPhotoCover" and "mCoverUrls". It is fetched
     * once and reused on every call.
     */
    public final TypeAdapter<CDNUrl> cdnUrlAdapter;
    /**
     * No Uri adapter is defined in this file. mLocalUri is handled in both directions by whatever
     * adapter the Gson instance returns for android.net.Uri.
     */
    public final TypeAdapter<Uri> uriAdapter;

    @Override
    public Object createModel() {
        return new PhotoAlbumInfo();
    }

    public PhotoAlbumInfo$TypeAdapter(Gson gson) {
        // This is a raw TypeToken, so assigning the getAdapter result to TypeAdapter<Uri> relies
        // on an unchecked conversion.
        TypeToken uriTypeToken = TypeToken.get(Uri.class);
        this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
        this.uriAdapter = gson.getAdapter(uriTypeToken);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        PhotoAlbumInfo photoAlbumInfo = (PhotoAlbumInfo) obj;
        if (photoAlbumInfo == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("albumId");
        // Longs, ints and booleans go straight to JsonWriter.value, so an unset albumId is written
        // as 0 rather than omitted.
        jsonWriter.value(photoAlbumInfo.mAlbumId);
        jsonWriter.name("name");
        // The JSON key "name" maps to mAlbumName, and "flag" and "cover" later do the same for
        // mAlbumFlag and mAlbumCover. The JSON key is the one in the name call, not the Java field
        // name.
        String albumName = photoAlbumInfo.mAlbumName;
        if (albumName != null) {
            TypeAdapters.STRING.write(jsonWriter, albumName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("count");
        jsonWriter.value(photoAlbumInfo.mCount);
        jsonWriter.name("index");
        jsonWriter.value(photoAlbumInfo.mIndex);
        jsonWriter.name("viewCount");
        jsonWriter.value(photoAlbumInfo.mAlbumViewCount);
        jsonWriter.name("cover");
        // A new array adapter is created for each write. The CoverArrayFactory wraps this adapter,
        // and cdnUrlAdapter writes each CDNUrl element.
        if (photoAlbumInfo.mAlbumCover != null) {
            new KnownTypeAdapters.ArrayTypeAdapter(this.cdnUrlAdapter, new CoverArrayFactory(this)).write(jsonWriter, photoAlbumInfo.mAlbumCover);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("firstPhotoCover");
        // firstPhotoCover shares the same element adapter but has its own factory class. A null
        // array writes null instead of an array.
        if (photoAlbumInfo.mFirstPhotoCover != null) {
            new KnownTypeAdapters.ArrayTypeAdapter(this.cdnUrlAdapter, new FirstPhotoCoverArrayFactory(this)).write(jsonWriter, photoAlbumInfo.mFirstPhotoCover);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("flag");
        String albumFlag = photoAlbumInfo.mAlbumFlag;
        if (albumFlag != null) {
            TypeAdapters.STRING.write(jsonWriter, albumFlag);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("firstPhotoCaption");
        String firstPhotoCaption = photoAlbumInfo.mFirstPhotoCaption;
        if (firstPhotoCaption != null) {
            TypeAdapters.STRING.write(jsonWriter, firstPhotoCaption);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("firstPhotoOcr");
        String firstPhotoOcr = photoAlbumInfo.mFirstPhotoOcr;
        if (firstPhotoOcr != null) {
            TypeAdapters.STRING.write(jsonWriter, firstPhotoOcr);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("userAlbumCount");
        jsonWriter.value(photoAlbumInfo.mUserAlbumCount);
        // mIsSubscribed goes under "subscribed" and mIsNeedPreload under "preLoad". In each case
        // the key is the @SerializedName value on the model field.
        jsonWriter.name("subscribed");
        jsonWriter.value(photoAlbumInfo.mIsSubscribed);
        jsonWriter.name("authorName");
        String authorName = photoAlbumInfo.mAuthorName;
        if (authorName != null) {
            TypeAdapters.STRING.write(jsonWriter, authorName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("authorId");
        String authorId = photoAlbumInfo.mAuthorId;
        if (authorId != null) {
            TypeAdapters.STRING.write(jsonWriter, authorId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("preLoad");
        jsonWriter.value(photoAlbumInfo.mIsNeedPreload);
        jsonWriter.name("lastNSecond");
        jsonWriter.value(photoAlbumInfo.mPreloadAtLastSecond);
        jsonWriter.name("preLoadStrategy");
        String preLoadStrategy = photoAlbumInfo.mPreLoadStrategy;
        if (preLoadStrategy != null) {
            TypeAdapters.STRING.write(jsonWriter, preLoadStrategy);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("canShowFeedback");
        jsonWriter.value(photoAlbumInfo.mCanShowFeedback);
        jsonWriter.name("mediumQualityCover");
        String mediumQualityCover = photoAlbumInfo.mMediumQualityCover;
        if (mediumQualityCover != null) {
            TypeAdapters.STRING.write(jsonWriter, mediumQualityCover);
        } else {
            jsonWriter.nullValue();
        }
        // Some keys from here on repeat the Java field name with its m prefix, because those model
        // fields have no @SerializedName. The spelling is fixed in this method, so renaming the
        // field does not change the key.
        jsonWriter.name("mRecoFirstPhotoId");
        String recoFirstPhotoId = photoAlbumInfo.mRecoFirstPhotoId;
        if (recoFirstPhotoId != null) {
            TypeAdapters.STRING.write(jsonWriter, recoFirstPhotoId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mRecoFirstPhotoExpTag");
        String recoFirstPhotoExpTag = photoAlbumInfo.mRecoFirstPhotoExpTag;
        if (recoFirstPhotoExpTag != null) {
            TypeAdapters.STRING.write(jsonWriter, recoFirstPhotoExpTag);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mCoverUrls");
        if (photoAlbumInfo.mCoverUrls != null) {
            // mCoverUrls is written with CoverUrlsWriterArrayFactory, while parseToBean reads the
            // same key with CdnListArrayFactory. Each direction constructs its own factory around
            // this adapter.
            new KnownTypeAdapters.ArrayTypeAdapter(this.cdnUrlAdapter, new CoverUrlsWriterArrayFactory(this)).write(jsonWriter, photoAlbumInfo.mCoverUrls);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mLocalUri");
        Uri uri = photoAlbumInfo.mLocalUri;
        if (uri != null) {
            // The Uri adapter from Gson decides the JSON shape of mLocalUri, and parseToBean uses
            // the same adapter, so the shape written here is the shape read back.
            this.uriAdapter.write(jsonWriter, uri);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mPagePosition");
        // mPagePosition starts at -1 in both PhotoAlbumInfo constructors, so a model whose
        // position was never set writes -1.
        jsonWriter.value(photoAlbumInfo.mPagePosition);
        jsonWriter.name("mIsHasShown");
        jsonWriter.value(photoAlbumInfo.mIsHasShown);
        jsonWriter.name("mType");
        jsonWriter.value(photoAlbumInfo.mType);
        jsonWriter.name("mApiScene");
        String apiScene = photoAlbumInfo.mApiScene;
        if (apiScene != null) {
            TypeAdapters.STRING.write(jsonWriter, apiScene);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mLlsid");
        // mLlsid is a long, and the long read helper in parseToBean reads it back.
        jsonWriter.value(photoAlbumInfo.mLlsid);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        PhotoAlbumInfo photoAlbumInfo = (PhotoAlbumInfo) obj;
        // The switch covers the same 28 keys that write emits. When you add a model field, add
        // both a write step and a case here, or the field will not survive a round trip.
        String fieldName = jsonReader.nextName();
        // the handler gets the first chance to consume the field
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            Objects.requireNonNull(fieldName);
            switch (fieldName) {
                case "mLocalUri":
                    // The value is read with the same Gson-supplied Uri adapter that write uses.
                    photoAlbumInfo.mLocalUri = this.uriAdapter.read(jsonReader);
                    break;
                case "canShowFeedback":
                    photoAlbumInfo.mCanShowFeedback = BooleanAdapter.readBoolean(jsonReader, photoAlbumInfo.mCanShowFeedback);
                    break;
                case "viewCount":
                    // The three long fields, viewCount, albumId and mLlsid, use the long helper,
                    // and the int fields use the int helper. Each helper receives the field's
                    // current value, as every primitive read here does.
                    photoAlbumInfo.mAlbumViewCount = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, photoAlbumInfo.mAlbumViewCount);
                    break;
                case "authorName":
                    photoAlbumInfo.mAuthorName = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "mRecoFirstPhotoId":
                    photoAlbumInfo.mRecoFirstPhotoId = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "mIsHasShown":
                    photoAlbumInfo.mIsHasShown = BooleanAdapter.readBoolean(jsonReader, photoAlbumInfo.mIsHasShown);
                    break;
                case "subscribed":
                    photoAlbumInfo.mIsSubscribed = BooleanAdapter.readBoolean(jsonReader, photoAlbumInfo.mIsSubscribed);
                    break;
                case "mLlsid":
                    photoAlbumInfo.mLlsid = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, photoAlbumInfo.mLlsid);
                    break;
                case "lastNSecond":
                    photoAlbumInfo.mPreloadAtLastSecond = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, photoAlbumInfo.mPreloadAtLastSecond);
                    break;
                case "preLoadStrategy":
                    photoAlbumInfo.mPreLoadStrategy = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "firstPhotoCaption":
                    photoAlbumInfo.mFirstPhotoCaption = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "albumId":
                    photoAlbumInfo.mAlbumId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, photoAlbumInfo.mAlbumId);
                    break;
                case "firstPhotoCover":
                    // The array adapter returns Object, so the result is cast to CDNUrl[]. The
                    // cast holds only if FirstPhotoCoverReaderArrayFactory builds a CDNUrl array.
                    photoAlbumInfo.mFirstPhotoCover = (CDNUrl[]) new KnownTypeAdapters.ArrayTypeAdapter(this.cdnUrlAdapter, new FirstPhotoCoverReaderArrayFactory(this)).read(jsonReader);
                    break;
                case "preLoad":
                    photoAlbumInfo.mIsNeedPreload = BooleanAdapter.readBoolean(jsonReader, photoAlbumInfo.mIsNeedPreload);
                    break;
                case "mCoverUrls":
                    // Reading mCoverUrls uses CdnListArrayFactory, which is a different factory
                    // class from the one write uses for this key.
                    photoAlbumInfo.mCoverUrls = (CDNUrl[]) new KnownTypeAdapters.ArrayTypeAdapter(this.cdnUrlAdapter, new CdnListArrayFactory(this)).read(jsonReader);
                    break;
                case "userAlbumCount":
                    photoAlbumInfo.mUserAlbumCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, photoAlbumInfo.mUserAlbumCount);
                    break;
                case "mRecoFirstPhotoExpTag":
                    photoAlbumInfo.mRecoFirstPhotoExpTag = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "flag":
                    photoAlbumInfo.mAlbumFlag = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "name":
                    photoAlbumInfo.mAlbumName = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "count":
                    photoAlbumInfo.mCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, photoAlbumInfo.mCount);
                    break;
                case "cover":
                    // Reading "cover" uses CoverReaderArrayFactory, while write used
                    // CoverArrayFactory. A new array adapter is built on each read.
                    photoAlbumInfo.mAlbumCover = (CDNUrl[]) new KnownTypeAdapters.ArrayTypeAdapter(this.cdnUrlAdapter, new CoverReaderArrayFactory(this)).read(jsonReader);
                    break;
                case "index":
                    photoAlbumInfo.mIndex = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, photoAlbumInfo.mIndex);
                    break;
                case "mType":
                    photoAlbumInfo.mType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, photoAlbumInfo.mType);
                    break;
                case "firstPhotoOcr":
                    photoAlbumInfo.mFirstPhotoOcr = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "mediumQualityCover":
                    photoAlbumInfo.mMediumQualityCover = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "authorId":
                    photoAlbumInfo.mAuthorId = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "mPagePosition":
                    // Without this key, a fresh model from createModel keeps the -1 that its
                    // constructor sets.
                    photoAlbumInfo.mPagePosition = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, photoAlbumInfo.mPagePosition);
                    break;
                case "mApiScene":
                    photoAlbumInfo.mApiScene = TypeAdapters.STRING.read(jsonReader);
                    break;
                default:
                    // Unknown keys go to the handler when one is given. Otherwise their values are
                    // skipped, so the reader stays positioned on the next name.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
