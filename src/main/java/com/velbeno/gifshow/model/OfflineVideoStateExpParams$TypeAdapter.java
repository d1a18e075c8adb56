/*
 * Maps OfflineVideoStateExpParams to and from a flat JSON object made of four session strings, an
 * int network score, a boxed Integer cache count and one flag. write emits all seven keys in a
 * fixed order, writing JSON null for any null reference member. parseToBean fills one member per
 * call into the instance from createModel. The key sessionInsertIndex feeds the field insertIndex,
 * while every other key equals its field name.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

public final class OfflineVideoStateExpParams$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(OfflineVideoStateExpParams.class);
  }

  @Override
  public Object createModel() {
    return new OfflineVideoStateExpParams();
  }

  public OfflineVideoStateExpParams$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter writer, Object value) throws IOException {
    OfflineVideoStateExpParams model = (OfflineVideoStateExpParams)value;
    if (model == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();

    writer.name("sessionId");
    if (model.sessionId != null) {
      TypeAdapters.STRING.write(writer, model.sessionId);
    } else {
      writer.nullValue();
    }
    writer.name("networkScore");
    writer.value(model.networkScore);
    writer.name("sessionType");
    if (model.sessionType != null) {
      TypeAdapters.STRING.write(writer, model.sessionType);
    } else {
      writer.nullValue();
    }
    writer.name("sessionIndex");
    if (model.sessionIndex != null) {
      TypeAdapters.STRING.write(writer, model.sessionIndex);
    } else {
      writer.nullValue();
    }
    // Key and field differ here: sessionInsertIndex is stored in insertIndex, and parseToBean uses
    // the same pairing, so both places must change together.
    writer.name("sessionInsertIndex");
    if (model.insertIndex != null) {
      TypeAdapters.STRING.write(writer, model.insertIndex);
    } else {
      writer.nullValue();
    }
    writer.name("validCacheCount");
    // validCacheCount is a boxed Integer, so unlike networkScore it can be null in the model and
    // is then written as JSON null; reading uses KnownTypeAdapters.INTEGER rather than the
    // primitive int adapter for the same reason.
    if (model.validCacheCount != null) {
      KnownTypeAdapters.INTEGER.write(writer, model.validCacheCount);
    } else {
      writer.nullValue();
    }
    writer.name("mNeedUpdateOfflineTrigger");
    writer.value(model.mNeedUpdateOfflineTrigger);
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    OfflineVideoStateExpParams model = (OfflineVideoStateExpParams)value;
    String field = reader.nextName();
    // Known keys are only handled when there is no handler or the handler declines interceptField.
    if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(field,reader)) {
      switch(field) {
        case "sessionInsertIndex":
          model.insertIndex = TypeAdapters.STRING.read(reader);
          break;
        case "sessionIndex":
          model.sessionIndex = TypeAdapters.STRING.read(reader);
          break;
        case "mNeedUpdateOfflineTrigger":
          // The flag is read through BooleanAdapter with its current value passed in, not through
          // the primitive adapters used for the other members.
          model.mNeedUpdateOfflineTrigger = BooleanAdapter.readBoolean(reader, model.mNeedUpdateOfflineTrigger);
          break;
        case "networkScore":
          model.networkScore = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.networkScore);
          break;
        case "sessionType":
          model.sessionType = TypeAdapters.STRING.read(reader);
          break;
        case "sessionId":
          model.sessionId = TypeAdapters.STRING.read(reader);
          break;
        case "validCacheCount":
          model.validCacheCount = KnownTypeAdapters.INTEGER.read(reader);
          break;
        default:
        if (unknownFieldHandler != null) {
          unknownFieldHandler.handleUnknownField(field, reader);
        } else {
          // skipValue consumes the whole value, nested arrays or objects included, so an
          // unexpected key does not throw off the members that follow.
          reader.skipValue();
        }
      }
    }
  }
}
