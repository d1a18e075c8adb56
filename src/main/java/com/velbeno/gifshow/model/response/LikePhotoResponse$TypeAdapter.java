/*
 * Maps the like-photo response to and from JSON with two keys: an int remaining-like count and a
 * toast object handled by Gson's adapter for ToastModel. parseToBean consumes one name and value
 * per call. Unlike the hot-start adapters, it has no try/catch, so any failure while reading a
 * value propagates out of parseToBean.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.toast.ToastModel;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class LikePhotoResponse$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(LikePhotoResponse.class);
  }

  public final TypeAdapter<ToastModel> toastModelAdapter;

  public LikePhotoResponse$TypeAdapter(Gson gson) {

    // Fetched once from the passed Gson, so reading and writing "toast" use the same adapter.
    toastModelAdapter = gson.getAdapter(TypeToken.get(ToastModel.class));

  }

  @Override
  @SuppressWarnings("unchecked")
  public void parseToBean(JsonReader reader, Object model,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    LikePhotoResponse bean = (LikePhotoResponse) model;

    String hash = reader.nextName();

    if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(hash, reader)) {
      switch (hash) {
        case "liked_remain_count": {
          // The key "liked_remain_count" fills mLikeRemainCount, with the current value passed in
          // along with the reader.
          bean.mLikeRemainCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mLikeRemainCount);
          break;
        }
        case "toast": {
          bean.mToastModel = toastModelAdapter.read(reader);
          break;
        }
        default: {
          // 未知字段
          if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(hash, reader);
          } else {
            reader.skipValue();
          }
        }
      }
    }
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    LikePhotoResponse bean = (LikePhotoResponse) model;
    
    // A null bean becomes JSON null. Otherwise both keys are written, with the toast going through
    // writer.nullValue() when it is absent.
    if (bean == null) {
      writer.nullValue();
      return;
    }
    
    writer.beginObject();

    writer.name("liked_remain_count");
    writer.value(bean.mLikeRemainCount);

    writer.name("toast");
    ToastModel propertyMToastModel = bean.mToastModel;
    if (propertyMToastModel != null) {
      toastModelAdapter.write(writer, propertyMToastModel);
    }
    else {
      writer.nullValue();
    }

    writer.endObject();
    
  }

  @Override
  public Object createModel() {
    return new LikePhotoResponse();
  }
}
