package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

/**
 * Adapter for PromotionLoginRunningLamp, one element of the runningLampText list. All three fields
 * are strings written as JSON null when absent.
 */
public final class PromotionLoginResponse$RunningLampConfig$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<PromotionLoginResponse.PromotionLoginRunningLamp> TYPE_TOKEN = TypeToken.get(PromotionLoginResponse.PromotionLoginRunningLamp.class);

  @Override public Object createModel() {
    return new PromotionLoginResponse.PromotionLoginRunningLamp();
  }

  public PromotionLoginResponse$RunningLampConfig$TypeAdapter(Gson gson) {
  }

  @Override public void write(hd.c_2 writer, Object value) {
    PromotionLoginResponse.PromotionLoginRunningLamp model = (PromotionLoginResponse.PromotionLoginRunningLamp)value;
    if (model == null) {
      writer.B();
      return;
    }
    writer.e();
    writer.u("headUrl");
    String headUrl = model.headUrl;
    if (headUrl != null) {
      TypeAdapters.STRING.write(writer, headUrl);
    } else {
      writer.B();
    }
    writer.u("text");
    String text = model.text;
    if (text != null) {
      TypeAdapters.STRING.write(writer, text);
    } else {
      writer.B();
    }
    writer.u("icon");
    String icon = model.icon;
    if (icon != null) {
      TypeAdapters.STRING.write(writer, icon);
    } else {
      writer.B();
    }
    writer.q();
  }

  /**
   * A key seen twice overwrites the earlier value; the last occurrence wins.
   */
  @Override public void parseToBean(hd.a_2 reader, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) {
    PromotionLoginResponse.PromotionLoginRunningLamp instance = (PromotionLoginResponse.PromotionLoginRunningLamp)value;
    String fieldName = reader.W();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader)) {
      return;
    }
    switch (fieldName) {
      case "headUrl": {
        instance.headUrl = TypeAdapters.STRING.read(reader);
        return;
      }
      case "text": {
        instance.text = TypeAdapters.STRING.read(reader);
        return;
      }
      case "icon": {
        instance.icon = TypeAdapters.STRING.read(reader);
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
