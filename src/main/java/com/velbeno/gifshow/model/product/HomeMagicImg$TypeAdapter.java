/*
 * Serializes LocalizedCdnUrls, a holder of five URL strings, to a flat JSON object and reads it
 * back. write always emits the keys br, en, spa, zh and ar, writing null for unset ones.
 * parseToBean fills one field per call and also accepts pt for br and es for spa. The public
 * typeToken lets HomeMagic$TypeAdapter request this type from Gson.
 */
package com.velbeno.gifshow.model.product;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import garsabex.LocalizedCdnUrls;

public final class HomeMagicImg$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<LocalizedCdnUrls> typeToken = TypeToken.get(LocalizedCdnUrls.class);

  public HomeMagicImg$TypeAdapter(Gson gson) {
    super();
  }

  @Override
  public Object createModel() {
    return new LocalizedCdnUrls();
  }

  @Override
  public void write(JsonWriter jsonWriter, Object __model) throws IOException {
    LocalizedCdnUrls model = (LocalizedCdnUrls) __model;
    // A null model becomes JSON null, not an empty object.
    if (model == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("br");
    String mBrUrl = model.mBrUrl;
    if (mBrUrl != null) {
      TypeAdapters.STRING.write(jsonWriter, mBrUrl);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("en");
    String mEnUrl = model.mEnUrl;
    if (mEnUrl != null) {
      TypeAdapters.STRING.write(jsonWriter, mEnUrl);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("spa");
    String mSpaUrl = model.mSpaUrl;
    if (mSpaUrl != null) {
      TypeAdapters.STRING.write(jsonWriter, mSpaUrl);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("zh");
    String mZhUrl = model.mZhUrl;
    if (mZhUrl != null) {
      TypeAdapters.STRING.write(jsonWriter, mZhUrl);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("ar");
    String mArUrl = model.mArUrl;
    if (mArUrl != null) {
      TypeAdapters.STRING.write(jsonWriter, mArUrl);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.endObject();
  }

  @SuppressWarnings({"SimpleIf", "UnnecessaryReturnStatement"})
  @Override
  public void parseToBean(JsonReader jsonReader, Object __model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    LocalizedCdnUrls model = (LocalizedCdnUrls) __model;
    final String filedName = jsonReader.nextName();
    // A handler that returns true must have consumed the value itself, since nothing is skipped on
    // this path.
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(filedName, jsonReader)) {
      return;
    }

    switch (filedName) {
      // br and pt fill the same field, so the later one in the input wins; {"br":"a","pt":"b"}
      // leaves mBrUrl as b, which write then emits under br. spa and es behave the same way for
      // mSpaUrl.
      case "br":
      case "pt":{
        model.mBrUrl = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "en":{
        model.mEnUrl = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "spa":
      case "es":{
        model.mSpaUrl = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "zh":{
        model.mZhUrl = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "ar":{
        model.mArUrl = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      // Unknown keys go to the handler or are skipped, so the reader is left on the next name.
      default:{
        if (unknownFieldHandler != null) {
          unknownFieldHandler.handleUnknownField(filedName, jsonReader);
        } else {
          jsonReader.skipValue();
        }
      }
    }
  }
}
