/*
 * Gson adapter for UserAvatar, holding a "headurl" string and a "headurls" array of CDNUrl. The
 * array goes through a KnownTypeAdapters.ArrayTypeAdapter that wraps the CDNUrl adapter taken from
 * Gson at construction. A new wrapper is built on each write and each read, given a writer or
 * reader factory object bound to this adapter. parseToBean handles one key per call, and unknown
 * keys go to the handler or are skipped.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class UserAvatar$TypeAdapter extends StagTypeAdapter<UserAvatar> {
  public static final TypeToken<UserAvatar> typeToken = TypeToken.get(UserAvatar.class);

  /**
   * Taken from the Gson passed to the constructor and shared by every element of the head URL
   * array.
   */
  public final TypeAdapter<CDNUrl> cdnUrlAdapter;

  public UserAvatar$TypeAdapter(Gson gson) {
    this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
  }

  @Override
  public UserAvatar createModel() {
    return  new UserAvatar();
  }

  @Override
  public void write(JsonWriter out, UserAvatar model) throws IOException {
    if (model == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    out.name("headurl");
    if (model.mHeadUrl != null) {
      TypeAdapters.STRING.write(out, model.mHeadUrl);
    } else {
      out.nullValue();
    }
    out.name("headurls");
    // Only a null array becomes JSON null; an empty array still goes through the array adapter.
    if (model.mHeadUrls != null) {
      (new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(cdnUrlAdapter, new UserAvatarCdnUrlWriterFactory(this))).write(out, model.mHeadUrls);
    } else {
      out.nullValue();
    }
    out.endObject();
  }

  @Override
  public void parseToBean(JsonReader in, UserAvatar model, UnknownFieldHandler unknownFieldHandler) throws IOException {
    String name = in.nextName();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(name, in)) {
    } else {
      switch (name) {
        case "headurl": {
          model.mHeadUrl = TypeAdapters.STRING.read(in);
          break;
        }
        case "headurls": {
          // A fresh ArrayTypeAdapter is built on every read, with a reader factory that receives
          // this adapter instance.
          model.mHeadUrls = (new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(cdnUrlAdapter, new UserAvatarCdnUrlReaderFactory(this))).read(in);
          break;
        }
        default: {
          if(unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(name, in);
          } else {
            // Unknown keys are skipped when no handler is given, so parsing can continue with the
            // next name.
            in.skipValue();
          }
          break;
        }
      }
    }
  }
}
