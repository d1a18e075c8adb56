/*
 * Serialises a QPhotoEntity.ExtParams whose Java fields sit under short or differently named JSON
 * keys: mtype, w, h, cw and ch, plus interval for mDelay, kwaikoin for mKoinCount and video for
 * mLength. Int and long fields go through Stag's primitive adapters and color through Gson's
 * string adapter. The nested single object goes through an adapter fetched from Gson in the
 * constructor. write and parseToBean must use the same key for each field; a key renamed in only
 * one would make that field drop out of a round trip.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

/**
 * Type Adapter for {@link com.velbeno.gifshow.entity.QPhotoEntity.ExtParams}.
 */
public final class QPhotoEntity$ExtParams$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<QPhotoEntity.ExtParams> TYPE_TOKEN = TypeToken.get(QPhotoEntity.ExtParams.class);
  /**
   * Looked up once from Gson with the token exposed by the SinglePicture adapter, then reused for
   * every write and read of the single member.
   */
  public final TypeAdapter<QPhotoEntity.SinglePicture> singlePictureAdapter;
  public QPhotoEntity$ExtParams$TypeAdapter(Gson gson) {
    this.singlePictureAdapter = gson.getAdapter(QPhotoEntity$SinglePicture$TypeAdapter.modelType);
  }

  @Override
  public Object createModel() {
    return new QPhotoEntity.ExtParams();
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    QPhotoEntity.ExtParams object = (QPhotoEntity.ExtParams) model;
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    // Keys are written in this fixed order and every key is present: primitives always, and
    // reference fields as JSON null when unset.
    writer.name("mtype");
    writer.value(object.mType);
    writer.name("w");
    writer.value(object.mWidth);
    writer.name("h");
    writer.value(object.mHeight);
    writer.name("cw");
    writer.value(object.mCoverWidth);
    writer.name("ch");
    writer.value(object.mCoverHeight);
    writer.name("interval");
    // mDelay is stored under the JSON key interval.
    writer.value(object.mDelay);
    writer.name("color");
    if (object.mColor != null) {
      TypeAdapters.STRING.write(writer, object.mColor);
    } else {
      writer.nullValue();
    }
    writer.name("single");
    if (object.mSinglePicture != null) {
      // The nested value is delegated to singlePictureAdapter; a null field never reaches it,
      // because the branch above writes the null itself.
      this.singlePictureAdapter.write(writer, object.mSinglePicture);
    } else {
      writer.nullValue();
    }
    writer.name("kwaikoin");
    writer.value(object.mKoinCount);
    writer.name("video");
    writer.value(object.mLength);
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object srcModel,
                              UnknownFieldHandler unknownFieldHandler) throws IOException {
    QPhotoEntity.ExtParams model = (QPhotoEntity.ExtParams) srcModel;
    final String name = reader.nextName();
    if (unknownFieldHandler != null) {
      if (unknownFieldHandler.interceptField(name, reader)) {
        return;
      }
    }
    switch (name) {
      case "mtype": {
        model.mType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mType);
        break;
      }
      case "w": {
        model.mWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mWidth);
        break;
      }
      case "h": {
        model.mHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mHeight);
        break;
      }
      case "cw": {
        model.mCoverWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mCoverWidth);
        break;
      }
      case "ch": {
        model.mCoverHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mCoverHeight);
        break;
      }
      case "interval": {
        model.mDelay = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mDelay);
        break;
      }
      case "color": {
        String object = TypeAdapters.STRING.read(reader);
        model.mColor = object;
        break;
      }
      case "single": {
        // The nested adapter consumes the whole value of single, and its result replaces the field
        // outright.
        QPhotoEntity.SinglePicture object = this.singlePictureAdapter.read(reader);
        model.mSinglePicture = object;
        break;
      }
      case "kwaikoin": {
        // kwaikoin is read as a long into mKoinCount, with the current count passed as the
        // default.
        long object = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mKoinCount);
        model.mKoinCount = object;
        break;
      }
      case "video": {
        long object = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mLength);
        model.mLength = object;
        break;
      }
      default: {
        if (unknownFieldHandler != null) {
          unknownFieldHandler.handleUnknownField(name, reader);
        } else {
          reader.skipValue();
        }
        break;
      }
    }
  }
}
