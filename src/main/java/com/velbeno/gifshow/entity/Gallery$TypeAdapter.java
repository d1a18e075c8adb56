/*
 * Converts Gallery to and from JSON on top of StagTypeAdapter. The constructor gets the CDNUrl and
 * CDNUrlList element adapters from Gson and wraps each in a list adapter. write emits the four
 * persisted fields under their JSON keys. parseToBean fills one member per call into a Gallery
 * made by createModel. Gallery's transient viewing state is never written or read here.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;

import java.util.List;
import java.util.Objects;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class Gallery$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<Gallery> galleryToken = TypeToken.get(Gallery.class);
    public final TypeAdapter<List<CDNUrl>> musicUrlAdapter;
    public final TypeAdapter<List<CDNUrlList>> pictureUrlListAdapter;

    @Override
    public Object createModel() {
        // Fields missing from the JSON keep Gallery's initial values, so input without unitTimeMs
        // leaves it at 2000.
        return new Gallery();
    }

    public Gallery$TypeAdapter(Gson gson) {
        // Element adapters come from Gson, so lists use whatever adapter that Gson instance
        // resolves for CDNUrl and CDNUrlList.
        this.musicUrlAdapter = new KnownTypeAdapters.ListTypeAdapter<>(gson.getAdapter(CDNUrl$TypeAdapter.TYPE_TOKEN),
                new KnownTypeAdapters.ListInstantiator<>());
        this.pictureUrlListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(
                gson.getAdapter(TypeToken.get(CDNUrlList.class)), new KnownTypeAdapters.ListInstantiator<>());
    }

    @Override
    public void write(JsonWriter json, Object object) throws IOException {
        Gallery gallery = (Gallery) object;
        if (gallery == null) {
            json.nullValue();
            return;
        }
        json.beginObject();
        json.name("music_url");
        List<CDNUrl> musicUrl = gallery.mMusicUrl;
        // A null list becomes JSON null instead of going to the list adapter. The two long fields
        // that follow are written as plain numbers.
        if (musicUrl != null) {
            this.musicUrlAdapter.write(json, musicUrl);
        } else {
            json.nullValue();
        }
        json.name("picture_url_list");
        List<CDNUrlList> pictureUrlList = gallery.mPictureUrlList;
        if (pictureUrlList != null) {
            this.pictureUrlListAdapter.write(json, pictureUrlList);
        } else {
            json.nullValue();
        }
        json.name("durationMs");
        json.value(gallery.mDurationMs);
        json.name("unitTimeMs");
        json.value(gallery.mUnitTimeMs);
        json.endObject();
    }

    @Override
    public void parseToBean(JsonReader json, Object object, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        Gallery gallery = (Gallery) object;
        // Reads one member per call from inside an object the caller has already opened. A handler
        // that intercepts the name owns its value, and nothing is assigned.
        String name = json.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, json)) {
            Objects.requireNonNull(name);
            switch (name) {
                case "unitTimeMs":
                    gallery.mUnitTimeMs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(json, gallery.mUnitTimeMs);
                    break;
                case "picture_url_list":
                    gallery.mPictureUrlList = this.pictureUrlListAdapter.read(json);
                    break;
                case "music_url":
                    gallery.mMusicUrl = this.musicUrlAdapter.read(json);
                    break;
                case "durationMs":
                    gallery.mDurationMs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(json, gallery.mDurationMs);
                    break;
                // Unknown keys go to the handler when there is one and are skipped otherwise, so
                // extra input keys cause no error.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, json);
                    } else {
                        json.skipValue();
                    }
                    break;
            }
        }
    }
}
