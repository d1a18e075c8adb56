package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

/**
 * Adapter for PromotionLoginChannelBg: one nullable colour string and two numeric fields.
 */
public final class PromotionLoginResponse$LoginChannelBg$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<PromotionLoginResponse.PromotionLoginChannelBg> TYPE_TOKEN = TypeToken.get(PromotionLoginResponse.PromotionLoginChannelBg.class);

  @Override public Object createModel() {
    return new PromotionLoginResponse.PromotionLoginChannelBg();
  }

  public PromotionLoginResponse$LoginChannelBg$TypeAdapter(Gson gson) {
  }

  @Override public void write(hd.c_2 writer, Object value) {
    PromotionLoginResponse.PromotionLoginChannelBg model = (PromotionLoginResponse.PromotionLoginChannelBg)value;
    if (model == null) {
      writer.B();
      return;
    }
    writer.e();
    writer.u("strokeColor");
    String strokeColor = model.strokeColor;
    if (strokeColor != null) {
      TypeAdapters.STRING.write(writer, strokeColor);
    } else {
      writer.B();
    }
    writer.u("corner");
    // corner and strokeWidth are primitives, so they are always written as numbers and never as
    // null.
    writer.Q(model.corner);
    writer.u("strokeWidth");
    writer.Q(model.strokeWidth);
    writer.q();
  }

  @Override public void parseToBean(hd.a_2 reader, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) {
    PromotionLoginResponse.PromotionLoginChannelBg instance = (PromotionLoginResponse.PromotionLoginChannelBg)value;
    String fieldName = reader.W();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader)) {
      return;
    }
    switch (fieldName) {
      case "strokeColor": {
        instance.strokeColor = TypeAdapters.STRING.read(reader);
        return;
      }
      case "corner": {
        // The current field value is the fallback, so a missing or null JSON value keeps whatever
        // the bean already holds.
        instance.corner = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, instance.corner);
        return;
      }
      case "strokeWidth": {
        instance.strokeWidth = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, instance.strokeWidth);
        return;
      }
      default:
    }
    if (unknownFieldHandler != null) {
      unknownFieldHandler.handleUnknownField(fieldName, reader);
      return;
    }
    reader.v0();
  }
}
