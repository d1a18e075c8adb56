/*
 * Converts SlidePhotoAlbumResponse to and from JSON with Gson's streaming reader and writer, on
 * top of Stag's adapter base class. The constructor looks up a photo-list adapter and an
 * album-info adapter from the given Gson once, and both parseToBean and write reuse them for the
 * nested "feeds" and "album" values. Each parseToBean call consumes exactly one property name and
 * its value into an existing model, so the reader must sit on a name inside an object. write emits
 * every field in a fixed order, writing absent references as explicit nulls.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.PhotoAlbumInfo;
import com.velbeno.gifshow.model.PhotoAlbumInfo$TypeAdapter;
import com.velbeno.gifshow.model.QPhoto;

import java.util.List;

import app.util7.BooleanAdapter;

public final class SlidePhotoAlbumResponse$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(SlidePhotoAlbumResponse.class);
    }

    public final TypeAdapter<List<QPhoto>> feedsAdapter;
    public final TypeAdapter<PhotoAlbumInfo> albumInfoAdapter;

    public SlidePhotoAlbumResponse$TypeAdapter(Gson gson) {
        // The list adapter reads and writes a JSON array element by element through the QPhoto
        // adapter that Gson resolves, so photo parsing follows whatever adapter Gson has
        // registered for QPhoto.
        this.feedsAdapter = new KnownTypeAdapters.ListTypeAdapter(gson.getAdapter(TypeToken.get(QPhoto.class)), new KnownTypeAdapters.ListInstantiator());
        // The album adapter is looked up through the generated adapter's own type token, so nested
        // album objects go through PhotoAlbumInfo$TypeAdapter's rules.
        this.albumInfoAdapter = gson.getAdapter(PhotoAlbumInfo$TypeAdapter.typeToken);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new SlidePhotoAlbumResponse();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader, Object object, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        SlidePhotoAlbumResponse slidePhotoAlbumResponse = (SlidePhotoAlbumResponse) object;
        String name = jsonReader.nextName();
        // The handler gets the first look at every name; when it intercepts one, this method
        // neither assigns nor skips the value, leaving the reader to the handler.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            switch (name) {
                case "prev_pcursor":
                    slidePhotoAlbumResponse.mPrevPcursor = TypeAdapters.STRING.read(jsonReader);
                    break;
                // This key and "mApiScene" are the bare field names because those two fields carry
                // no SerializedName, unlike the snake_case keys.
                case "mIsOffline":
                    slidePhotoAlbumResponse.mIsOffline = BooleanAdapter.readBoolean(jsonReader, slidePhotoAlbumResponse.mIsOffline);
                    break;
                case "album":
                    slidePhotoAlbumResponse.mSlideAlbumInfo = this.albumInfoAdapter.read(jsonReader);
                    break;
                case "feeds":
                    slidePhotoAlbumResponse.mQPhotos = this.feedsAdapter.read(jsonReader);
                    break;
                case "llsid":
                    // The current mLlsid, 0 on a fresh model, is passed in with the reader, as is
                    // mStartIndex below and mIsOffline above.
                    slidePhotoAlbumResponse.mLlsid = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, slidePhotoAlbumResponse.mLlsid);
                    break;
                case "start":
                    slidePhotoAlbumResponse.mStartIndex = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, slidePhotoAlbumResponse.mStartIndex);
                    break;
                case "next_pcursor":
                    slidePhotoAlbumResponse.mNextPcursor = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "mApiScene":
                    slidePhotoAlbumResponse.mApiScene = TypeAdapters.STRING.read(jsonReader);
                    break;
                // Unmatched names go to the handler when there is one; otherwise the value is
                // skipped so the reader lands on the next name instead of failing.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        SlidePhotoAlbumResponse slidePhotoAlbumResponse = (SlidePhotoAlbumResponse) object;
        // A null model becomes JSON null rather than an empty object.
        if (slidePhotoAlbumResponse == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Null references are written as explicit nulls rather than omitted, so reading this
        // output back through parseToBean sets them to null.
        jsonWriter.name("feeds");
        List<QPhoto> photos = slidePhotoAlbumResponse.mQPhotos;
        if (photos != null) {
            this.feedsAdapter.write(jsonWriter, photos);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("album");
        PhotoAlbumInfo photoAlbumInfo = slidePhotoAlbumResponse.mSlideAlbumInfo;
        if (photoAlbumInfo != null) {
            this.albumInfoAdapter.write(jsonWriter, photoAlbumInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("next_pcursor");
        String nextPcursor = slidePhotoAlbumResponse.mNextPcursor;
        if (nextPcursor != null) {
            TypeAdapters.STRING.write(jsonWriter, nextPcursor);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("prev_pcursor");
        String prevPcursor = slidePhotoAlbumResponse.mPrevPcursor;
        if (prevPcursor != null) {
            TypeAdapters.STRING.write(jsonWriter, prevPcursor);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("start");
        // Primitive fields are always written, so defaults such as start 0, llsid 0 and offline
        // false appear in the output.
        jsonWriter.value(slidePhotoAlbumResponse.mStartIndex);
        jsonWriter.name("llsid");
        jsonWriter.value(slidePhotoAlbumResponse.mLlsid);
        jsonWriter.name("mApiScene");
        String apiScene = slidePhotoAlbumResponse.mApiScene;
        if (apiScene != null) {
            TypeAdapters.STRING.write(jsonWriter, apiScene);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mIsOffline");
        jsonWriter.value(slidePhotoAlbumResponse.mIsOffline);
        jsonWriter.endObject();
    }
}
