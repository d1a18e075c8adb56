/*
 * Gson adapter for TagItem. write emits eight keys in a fixed order, with explicit nulls for the
 * strings and the music object and plain values for the primitives. parseToBean maps each key back
 * to its field, one name per call. The nested music object goes through an adapter taken from Gson
 * in the constructor and kept for the adapter's lifetime, so Music's adapter must be available
 * from that Gson.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

public final class TagItem$TypeAdapter extends StagTypeAdapter<TagItem> {
  public static final TypeToken<TagItem> typeToken = TypeToken.get(TagItem.class);

  /**
   * Fetched once per adapter instance and reused for every write and read of the "music" field.
   */
  public final TypeAdapter<Music> musicAdapter;

  public TagItem$TypeAdapter(Gson gson) {
    this.musicAdapter = gson.getAdapter(Music$TypeAdapter.TYPE_TOKEN);
  }

  @Override
  public TagItem createModel() {
    return  new TagItem();
  }

  @Override
  public void write(JsonWriter out, TagItem model) throws IOException {
    if (model == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    out.name("tagId");
    out.value(model.mTagId);
    out.name("tag");
    if (model.mTag != null) {
      TypeAdapters.STRING.write(out, model.mTag);
    } else {
      out.nullValue();
    }
    out.name("photoCount");
    // The JSON key "photoCount" maps to mCount; no field carries that key's name.
    out.value(model.mCount);
    out.name("rich");
    out.value(model.mRich);
    out.name("music");
    if (model.mMusic != null) {
      musicAdapter.write(out, model.mMusic);
    } else {
      // A null mMusic becomes an explicit null, so the music adapter is never called with null.
      out.nullValue();
    }
    out.name("tagNameHighlight");
    if (model.mTagNameHighlight != null) {
      TypeAdapters.STRING.write(out, model.mTagNameHighlight);
    } else {
      out.nullValue();
    }
    out.name("tagDescHighlight");
    if (model.mTagDescHighlight != null) {
      TypeAdapters.STRING.write(out, model.mTagDescHighlight);
    } else {
      out.nullValue();
    }
    out.name("highlight");
    out.value(model.mHighlight);
    out.endObject();
  }

  @Override
  public void parseToBean(JsonReader in, TagItem model, UnknownFieldHandler unknownFieldHandler) throws IOException {
    String name = in.nextName();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(name, in)) {
    } else {
      // Only these eight keys are recognised. mIndex, mLocationPosition, mShowed and mSearchUssid
      // are never written or read by this adapter.
      switch (name) {
        case "tagId": {
          model.mTagId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, model.mTagId);
          break;
        }
        case "tag": {
          model.mTag = TypeAdapters.STRING.read(in);
          break;
        }
        case "photoCount": {
          model.mCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.mCount);
          break;
        }
        case "rich": {
          model.mRich = BooleanAdapter.readBoolean(in, model.mRich);
          break;
        }
        case "music": {
          model.mMusic = musicAdapter.read(in);
          break;
        }
        case "tagNameHighlight": {
          model.mTagNameHighlight = TypeAdapters.STRING.read(in);
          break;
        }
        case "tagDescHighlight": {
          model.mTagDescHighlight = TypeAdapters.STRING.read(in);
          break;
        }
        case "highlight": {
          model.mHighlight = BooleanAdapter.readBoolean(in, model.mHighlight);
          break;
        }
        default: {
          if(unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(name, in);
          } else {
            // Unknown keys with no handler are skipped to keep the reader aligned.
            in.skipValue();
          }
          break;
        }
      }
    }
  }
}
